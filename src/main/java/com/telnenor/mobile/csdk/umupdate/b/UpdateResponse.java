/*
 * Wraps the JSON body of an update reply and reads its integer status once, in the constructor. A
 * missing body or a bad status is logged rather than thrown.
 */
package com.telnenor.mobile.csdk.umupdate.b;

import a.a.Response;

import com.telnenor.mobile.csdk.umupdate.a.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateResponse extends Response {

	public int status;
	
	public JSONObject json;

	public UpdateResponse(JSONObject json) {
		// The body also goes to the parent Response.
		super(json);
		this.json = json;
		parse(json);
	}

	private void parse(JSONObject json) {
		// A null body leaves json null, which UpdateClient.send treats as a failed attempt.
		if(json == null) {
			Logger.d("failed requesting");
			return;
		}
		try {
			// Without an integer status, status stays 0 while json still holds the body.
			status = json.getInt("status");
		} catch (JSONException e) {
			Logger.d("Parse json error", e);
		}
	}

}
