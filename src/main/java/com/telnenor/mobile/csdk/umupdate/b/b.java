package com.telnenor.mobile.csdk.umupdate.b;

import a.a.j;

import com.telnenor.mobile.csdk.umupdate.a.t;

public class b extends j {

	// tries each base URL in turn until one answers with a JSON body
	public g a(f request) {
		g lastResponse = null;

		// Stops at the first response whose body is non-null.
		for (int i = 0; i < a_2.a.length; i++) {
			request.setBaseUrl(a_2.a[i]);
			lastResponse = this.setHeader(t.a()).execute(request, g.class);
			if (lastResponse != null && lastResponse.b != null) {
				break;
			}
		}

		return lastResponse;
	}

}
