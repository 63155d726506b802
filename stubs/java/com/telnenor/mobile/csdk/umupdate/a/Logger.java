// Stand-in for the Umeng update library's logger (umupdate.a.Logger): debug messages to the
// Android log.
package com.telnenor.mobile.csdk.umupdate.a;

import android.util.Log;

public class Logger {

	private static final String TAG = "umupdate";

	public static void d(String msg) {
		Log.d(TAG, msg);
	}

	public static void d(String msg, Throwable e) {
		Log.d(TAG, msg, e);
	}
}
