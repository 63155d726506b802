/*
 * Sends an update check to each base URL in order. One request object is reused, and its base URL
 * is swapped before each attempt.
 */
package com.telnenor.mobile.csdk.umupdate.b;

import a.a.HttpClient;

import com.telnenor.mobile.csdk.umupdate.a.UrlHelper;

public class UpdateClient extends HttpClient {

	// tries each base URL in turn until one answers with a JSON body
	public UpdateResponse send(UpdateRequest request) {
		UpdateResponse lastResponse = null;

		// Stops at the first response whose body is non-null.
		for (int i = 0; i < BaseUrls.UPDATE_URLS.length; i++) {
			request.setBaseUrl(BaseUrls.UPDATE_URLS[i]);
			lastResponse = this.setHeader(UrlHelper.headers()).execute(request, UpdateResponse.class);
			if (lastResponse != null && lastResponse.json != null) {
				break;
			}
		}

		// When every attempt fails, this is the last attempt's response, which may itself be null.
		// It is also null if UPDATE_URLS is empty.
		return lastResponse;
	}

}
