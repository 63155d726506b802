/*
 * Carries a server reply: the URL it came from, a success flag that starts false, and an untyped
 * message payload.
 */
package com.app.cornerstore.entity;

/**
 * 请求服务器回来的结果返回实体
 */
public class ResultBean {
	private String url;
	private boolean success = false;
	private Object message;

	/**
	 * Null-safe check: a missing reply counts as failure, so callers can test a result without a
	 * separate null guard.
	 */
	public static boolean isSuccess(ResultBean resultBean){
		return resultBean != null && resultBean.success;
	}
	
	public Object getMessage() {
		return message;
	}

	public String getUrl() {
		return url;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setMessage(Object message) {
		this.message = message;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public void setUrl(String url) {
		this.url = url;
	}
	@Override
	public String toString() {
		return "ResultBean [url=" + url + ", success=" + success + ", message="
				+ message + "]";
	}
}
