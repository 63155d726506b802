/*
 * Process-wide register of activities, reached through getInstance. addActivity prunes destroyed
 * entries before pushing the new one. exit finishes every activity still held and then kills the
 * process, so nothing after it runs.
 */
package com.app.cornerstore.util;

import android.app.Activity;

import java.util.Stack;

/**
 * The app's open activities, so that leaving the app can finish them all.
 */
public class ActivityStack {

	/**
	 * Created on the first getInstance call. The synchronized getter keeps two threads from making
	 * two instances.
	 */
	private static ActivityStack instance;

	private final Stack<Activity> activities = new Stack<Activity>();

	private ActivityStack() {
	}

	public static synchronized ActivityStack getInstance() {
		if (instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}

	/**
	 * Activities already destroyed are dropped as a new one is added.
	 */
	public void addActivity(Activity activity) {
		// Walks from the top down, so removing index i never shifts an entry that has not been
		// checked yet.
		for (int i = activities.size() - 1; i >= 0; i--) {
			if (activities.get(i).isDestroyed()) {
				activities.remove(i);
			}
		}
		activities.add(activity);
	}

	/**
	 * Finishes every activity added, then ends the process.
	 */
	public void exit() {
		for (Activity activity : activities) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
		// Ends this process at once, after the finish calls have been queued.
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
