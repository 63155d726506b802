/*
 * Saves SharedPreferences edits through Editor.apply when reflection can find it, and otherwise
 * through commit. The apply method is looked up once, when the class loads, and the same Method is
 * reused for every later call.
 */
package com.app.cornerstore.util;

import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class CompatEditor {
	private static final Method applyMethod = findApplyMethod();

	public static void apply(SharedPreferences.Editor editor) {
		try {
			if (null != applyMethod) {
				applyMethod.invoke(editor);
				return;
			}
		} catch (IllegalArgumentException e) {
		} catch (IllegalAccessException e) {
		} catch (InvocationTargetException e) {
		}
		// Reached when apply was not found, or when its reflective call threw one of the caught
		// exceptions. commit writes synchronously.
		editor.commit();
	}

	private static Method findApplyMethod() {
		Method m = null;
		try {
			m = SharedPreferences.Editor.class.getMethod("apply");
		} catch (NoSuchMethodException ae) {
		}
		return m;
	}
}
