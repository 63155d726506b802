/*
 * Callback contract for file downloads. The type parameter T is not used by any method, and
 * onSuccess receives a File result.
 */
package com.app.cornerstore.util;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.io.File;

public interface FileDownloadListener<T> {
	public void onFailure(HttpException error, String msg);

	public void onLoading(long total, long current, boolean isUploading);
	
	public void onSuccess(ResponseInfo<File> responseInfo);
	
	public void onHttpStart(int requestCode);
}
