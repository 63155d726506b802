// Stand-in for the WeChat SDK's WXAPIFactory: a billing stand-in. There is no WeChat behind it:
// the API it makes keeps the registered app id and the last request sent, and reports nothing
// paid. No payment ever succeeds by itself.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new StandInApi(appId);
	}

	/** The API handed out: it only records what the app gives it, for a test to read. */
	public static class StandInApi implements IWXAPI {

		public volatile String appId;
		public volatile PayReq lastReq;

		StandInApi(String appId) {
			this.appId = appId;
		}

		public void registerApp(String appId) {
			this.appId = appId;
		}

		public void sendReq(PayReq req) {
			lastReq = req;
		}
	}
}
