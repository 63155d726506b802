/*
 * Background task that calls outer.superRemoteHot with the area id and HTTP sender fixed at
 * construction, so later changes on the component do not affect it.
 */
package com.app.cornerstore.component;

import com.app.cornerstore.util.HttpSender;

import org.androidannotations.api.BackgroundExecutor;

class RemoteHotTask extends BackgroundExecutor.Task {

    final SearchComponent_ outer;
    private final String areaId;
    private final HttpSender httpClient;

    @Override
    public void execute() {
        try {
            outer.superRemoteHot(areaId, httpClient);
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }

    RemoteHotTask(SearchComponent_ component, String id, int delay, String serial, String areaId, HttpSender httpClient) {
        // The id, delay and serial are passed to BackgroundExecutor.Task unchanged.
        super(id, delay, serial);
        outer = component;
        this.areaId = areaId;
        this.httpClient = httpClient;
    }
}
