// Stand-in for xUtils 2's HttpException: a failed request; the message names the HTTP status
// or the cause.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

	public HttpException(int exceptionCode, String msg) {
		// The status code is dropped here, while xUtils keeps it for getExceptionCode.
		super(msg);
	}

	public HttpException(Throwable cause) {
		super(cause.getMessage(), cause);
	}

}
