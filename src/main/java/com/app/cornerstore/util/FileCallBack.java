/*
 * Adapts an xUtils file-download callback to a FileDownloadListener by passing failure, progress
 * and success straight through. The sender is stored but not read here. No onStart override exists
 * here, so this class never calls the listener's onHttpStart.
 */
package com.app.cornerstore.util;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

/**
 * 文件下载的http请求响应封装.
 *
 */
class FileCallBack extends  RequestCallBack<File> {

	final HttpSender sender;
	private final FileDownloadListener listener;

	/**
	 * listener must be non-null, because every callback below dereferences it.
	 */
	FileCallBack(HttpSender sender, FileDownloadListener listener) {
		this.sender = sender;
		this.listener = listener;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		listener.onFailure(error, msg);
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		super.onLoading(total, current, isUploading);
		listener.onLoading(total, current, isUploading);
	}

	@Override
	public void onSuccess(ResponseInfo<File> responseInfo) {
		listener.onSuccess(responseInfo);
	}

}
