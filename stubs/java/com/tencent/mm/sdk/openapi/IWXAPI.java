// Stand-in for the WeChat SDK's IWXAPI: the app's handle for sending requests to WeChat.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {

	void registerApp(String appId);

	/**
	 * The WeChat SDK's sendReq takes any BaseReq and returns a boolean; this stub takes only a
	 * PayReq and returns nothing.
	 */
	void sendReq(PayReq req);
}
