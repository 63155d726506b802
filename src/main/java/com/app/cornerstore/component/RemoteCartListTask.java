/*
 * Background task that calls CartService_.superRemoteCartList with the area id, user id and
 * HttpSender it holds, and reports failures to the default uncaught-exception handler.
 */
package com.app.cornerstore.component;

import com.app.cornerstore.util.HttpSender;

import org.androidannotations.api.BackgroundExecutor;

class RemoteCartListTask extends BackgroundExecutor.Task {

	private final CartService_ owner;
    private final String areaid;
    private final String userid;
    private final HttpSender client;

    RemoteCartListTask(CartService_ owner, String id, int pause, String tag, String areaid, String userid, HttpSender httpSender) {
        // pause and tag fill BackgroundExecutor.Task's delay and serial arguments and are passed
        // through unchanged.
        super(id, pause, tag);
        this.owner = owner;
        this.areaid = areaid;
        this.userid = userid;
        this.client = httpSender;
    }

    @Override
    public void execute() {
        try {
            this.owner.superRemoteCartList(this.areaid, this.userid, this.client);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }

    }
}
