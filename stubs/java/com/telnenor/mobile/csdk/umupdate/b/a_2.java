// Stand-in for the Umeng update library's address table (umupdate.b.a_2), missing from the code:
// a holds the base URLs of the update check, tried in turn; b those of the report requests.
// The code holds no address, so both come from settings: the Java system properties
// "umupdate.urls" and "umupdate.report.urls" (comma separated; b falls back to a's list).
package com.telnenor.mobile.csdk.umupdate.b;

import java.util.ArrayList;
import java.util.List;

public class a_2 {

	public static final String[] a = urls(System.getProperty("umupdate.urls", ""));

	public static final String[] b = urls(System.getProperty("umupdate.report.urls",
			System.getProperty("umupdate.urls", "")));

	private static String[] urls(String setting) {
		List<String> urls = new ArrayList<String>();
		for (String url : setting.split(",")) {
			if (url.trim().length() > 0) {
				urls.add(url.trim());
			}
		}
		return urls.toArray(new String[urls.size()]);
	}
}
