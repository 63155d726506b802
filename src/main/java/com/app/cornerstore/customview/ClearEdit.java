/*
 * Adds nothing to ClearEditText; both constructors pass straight through, so it behaves the same
 * wherever a layout names it.
 */
package com.app.cornerstore.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The search screens' text field; the same clearable field as ClearEditText.
 */
public class ClearEdit extends ClearEditText {

	public ClearEdit(Context context) {
		super(context);
	}

	public ClearEdit(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
