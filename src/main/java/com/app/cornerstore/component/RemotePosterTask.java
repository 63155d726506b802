/*
 * Executor task that hands an HttpSender to component.superRemotePoster, so the advert request
 * runs off the UI thread. Any throwable is passed to the running thread's default
 * uncaught-exception handler.
 */
package com.app.cornerstore.component;

import com.app.cornerstore.util.HttpSender;

import org.androidannotations.api.BackgroundExecutor;

class RemotePosterTask extends BackgroundExecutor.Task {
	final PosterHelper_ component;
	
	private final HttpSender httpClient;

	RemotePosterTask(PosterHelper_ component, String id, int delay, String serial, HttpSender httpClient) {
		super(id, delay, serial);
		this.component = component;
		this.httpClient = httpClient;
	}

	@Override
	public void execute() {
		try {
			component.superRemotePoster(httpClient);
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}
}
