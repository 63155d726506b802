/*
 * Background task that calls UserService_.superRemoteNoteAuth with the mobile number and
 * HttpSender it was built with.
 */
package com.app.cornerstore.component;

import com.app.cornerstore.util.HttpSender;

import org.androidannotations.api.BackgroundExecutor;

class PasswordNoteAuthTask extends BackgroundExecutor.Task {
	final UserService_ outer;

	PasswordNoteAuthTask(UserService_ outer, String id, int delay, String serial,
			String mobile, HttpSender http) {
		super(id, delay, serial);
		this.outer = outer;
		this.mobile = mobile;
		this.http = http;
	}

	private final String mobile;
	private final HttpSender http;

	@Override
	public void execute() {
		// Any Throwable, Errors included, goes to the default uncaught-exception handler, so a
		// failed request is reported as if it escaped this worker thread.
		try {
			this.outer.superRemoteNoteAuth(this.mobile,
					this.http);
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
					Thread.currentThread(), e);
		}
	}
}
