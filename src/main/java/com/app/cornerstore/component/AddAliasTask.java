/*
 * Background executor task that hands a user name and store group id to component.superAddAlias on
 * the executor thread. Any throwable from that call goes to the default uncaught-exception handler
 * instead of being lost in the executor.
 */
package com.app.cornerstore.component;

import org.androidannotations.api.BackgroundExecutor;

class AddAliasTask extends BackgroundExecutor.Task {
	final LoginHelper_ component;
	private final String userName;
	private final String spGroupId;
	
	AddAliasTask(LoginHelper_ component, String id, int delay, String serial, String userName, String spGroupId) {
		super(id, delay, serial);
		this.component = component;
		this.userName = userName;
		this.spGroupId = spGroupId;
	}
	
	@Override
	public void execute() {
		try {
			component.superAddAlias(userName, spGroupId);
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}
}
