/*
 * Shows and hides the soft keyboard through the InputMethodManager got from rootContext.
 * rootContext is filled through @RootContext or by the one-argument constructor, and both methods
 * need it set before they run.
 */
package com.app.cornerstore.helper;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * Singleton scope: KeyboardHelper_.getInstance_ hands out one instance for the whole process.
 */
@EBean(scope = EBean.Scope.Singleton)
public class KeyboardHelper {

	@RootContext
	Context rootContext;

	public KeyboardHelper() {
	}

	public KeyboardHelper(Context context) {
		this.rootContext = context;
	}

	/**
	 * Hides the soft keyboard from the window of each given view.
	 */
	public void dissmissKeyboard(View... views) {
		InputMethodManager imm = (InputMethodManager) rootContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		for (View view : views) {
			// Flags of 0 put no limit on the hide, so the keyboard goes whether it was shown
			// implicitly or explicitly.
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * Focuses the view and shows the soft keyboard for it.
	 */
	public void upKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) rootContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// showSoftInput acts only on the view that has focus, so focus is requested first.
		view.requestFocus();
		imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
	}
}
