/*
 * Gives out one lazily created KeyboardHelper for the process. The first getInstance_ call builds
 * it with the application context, and later calls return that same instance and ignore their
 * argument.
 */
package com.app.cornerstore.helper;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class KeyboardHelper_ extends KeyboardHelper {
	private static KeyboardHelper_ instance;

	private Context context;

	private KeyboardHelper_(Context context_) {
		context = context_;
	}

	private void attachContext() {
		this.rootContext = context;
	}

	public static KeyboardHelper_ getInstance_(Context context) {
		if (instance == null) {
			// A null notifier is current while the bean is built, so nothing it registers goes to
			// whatever fragment notifier is current; the old one is put back afterwards.
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
			instance = new KeyboardHelper_(context.getApplicationContext());
			instance.attachContext();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance;
	}

}
