// Stand-in for the Umeng update library's background client (umupdate.b.AsyncClient), missing
// from the code: sendAsync sends a request on a background thread and drops the answer (its one
// caller passes no reply class).
package com.telnenor.mobile.csdk.umupdate.b;

import a.a.HttpClient;
import a.a.Request;
import a.a.Response;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncClient extends HttpClient {

	private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

	public <T extends Response> void sendAsync(final Request request, final Class<T> replyClass) {
		EXECUTOR.execute(new Runnable() {
			public void run() {
				execute(request, replyClass);
			}
		});
	}
}
