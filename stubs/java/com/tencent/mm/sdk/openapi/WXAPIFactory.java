// Stand-in for the WeChat SDK's WXAPIFactory: a billing stand-in. There is no WeChat behind it:
// the API it makes keeps the last request sent, and reports nothing paid. No payment ever succeeds by itself.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {

	/**
	 * Context and appId are ignored here, and every call makes a new StandInApi, so a request sent
	 * on one handle is not seen on another, whereas the SDK ties the API it returns to that app
	 * id.
	 */
	public static IWXAPI createWXAPI(Context context, String appId) {
		return new StandInApi();
	}

	/** The API handed out: it only records what the app gives it, for a test to read. */
	public static class StandInApi implements IWXAPI {

		public volatile PayReq lastReq;

		public void registerApp(String appId) {
		}

		public void sendReq(PayReq req) {
			lastReq = req;
		}
	}
}
