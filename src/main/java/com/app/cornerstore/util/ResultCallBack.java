package com.app.cornerstore.util;

import com.app.cornerstore.entity.ResultBean;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * http请求响应封装.
 *
 */
class ResultCallBack extends  RequestCallBack {

	ResultBean result;
	private final int requestCode;
	final HttpSender sender;
	private final ResultListener listener;

	ResultCallBack(HttpSender sender, ResultListener listener,int requestCode) {
		result = new ResultBean();
		this.sender = sender;
		this.listener = listener;
		this.requestCode = requestCode;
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
	public void onStart() {
		super.onStart();
		listener.onHttpStart(requestCode);
	}

	@Override
	public void onSuccess(ResponseInfo info) {
		// A reply whose ResultBean is not successful still goes to onSuccess. A parse error, or an
		// exception from listener.onSuccess, goes to onFailure, and result is reset to an empty
		// ResultBean.
		try {
			result = JsonUtils.getResultMsgFromJson(info.result.toString());
			listener.onSuccess(info, result,requestCode);
		} catch (Exception e) {
			e.printStackTrace();
			result = new ResultBean();
			listener.onFailure(new HttpException(2001, e.getMessage()), e.getMessage());
		}
	}

}
