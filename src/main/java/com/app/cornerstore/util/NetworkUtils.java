/*
 * Gathers device and app facts from a Context: whether a network is up, the installed version, a
 * cache path, an IPv4 address, the Wi-Fi MAC and the display metrics. Each method is a separate
 * lookup with no shared state. Only the version lookups turn a failure into a default value.
 */
package com.app.cornerstore.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.util.DisplayMetrics;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * Connectivity, the app's own version, cache folder and screen size.
 */
public class NetworkUtils {

	public static boolean isConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// With no active network, NetworkInfo is null, which reads as not connected.
		return info != null && info.isConnected();
	}

	/**
	 * versionCode of the installed app, or 0 if the package cannot be read.
	 */
	public static int getAppVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return 0;
		}
	}

	public static String getAppVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// Failure returns an empty string here, where getAppVersionCode returns 0.
			return "";
		}
	}

	/**
	 * The named folder in the external cache when storage is mounted, else in the internal cache.
	 */
	public static String getDiskCacheDir(Context context, String uniqueName) {
		File cacheDir = null;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			cacheDir = context.getExternalCacheDir();
		}
		// getExternalCacheDir can return null even when storage is mounted, so the internal cache
		// is the fallback for that case too.
		if (cacheDir == null) {
			cacheDir = context.getCacheDir();
		}
		// Only the path is built and no folder is created, so a uniqueName of thumbs gives
		// <cache>/thumbs whether or not that folder exists.
		return cacheDir.getPath() + File.separator + uniqueName;
	}

	/**
	 * First IPv4 address that is not a loopback address, or null.
	 */
	public static String getLocalIPAddress() throws SocketException {
		Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
		while (interfaces != null && interfaces.hasMoreElements()) {
			Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
			while (addresses.hasMoreElements()) {
				InetAddress address = addresses.nextElement();
				// An IPv4 address has 4 bytes and an IPv6 one has 16, so the length test keeps
				// only IPv4.
				if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
					return address.getHostAddress();
				}
			}
		}
		return null;
	}

	public static String getLocalMacAddress(Context context) {
		WifiManager wifi = (WifiManager) context.getApplicationContext()
				.getSystemService(Context.WIFI_SERVICE);
		return wifi.getConnectionInfo().getMacAddress();
	}

	public static DisplayMetrics getScreenInfo(Context context) {
		return context.getResources().getDisplayMetrics();
	}
}
