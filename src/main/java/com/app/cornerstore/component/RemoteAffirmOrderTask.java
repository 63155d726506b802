/*
 * Background task that calls OrderConfirmPage_.superRemoteAffirmOrder with the area id, user id
 * and HttpSender captured at construction.
 */
package com.app.cornerstore.component;

import com.app.cornerstore.util.HttpSender;

import org.androidannotations.api.BackgroundExecutor;

class RemoteAffirmOrderTask extends BackgroundExecutor.Task {

    final OrderConfirmPage_ service;
    private final String areaId;
    private final String userId;
    private final HttpSender  requester;

    RemoteAffirmOrderTask(OrderConfirmPage_ component
                   , String id, int delay, String serial, String areaId, String userId, HttpSender httpSender) {
        // id, delay and serial go to BackgroundExecutor.Task. OrderConfirmPage_ passes a delay of
        // 0, so the task runs as soon as a worker picks it up.
        super(id, delay, serial);
        service = component;
        this.areaId = areaId;
        this.userId = userId;
        requester = httpSender;
    }

    @Override
    public void execute() {
        try {
            service.superRemoteAffirmOrder(areaId, userId, requester);
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
