// Stand-in for Umeng push's UmengNotificationClickHandler: told when a notification with a custom
// action is opened. The base does nothing; there is no push service behind it.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

	/**
	 * Umeng's base class calls this from handleMessage when a custom-action notification is
	 * clicked; this stub has no handleMessage.
	 */
	public void dealWithCustomAction(Context context, UMessage msg) {
	}
}
