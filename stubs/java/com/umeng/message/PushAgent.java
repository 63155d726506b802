// Stand-in for Umeng push's PushAgent: no push service; the aliases and the notification click
// handler are only kept in memory.
package com.umeng.message;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class PushAgent {

	private static PushAgent instance;

	private final Map<String, String> aliases = new HashMap<String, String>();
	private UmengNotificationClickHandler notificationClickHandler;

	public static synchronized PushAgent getInstance(Context context) {
		if (instance == null) {
			instance = new PushAgent();
		}
		return instance;
	}

	/**
	 * Does nothing in this stub, whereas Umeng's enable turns on push for the device and registers
	 * it with the push service.
	 */
	public void enable() {
	}

	public void onAppStart() {
	}

	/** Keeps alias as the device's alias of that type. */
	public synchronized boolean addAlias(String alias, String type) {
		aliases.put(type, alias);
		return true;
	}

	public synchronized boolean removeAlias(String alias, String type) {
		return aliases.remove(type, alias);
	}

	/** The alias kept for that type, or null. */
	public synchronized String getAlias(String type) {
		return aliases.get(type);
	}

	public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
		this.notificationClickHandler = handler;
	}

	public UmengNotificationClickHandler getNotificationClickHandler() {
		return notificationClickHandler;
	}
}
