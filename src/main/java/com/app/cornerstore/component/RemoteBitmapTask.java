package com.app.cornerstore.component;

import org.androidannotations.api.BackgroundExecutor;

class RemoteBitmapTask extends BackgroundExecutor.Task {
	final PosterHelper_ component;
	
	private final String url;

	RemoteBitmapTask(PosterHelper_ component, String name, int priority, String group, String url) {
		super(name, priority, group);
		this.component = component;
		this.url = url;
	}

	@Override
	public void execute() {
		try {
			component.superRemoteBitmap(url);
		} catch (Throwable localThrowable) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
		}
	}
}
