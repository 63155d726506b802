// Stand-in for the Umeng update library's address table (umupdate.b.BaseUrls), missing from the
// code: UPDATE_URLS holds the base URLs of the update check, tried in turn; REPORT_URLS those of
// the report requests. The code holds no address, so both come from settings: the Java system
// properties "umupdate.urls" and "umupdate.report.urls" (comma separated; REPORT_URLS falls back
// to the list of UPDATE_URLS).
package com.telnenor.mobile.csdk.umupdate.b;

import java.util.ArrayList;
import java.util.List;

public class BaseUrls {

	public static final String[] UPDATE_URLS = urls(System.getProperty("umupdate.urls", ""));

	public static final String[] REPORT_URLS = urls(System.getProperty("umupdate.report.urls",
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
