/*
 * Static helpers that read and write single values in a named private SharedPreferences file. The
 * runtime type of the value picks the typed getter or putter. Every write goes through
 * CompatEditor.apply, so it uses apply where that method exists and commit otherwise. Each call
 * fetches the SharedPreferences again from the Context.
 */
package com.app.cornerstore.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.util.Map;

/**
 * <p>
 * SharedPreferences工具类 - 假如apply()存在就会调用，否则将使用commit()方式
 * 
 */
public class PreferencesUtil {
	/**
	 * Removes every key in the named file.
	 */
	public static void clear(String name, Context context) {
		Editor edit = context.getSharedPreferences(name, Activity.MODE_PRIVATE)
				.edit();
		edit.clear();
		CompatEditor.apply(edit);
	}

	public static boolean contains(Context context, String name, String key) {
		boolean containsKey = false;
		SharedPreferences preferences = context.getSharedPreferences(name,
				Activity.MODE_PRIVATE);
		containsKey = preferences.contains(key);
		return containsKey;
	}

	/**
	 * The type of defValue selects the getter. If defValue is null or of another type, such as a
	 * Double, the method returns null without reading the key.
	 */
	public static Object get(Context context, String name, String key,
			Object defValue) {
		Object value = null;
		SharedPreferences preferences = context.getSharedPreferences(name,
				Activity.MODE_PRIVATE);
		if (defValue instanceof String) {
			value = preferences.getString(key, (String) defValue);
		} else if (defValue instanceof Integer) {
			value = preferences.getInt(key, (Integer) defValue);
		} else if (defValue instanceof Boolean) {
			value = preferences.getBoolean(key, (Boolean) defValue);
		} else if (defValue instanceof Float) {
			value = preferences.getFloat(key, (Float) defValue);
		} else if (defValue instanceof Long) {
			value = preferences.getLong(key, (Long) defValue);
		}
		return value;
	}

	public static Map<String, ?> getAll(Context context, String name) {
		Map<String, ?> objMap = null;
		SharedPreferences preferences = context.getSharedPreferences(name,
				Activity.MODE_PRIVATE);
		objMap = preferences.getAll();
		return objMap;
	}

	/**
	 * defValue is the value to store. Types outside the five supported ones are stored as their
	 * toString text, so they read back only with a String default. A null defValue reaches the
	 * final branch and throws NullPointerException.
	 */
	public static void put(Context context, String name, String key,
			Object defValue) {
		Editor editor = context.getSharedPreferences(name, Activity.MODE_PRIVATE)
				.edit();
		if (defValue instanceof String) {
			editor.putString(key, (String) defValue);
		} else if (defValue instanceof Integer) {
			editor.putInt(key, (Integer) defValue);
		} else if (defValue instanceof Boolean) {
			editor.putBoolean(key, (Boolean) defValue);
		} else if (defValue instanceof Float) {
			editor.putFloat(key, (Float) defValue);
		} else if (defValue instanceof Long) {
			editor.putLong(key, (Long) defValue);
		} else {
			editor.putString(key, defValue.toString());
		}
		CompatEditor.apply(editor);
	}

	public static void remove(Context context, String name, String key) {
		Editor editor = context.getSharedPreferences(name, Activity.MODE_PRIVATE)
				.edit();
		editor.remove(key);
		CompatEditor.apply(editor);
	}
}
