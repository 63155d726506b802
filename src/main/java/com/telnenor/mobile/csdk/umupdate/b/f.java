package com.telnenor.mobile.csdk.umupdate.b;

import a.a.k;

import com.telnenor.mobile.csdk.umupdate.a.t;

import java.util.Map;

import org.json.JSONObject;

public class f extends k {

	private Map<String, Object> a_3;

	public f(Map<String, Object> params) {
		// Starts with an empty base URL; b.a sets a real one through setBaseUrl before each
		// request.
		super("");
		this.a_3 = params;
	}

	@Override
	public String getHttpMethod() {
		return GET;
	}

	@Override
	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	@Override
	public String toGetUrl() {
		// Every parameter goes into the query built on the current base URL.
		return t.a(baseUrl, this.a_3).toString();
	}

	@Override
	public JSONObject toJson() {
		// not needed for it's a get request
		return null;
	}

}
