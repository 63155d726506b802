package com.app.cornerstore.common;

/**
 * Flags the order center keeps for the running app.
 */
public class GlobalData {
	/** Whether the experience-account banner was shown in this run. */
	public static boolean experienceShown;
	/** Whether the store info was requested in this run. */
	public static boolean storeInfoRequested;
	/** Order page to open on entry (2..5 open the order tabs), reset once used. */
	public static int orderPage;
}
