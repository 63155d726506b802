/*
 * Carries one login attempt's user name, password and device id to component.superLoginRmote on
 * the executor thread. Any throwable is forwarded to the default uncaught-exception handler rather
 * than lost on the worker thread.
 */
package com.app.cornerstore.component;

import org.androidannotations.api.BackgroundExecutor;

class LoginRemoteTask extends BackgroundExecutor.Task {
	final LoginHelper_ component;
	
	private final String userName;
	private final String password;
	private final String deviceUuid;
	
	LoginRemoteTask(LoginHelper_ component, String id, int delay, String serial, String userName, String password, String deviceUuid) {
		super(id, delay, serial);
		this.component = component;
		this.userName = userName;
		this.password = password;
		this.deviceUuid = deviceUuid;
	}

	@Override
	public void execute() {
		try {
			component.superLoginRmote(userName, password, deviceUuid);
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}
}
