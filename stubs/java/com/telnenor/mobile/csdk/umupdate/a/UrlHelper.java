// Stand-in for the Umeng update library's URL helper (umupdate.a.UrlHelper): the request
// headers, and a base URL with a map of parameters appended as its query string.
package com.telnenor.mobile.csdk.umupdate.a;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class UrlHelper {

	public static Map<String, String> headers() {
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Accept", "application/json");
		return headers;
	}

	public static String buildUrl(String baseUrl, Map<String, Object> params) {
		StringBuilder url = new StringBuilder(baseUrl);
		char separator = baseUrl.contains("?") ? '&' : '?';
		try {
			for (Map.Entry<String, Object> param : params.entrySet()) {
				url.append(separator).append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
				separator = '&';
			}
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		return url.toString();
	}
}
