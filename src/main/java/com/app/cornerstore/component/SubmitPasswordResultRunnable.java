/*
 * When run, passes the stored result to UserService_.superUiResult with passwordChanged set to
 * true; UserService_.uiResult posts this runnable to the main looper for a submitted new password.
 */
package com.app.cornerstore.component;

import com.app.cornerstore.entity.ResultBean;

class SubmitPasswordResultRunnable implements Runnable {
	final UserService_ outer;

	SubmitPasswordResultRunnable(UserService_ outer, ResultBean result) {
		this.outer = outer;
		this.result = result;
	}

	private final ResultBean result;

	@Override
	public void run() {
		this.outer.superUiResult(this.result, true);
	}
}
