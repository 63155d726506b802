package com.app.cornerstore.component;

import org.androidannotations.api.BackgroundExecutor;

class LoginRemoteTask extends BackgroundExecutor.Task {
	final LoginHelper_ component;
	
	private final String userName;
	private final String password;
	private final String deviceUuid;
	
	LoginRemoteTask(LoginHelper_ component, String name, int priority, String group, String userName, String password, String deviceUuid) {
		super(name, priority, group);
		this.component = component;
		this.userName = userName;
		this.password = password;
		this.deviceUuid = deviceUuid;
	}

	@Override
	public void execute() {
		try {
			component.superLoginRmote(userName, password, deviceUuid);
		} catch (Throwable localThrowable) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
		}
	}
}
