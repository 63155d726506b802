/*
 * Lazy singleton that creates the holder from the application context and copies every annotated
 * string resource into its fields once.
 */
package com.app.cornerstore.helper;

import android.content.Context;
import android.content.res.Resources;

import com.app.cornerstore.R;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StringResources_ extends StringResources {
	private static StringResources_ instance;

	private Context context;

	private StringResources_(Context context_) {
		context = context_;
	}

	/**
	 * Each field is read from the resource id paired with it in StringResources. The strings are
	 * fixed at first access, so a later locale change is not reflected while this instance lives.
	 */
	private void loadStrings() {
		Resources resources_ = context.getResources();
		this.enterKeywordText = resources_.getString(R.string.submit_order);
		this.failureText = resources_.getString(R.string.pay_fail);
		this.cartEmptyText = resources_.getString(R.string.freight);
		this.successText = resources_.getString(R.string.pay_success);
		this.hotlineText = resources_.getString(R.string.order_status);
		this.noStoreBoundText = resources_.getString(R.string.unit);
		this.noNetworkText = resources_.getString(R.string.back);
		this.latestVersionText = resources_.getString(R.string.full_reduce);
		this.passwordChangedText = resources_.getString(R.string.rebate);
		this.noSdCardText = resources_.getString(R.string.saving);
		this.cancelText = resources_.getString(R.string.cancel);
		this.confirmText = resources_.getString(R.string.confirm);
	}

	public static StringResources_ getInstance_(Context context) {
		// Only the first call's context is used, and only its application context is kept. Later
		// calls return the same instance.
		if (instance == null) {
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
			instance = new StringResources_(context.getApplicationContext());
			instance.loadStrings();
			// Restoring the previous notifier leaves the notifier state as it was before this
			// construction.
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance;
	}

}
