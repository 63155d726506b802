package com.app.cornerstore.helper;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ExtraHelper_ extends KeyboardHelper {
	private static ExtraHelper_ instance;

	private Context context;

	private ExtraHelper_(Context context_) {
		context = context_;
	}

	private void attachContext() {
		this.rootContext = context;
	}

	public static ExtraHelper_ getInstance_(Context context) {
		if (instance == null) {
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
			instance = new ExtraHelper_(context.getApplicationContext());
			instance.attachContext();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance;
	}

}
