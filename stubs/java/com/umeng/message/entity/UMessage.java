// Stand-in for Umeng push's UMessage: a push message; the app reads its custom payload.
package com.umeng.message.entity;

public class UMessage {

	/**
	 * Umeng's UMessage also carries title, text and extra; this stub keeps only custom.
	 */
	public String custom;
}
