/*
 * Singleton that shows short, long or centred toasts through its root context.
 */
package com.app.cornerstore.helper;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean(scope = EBean.Scope.Singleton)
public class ToastHelper {

	@RootContext
	Context rootContext;

	private Toast toast;

	public void showToast(String text) {
		Toast.makeText(rootContext, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Only the centred variant keeps its toast in a field; the other two discard theirs.
	 */
	public void showCenterToast(String text) {
		toast = Toast.makeText(rootContext, text, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		
	}

	public void showLenthToast(String text) {
		Toast.makeText(rootContext, text, Toast.LENGTH_LONG).show();
	}
}
