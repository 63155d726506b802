package com.app.cornerstore.component;

import org.androidannotations.api.BackgroundExecutor;

class AddAliasTask extends BackgroundExecutor.Task {
	final LoginHelper_ component;
	private final String userName;
	private final String spGroupId;
	
	AddAliasTask(LoginHelper_ component, String name, int priority, String group, String userName, String spGroupId) {
		super(name, priority, group);
		this.component = component;
		this.userName = userName;
		this.spGroupId = spGroupId;
	}
	
	@Override
	public void execute() {
		try {
			component.superAddAlias(userName, spGroupId);
		} catch (Throwable localThrowable) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
		}
	}
}
