/*
 * Wraps SetComponent so that info loading, logout and alias removal run on background threads,
 * while the info and logout results are applied on the main thread. Each override wraps the call
 * in an anonymous BackgroundExecutor.Task or Runnable that calls SetComponent_.super, reaching the
 * inherited code without coming back through these overrides. attachContext sets activity and
 * context and registers for view notifications. onViewChanged binds the text views and routes the
 * submit button to toCompleteData.
 */
package com.app.cornerstore.component;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.entity.ResultBean;
import com.app.cornerstore.entity.SetInfoEntity;
import com.app.cornerstore.util.HttpSender;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SetComponent_ extends SetComponent implements OnViewChangedListener {

	private Context rootContext;
	/**
	 * Bound to the main looper when the object is built, so uiInfo and uiLogout can be called from
	 * worker threads.
	 */
	private Handler uiHandler = new Handler(Looper.getMainLooper());

	private SetComponent_(Context context) {
		rootContext = context;
		attachContext();
	}

	private void attachContext() {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// For a context that is not an Activity, activity keeps its current value, null on first
		// construction, and only a warning is logged.
		if (rootContext instanceof Activity) {
			activity = ((Activity) rootContext);
		} else {
			Log.w("SetComponent_", "Due to Context class " + rootContext.getClass().getSimpleName() + ", the @RootContext Activity won't be populated");
		}
		context = rootContext;
	}

	public static SetComponent_ getInstance_(Context context) {
		return new SetComponent_(context);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		licenseView = ((TextView) hasViews.findViewById(R.id.set_license));
		idCardFrontView = ((TextView) hasViews.findViewById(R.id.set_idCard_front));
		idCardBackView = ((TextView) hasViews.findViewById(R.id.set_idCard_back));
		addressView = ((TextView) hasViews.findViewById(R.id.set_address));
		contactView = ((TextView) hasViews.findViewById(R.id.set_contact));
		intensityView = ((TextView) hasViews.findViewById(R.id.set_intensity));
		submitButton = ((Button) hasViews.findViewById(R.id.complete_data));
		nameView = ((TextView) hasViews.findViewById(R.id.set_name));
		licenseNumView = ((TextView) hasViews.findViewById(R.id.set_licenseNum));
		if (submitButton != null) {
			submitButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					toCompleteData();
				}

			});
		}
	}

	public void rebind(Context context) {
		rootContext = context;
		attachContext();
	}

	@Override
	public void remoteInfo(final String uid, final HttpSender httpSender) {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
			@Override
			public void execute() {
				try {
					SetComponent_.super.remoteInfo(uid, httpSender);
				} catch (Throwable e) {
					// Any Throwable from the inherited call goes to the default uncaught-exception
					// handler.
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	public void remoteLogout(final String userId, final String token, final HttpSender httpSender) {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
			@Override
			public void execute() {
				try {
					SetComponent_.super.remoteLogout(userId, token, httpSender);
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	public void removeAlias(final String userName, final String spGroupId) {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
			@Override
			public void execute() {
				try {
					SetComponent_.super.removeAlias(userName, spGroupId);
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	public void uiInfo(final SetInfoEntity setInfoEntity) {
		uiHandler.post(new Runnable() {

			@Override
			public void run() {
				SetComponent_.super.uiInfo(setInfoEntity);
			}

		});
	}

	@Override
	public void uiLogout(final ResultBean result) {
		uiHandler.post(new Runnable() {

			@Override
			public void run() {
				SetComponent_.super.uiLogout(result);
			}

		});
	}

}
