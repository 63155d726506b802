/*
 * Background task that calls outer.superRemoteHistory with the user id and HTTP sender fixed at
 * construction, so later changes on the component do not affect it.
 */
package com.app.cornerstore.component;

import com.app.cornerstore.util.HttpSender;

import org.androidannotations.api.BackgroundExecutor;

class RemoteHistoryTask extends BackgroundExecutor.Task {

    final SearchComponent_ outer;
    private final String userId;
    private final HttpSender httpClient;

    @Override
    public void execute() {
        try {
            outer.superRemoteHistory(userId, httpClient);
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }

    RemoteHistoryTask(SearchComponent_ component, String id, int delay, String serial, String userId, HttpSender httpClient) {
        // The id, delay and serial are passed to BackgroundExecutor.Task unchanged.
        super(id, delay, serial);
        outer = component;
        this.userId = userId;
        this.httpClient = httpClient;
    }
}
