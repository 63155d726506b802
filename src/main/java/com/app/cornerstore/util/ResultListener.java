package com.app.cornerstore.util;

import com.app.cornerstore.entity.ResultBean;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * 异步http请求结果回调接口
 * 
 * @param <T>
 */
public interface ResultListener<T> {
	/**
	 * 异步访问开始时的回调方法
	 */
	public void onHttpStart(int requestCode);

	/**
	 * 异步访问成功的回调方法
	 * 
	 * @param responseInfo
	 * @param resultBean
	 *            返回的信息
	 */
	public void onSuccess(ResponseInfo<T> responseInfo, ResultBean resultBean, int requestCode);

	/**
	 * 异步访问失败时的回调方法
	 * 
	 * @param error
	 *            异常
	 * @param msg
	 *            提示
	 */
	public void onFailure(HttpException error, String msg);

	/**
	 * 网络访问中回调
	 * 
	 * @param total
	 * @param current
	 * @param isUploading
	 */
	public void onLoading(long total, long current, boolean isUploading);
}
