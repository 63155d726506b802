/*
 * Describes an update check as a GET request. Its URL is rebuilt from the current base URL and the
 * stored parameters each time it is asked for.
 */
package com.telnenor.mobile.csdk.umupdate.b;

import a.a.BaseUrlRequest;

import com.telnenor.mobile.csdk.umupdate.a.UrlHelper;

import java.util.Map;

import org.json.JSONObject;

public class UpdateRequest extends BaseUrlRequest {

	private Map<String, Object> params;

	public UpdateRequest(Map<String, Object> params) {
		// Starts with an empty base URL; UpdateClient.send sets a real one before each
		// request.
		super("");
		this.params = params;
	}

	@Override
	public String getHttpMethod() {
		return GET;
	}

	@Override
	public void setBaseUrl(String baseUrl) {
		// Any string is taken as is, and toGetUrl reads this field at call time.
		this.baseUrl = baseUrl;
	}

	@Override
	public String toGetUrl() {
		// Every parameter goes into the query built on the current base URL.
		return UrlHelper.buildUrl(baseUrl, this.params);
	}

	@Override
	public JSONObject toJson() {
		// not needed for it's a get request
		return null;
	}

}
