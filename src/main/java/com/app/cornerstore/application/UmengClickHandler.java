/*
 * Handles a tap on a push notification that carries a custom action: it reads a numeric type from
 * the message's custom JSON into shared AppState, then opens the start screen in a new task.
 */
package com.app.cornerstore.application;

import android.content.Context;
import android.content.Intent;

import com.app.cornerstore.activity.StartActivity_;
import com.app.cornerstore.common.AppState;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

class UmengClickHandler extends UmengNotificationClickHandler {
	UmengClickHandler(BabyApplication app) {
		this.application = app;
	}

	final BabyApplication application;

	@Override
	public void dealWithCustomAction(Context context, UMessage msg) {
		super.dealWithCustomAction(context, msg);
		JSONObject custom;
		// If the JSON cannot be parsed, umengType keeps its previous value and the start screen
		// still opens.
		try {
			custom = new JSONObject(msg.custom.toString());
			AppState.umengType = Integer.parseInt(custom.getString("UMengType"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		Intent intent = new Intent();
		intent.setClass(context, StartActivity_.class);
		// The flag is needed because the intent is started from the application, not from an
		// activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		application.startActivity(intent);
	}
}
