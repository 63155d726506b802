package com.app.cornerstore.component;

import org.androidannotations.api.BackgroundExecutor;

class RemoteBitmapTask extends BackgroundExecutor.Task {
	final PosterComponent component;
	
	private final String url;

	RemoteBitmapTask(PosterComponent component, String name, int priority, String group, String url) {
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
