/*
 * Singleton that answers connectivity and local-address questions through NetworkUtils, using "0"
 * when no address is available.
 */
package com.app.cornerstore.helper;

import android.content.Context;

import com.app.cornerstore.util.NetworkUtils;

import java.net.SocketException;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean(scope = EBean.Scope.Singleton)
public class NetworkHelper {
	@RootContext
	Context rootContext;

	public boolean isConnected() {
		return NetworkUtils.isConnected(rootContext);
	}

	/**
	 * Returns "0" when the lookup yields null or throws SocketException; on success the lookup
	 * runs twice.
	 */
	public String getIPAddress() {
		String ip = "0";
		try {
			ip = (NetworkUtils.getLocalIPAddress() == null) ? "0"
					: NetworkUtils.getLocalIPAddress();
		} catch (SocketException e) {
			e.printStackTrace();
		}
		
		return ip;
	}

	/**
	 * Uses the passed context rather than rootContext; a null result becomes "0".
	 */
	public String getMacAddress(Context ctx) {
		String mac = null;
		mac = (NetworkUtils.getLocalMacAddress(ctx) == null) ? "0" : NetworkUtils.getLocalMacAddress(ctx);
		return mac;
	}

}
