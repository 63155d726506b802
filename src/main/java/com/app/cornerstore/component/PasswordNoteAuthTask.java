package com.app.cornerstore.component;

import com.app.cornerstore.util.HttpSender;

import org.androidannotations.api.BackgroundExecutor;

class PasswordNoteAuthTask extends BackgroundExecutor.Task {
	final UserService_ outer;

	PasswordNoteAuthTask(UserService_ outer, String str0, int int0, String str1,
			String supportMethod, HttpSender http) {
		super(str0, int0, str1);
		this.outer = outer;
		this.supportMethod = supportMethod;
		this.http = http;
	}

	private final String supportMethod;
	private final HttpSender http;

	@Override
	public void execute() {
		try {
			this.outer.superRemoteNoteAuth(this.supportMethod,
					this.http);
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
					Thread.currentThread(), e);
		}
	}
}
