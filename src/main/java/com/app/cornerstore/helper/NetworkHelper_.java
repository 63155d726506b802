/*
 * Lazy singleton that builds the helper on its first request and binds its root context to the
 * application context, so the instance holds no activity.
 */
package com.app.cornerstore.helper;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NetworkHelper_ extends NetworkHelper {
	private static NetworkHelper_ instance;

	private Context context;

	private NetworkHelper_(Context context_) {
		context = context_;
	}

	private void attachContext() {
		this.rootContext = context;
	}

	public static NetworkHelper_ getInstance_(Context context) {
		if (instance == null) {
			// The view-change notifier is cleared while the bean is built and restored afterwards.
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
			instance = new NetworkHelper_(context.getApplicationContext());
			instance.attachContext();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance;
	}

}
