/*
 * Static fields, so every screen sees a single copy for the life of the process, and the values
 * are gone when the process ends.
 */
package com.app.cornerstore.common;

import com.app.cornerstore.entity.ShopBossEntity;

/**
 * Session state for the running app. The login stores the logged-in shop boss here; its token,
 * user, store, area and group ids are read from it by every request.
 */
public class AppState {
	/** Logged-in user, written by the login and restored from saved instance state. */
	public static ShopBossEntity shopBoss;
	/** Picture shown on the pay screen, from the poster reply's pay ads. */
	public static String payPosterUrl;
	/** Type carried by the last clicked push message. */
	public static int umengType;
	/** Whether the store's pending-work info was already fetched in this run. */
	public static boolean storeInfoLoaded;
	public static boolean isLoggedIn;
	public static boolean isStoreLoggedIn;
	/** Whether the order-center poster strip is shown; false once the user closes it, for the run. */
	public static boolean isPosterShowing = true;
	/** Category icons of the order center, normal and selected, index for index. */
	public static int[] normalIcons = {};
	/**
	 * Both arrays start empty rather than null, so loops and length checks work before any icons
	 * are assigned. Keep the two arrays the same length.
	 */
	public static int[] selectedIcons = {};
}
