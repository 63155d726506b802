/*
 * Holds a report's parameters as a map and turns them into either a GET URL on the first report
 * base URL or a JSON object. send hands the request to a new AsyncClient. toUrlWithoutTime builds
 * the same URL with four keys dropped.
 */
package com.telnenor.mobile.csdk.umupdate.b;

import a.a.Request;

import com.telnenor.mobile.csdk.umupdate.a.UrlHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportRequest extends Request {

	private static final String TAG = ReportRequest.class.getName();

	public Map<String, Object> params;

	public ReportRequest(Map<String, Object> params) {
		super();
		// The map is stored as given, so later changes to the caller's map show up in every URL
		// and JSON object built from it.
		this.params = params;
	}

	/**
	 * Copies each top-level key of the JSON object into a new map, keeping the values as org.json
	 * returns them.
	 */
	public static ReportRequest fromJson(JSONObject jo) throws JSONException {
		Iterator<String> keys = jo.keys();
		Map<String, Object> params = new HashMap<String, Object>();
		while (keys.hasNext()) {
			String key = keys.next();
			params.put(key, jo.get(key));
		}
		return new ReportRequest(params);
	}

	public void send() {
		new AsyncClient().sendAsync(this, null);
	}

	public String toUrlWithoutTime() {
		// leaves out the date and time keys
		Map<String, Object> kept = new HashMap<String, Object>();
		Iterator<String> it = params.keySet().iterator();
		while (it.hasNext()) {
			String key = it.next();
			// Besides the date and time keys, action_type is also left out.
			if (key.equals("date") || key.equals("action_type")
					|| key.equals("time") || key.equals("ts")) {
				continue;
			}
			kept.put(key, params.get(key));
		}
		// This always uses the first entry of REPORT_URLS, with no fallback to the others.
		return UrlHelper.buildUrl(BaseUrls.REPORT_URLS[0], kept);
	}

	@Override
	public String getHttpMethod() {
		return GET;
	}

	@Override
	public String toGetUrl() {
		// Unlike toUrlWithoutTime(), this URL carries date, time, ts and action_type too.
		return UrlHelper.buildUrl(BaseUrls.REPORT_URLS[0], params);
	}

	@Override
	public JSONObject toJson() {
		return new JSONObject(params);
	}

}
