// Stand-in for the Umeng update library's background client (umupdate.b.c), missing from the
// code: sendAsync sends a request on a background thread and drops the answer (its one caller
// passes no reply class).
package com.telnenor.mobile.csdk.umupdate.b;

import a.a.g;
import a.a.j;
import a.a.l;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class c extends j {

	private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

	public <T extends l> void sendAsync(final g request, final Class<T> replyClass) {
		EXECUTOR.execute(new Runnable() {
			public void run() {
				execute(request, replyClass);
			}
		});
	}
}
