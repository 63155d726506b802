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

public final class SetComponent extends SetComponentBase implements OnViewChangedListener {

	private Context context4;
	private Handler uiHandler = new Handler(Looper.getMainLooper());

	private SetComponent(Context context) {
		context4 = context;
		attachContext();
	}

	private void attachContext() {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		if (context4 instanceof Activity) {
			activity = ((Activity) context4);
		} else {
			Log.w("SetComponent_", "Due to Context class " + context4.getClass().getSimpleName() + ", the @RootContext Activity won't be populated");
		}
		context = context4;
	}

	public static SetComponent getInstance_(Context context) {
		return new SetComponent(context);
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
		context4 = context;
		attachContext();
	}

	@Override
	public void remoteInfo(final String uid, final HttpSender httpSender) {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
			@Override
			public void execute() {
				try {
					SetComponent.super.remoteInfo(uid, httpSender);
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	public void remoteLogout(final String areaId, final String uid, final HttpSender httpSender) {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
			@Override
			public void execute() {
				try {
					SetComponent.super.remoteLogout(areaId, uid, httpSender);
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	public void removeAlias(final String aliasType, final String areaid) {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
			@Override
			public void execute() {
				try {
					SetComponent.super.removeAlias(aliasType, areaid);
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
				SetComponent.super.uiInfo(setInfoEntity);
			}

		});
	}

	@Override
	public void uiLogout(final ResultBean result) {
		uiHandler.post(new Runnable() {

			@Override
			public void run() {
				SetComponent.super.uiLogout(result);
			}

		});
	}

}
