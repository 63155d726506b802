/*
 * Background job that UserService_.submitPaswd queues on BackgroundExecutor. It holds the reset
 * form's values and, when executed, runs the inherited submitPaswd through superSubmitPaswd, which
 * sends the request and then hands the result to uiResult.
 */
package com.app.cornerstore.component;

import com.app.cornerstore.util.HttpSender;

import org.androidannotations.api.BackgroundExecutor;

class SubmitPasswordTask extends BackgroundExecutor.Task {
	final UserService_ outer;

	SubmitPasswordTask(UserService_ outer, String id, int delay, String serial,
			String captcha, String mobile, String password, String verifyPassword,
			String intensity, HttpSender http) {
		super(id, delay, serial);
		this.outer = outer;
		this.captcha = captcha;
		this.mobile = mobile;
		this.password = password;
		this.verifyPassword = verifyPassword;
		this.intensity = intensity;
		this.http = http;
	}

	private final String captcha;
	private final String mobile;
	private final String password;
	private final String verifyPassword;
	private final String intensity;
	private final HttpSender http;

	@Override
	public void execute() {
		// Anything thrown while sending goes to the default uncaught-exception handler instead of
		// being lost on the executor's thread.
		try {
			this.outer.superSubmitPaswd(this.captcha, this.mobile, this.password, this.verifyPassword,
					this.intensity, this.http);
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
					Thread.currentThread(), e);
		}
	}
}
