package com.telnenor.mobile.csdk.umupdate.b;

import a.a.l;

import com.telnenor.mobile.csdk.umupdate.a.q;

import org.json.JSONException;
import org.json.JSONObject;

public class g extends l {

	public int a;
	
	public JSONObject b;

	public g(JSONObject json) {
		super(json);
		this.b = json;
		a(json);
	}

	private void a(JSONObject json) {
		// A null body leaves b null, which b.a treats as a failed attempt.
		if(json == null) {
			q.d("failed requesting");
			return;
		}
		try {
			// Without an integer status, a stays 0 while b still holds the body.
			a = json.getInt("status");
		} catch (JSONException e) {
			q.d("Parse json error", e);
		}
	}

}
