package com.telnenor.mobile.csdk.umupdate.b;

import com.telnenor.mobile.csdk.umupdate.a.t;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class d extends a.a.g {

	private static final String b = d.class.getName();

	public Map<String, Object> a;

	public d(Map<String, Object> params) {
		super();
		this.a = params;
	}

	/**
	 * Copies each top-level key of the JSON object into a new map, keeping the values as org.json
	 * returns them.
	 */
	public static d a(JSONObject jo) throws JSONException {
		Iterator<String> keys = jo.keys();
		Map<String, Object> params = new HashMap<String, Object>();
		while (keys.hasNext()) {
			String key = keys.next();
			params.put(key, jo.get(key));
		}
		return new d(params);
	}

	public void a() {
		new c().sendAsync(this, null);
	}

	public String b() {
		// leaves out the date and time keys
		Map<String, Object> rev = new HashMap<String, Object>();
		Iterator<String> it = a.keySet().iterator();
		while (it.hasNext()) {
			String key = (String) it.next();
			// Besides the date and time keys, action_type is also left out.
			if (key.equals("date") || key.equals("action_type")
					|| key.equals("time") || key.equals("ts")) {
				continue;
			}
			rev.put(key, a.get(key));
		}
		return t.a(a_2.b[0], rev);
	}

	@Override
	public String getHttpMethod() {
		return GET;
	}

	@Override
	public String toGetUrl() {
		// Unlike b(), this URL carries every key, including date, time, ts and action_type.
		return t.a(a_2.b[0], a).toString();
	}

	@Override
	public JSONObject toJson() {
		return new JSONObject(a);
	}

}
