/*
 * Handles a POST reply whose body is a JSON string. The reply is parsed with JsonUtils into a
 * ResultBean. A successful bean is forwarded with the request code, and an unsuccessful one is
 * turned into an HttpException with code 2001. Failures whose message is exactly "-1" are dropped,
 * so the listener hears nothing. onStart is empty, so onHttpStart is never sent.
 */
package com.app.cornerstore.util;

import android.util.Log;

import com.app.cornerstore.entity.ResultBean;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class FilteredResultCallBack extends  RequestCallBack {

	private final int requestCode;
	final HttpSender sender;
	private final ResultListener listener;

	FilteredResultCallBack(HttpSender sender,final ResultListener listener,final int requestCode) {
		this.sender = sender;
		this.listener = listener;
		this.requestCode = requestCode;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// Only the exact string "-1" is suppressed. Any other message, including null, reaches the
		// listener.
		if(!"-1".equals(msg))
			listener.onFailure(error, msg);
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		listener.onLoading(total, current, isUploading);
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(ResponseInfo info) {
		Log.i(sender.tag, (String) info.result);
		String result = (String) info.result;
		try {
			System.out.println(result);
			ResultBean structMessage = JsonUtils.getResultMsgFromJson(result);
			if (structMessage.isSuccess()) {
				listener.onSuccess(info, structMessage,requestCode);
			} else {
				// The failure reaches the listener once, through onFailure, unless the message is "-1".
				HttpException httpException = new HttpException(2001,structMessage.getMessage()+"");
				//再交给本类的onFailure处理.
				onFailure(httpException, structMessage.getMessage() + "");

			}
		} catch (Exception e) {
			// Reached by a parse error or by an exception from the listener's onSuccess. The
			// request code is appended with no separator: message "x" with code 7 gives "SendHttp
			// >> onSuccess V :x7".
			HttpException httpException = new HttpException(2001,e.getMessage());
			listener.onFailure(httpException, "SendHttp >> onSuccess V :" + e.getMessage()+requestCode);
		}
	}
	

}
