/*
 * Lazy singleton that builds the toast helper once and binds its root context to the application
 * context, so the instance holds no activity reference.
 */
package com.app.cornerstore.helper;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ToastHelper_ extends ToastHelper {
	private static ToastHelper_ instance;

	private Context context;

	private ToastHelper_(Context context_) {
		context = context_;
	}

	private void attachContext() {
		this.rootContext = context;
	}

	public static ToastHelper_ getInstance_(Context context) {
		if (instance == null) {
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
			// Later calls return this same instance and ignore their context argument.
			instance = new ToastHelper_(context.getApplicationContext());
			instance.attachContext();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance;
	}

}
