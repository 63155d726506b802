/*
 * Executor task carrying one image url to component.superRemoteBitmap off the UI thread. A
 * throwable from that call goes to the default uncaught-exception handler instead of vanishing in
 * the executor.
 */
package com.app.cornerstore.component;

import org.androidannotations.api.BackgroundExecutor;

class RemoteBitmapTask extends BackgroundExecutor.Task {
	final PosterHelper_ component;
	
	private final String url;

	RemoteBitmapTask(PosterHelper_ component, String id, int delay, String serial, String url) {
		super(id, delay, serial);
		this.component = component;
		this.url = url;
	}

	@Override
	public void execute() {
		try {
			component.superRemoteBitmap(url);
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}
}
