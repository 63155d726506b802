/*
 * Wraps WXPayHelper so remoteWXpay runs on BackgroundExecutor and uiWXPay runs on the main looper,
 * each calling the inherited method through WXPayHelper_.super. It keeps its own context field,
 * copies it into the inherited one and sets activity when the context is an Activity. payButton is
 * looked up when the host reports its views, and rebind swaps the context of an existing instance.
 */
package com.app.cornerstore.component;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Button;

import com.app.cornerstore.R;
import com.app.cornerstore.entity.WxPayEntity;
import com.app.cornerstore.util.HttpSender;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WXPayHelper_ extends com.app.cornerstore.component.WXPayHelper
		implements OnViewChangedListener {

	/**
	 * Shadows the inherited context; init_ copies it up through super.context.
	 */
	private Context context;

	private WXPayHelper_(Context context) {
		this.context = context;
		init_();
	}

	private void init_() {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		super.context = context;
		if (context instanceof Activity) {
			activity = ((Activity) context);
		} else {
			Log.w("WXPayHelper_",
					"Due to Context class "
							+ context.getClass().getSimpleName()
							+ ", the @RootContext Activity won't be populated");
		}
	}

	public static WXPayHelper_ getInstance_(Context context) {
		return new WXPayHelper_(context);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		payButton = ((Button) hasViews.findViewById(R.id.wxbtnPay));
	}

	public void rebind(Context context) {
		this.context = context;
		// Repeats the whole setup, so context and the listener registration follow the new
		// context; activity keeps its old value if the new context is not an Activity.
		init_();
	}

	@Override
	public void remoteWXpay(final HttpSender reqster, final String orderId,
			final com.tencent.mm.sdk.modelpay.PayReq req, final com.tencent.mm.sdk.openapi.IWXAPI msgApi) {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

			public void execute() {
				try {
					WXPayHelper_.super.remoteWXpay(reqster, orderId, req,
							msgApi);
				} catch (Throwable e) {
					// Throwables from the payment request go to the default uncaught-exception
					// handler instead of dying on the executor thread.
					Thread.getDefaultUncaughtExceptionHandler()
							.uncaughtException(Thread.currentThread(), e);
				}
			}

		});
	}

	private Handler mainHandler = new Handler(Looper.getMainLooper());

	@Override
	public void uiWXPay(final WxPayEntity info, final com.tencent.mm.sdk.modelpay.PayReq req,
			final com.tencent.mm.sdk.openapi.IWXAPI msgApi) {
		mainHandler.post(new Runnable() {

			public void run() {
				WXPayHelper_.super.uiWXPay(info, req, msgApi);
			}

		});
	}

}
