package com.app.cornerstore.component;

import com.app.cornerstore.util.HttpSender;

import org.androidannotations.api.BackgroundExecutor;

class RemoteAffirmOrderTask extends BackgroundExecutor.Task {

    final OrderConfirmPage_ service;
    private final String  first;
    private final String second;
    private final HttpSender  requester;

    RemoteAffirmOrderTask(OrderConfirmPage_ favorableserviceimpl
                   , String runnable, int i, String tag, String s1, String s2, HttpSender serviceable) {
        super(runnable, i, tag);
        service = favorableserviceimpl;
        first = s1;
        second = s2;
        requester = serviceable;
    }

    @Override
    public void execute() {
        try {
            service.superRemoteAffirmOrder(first, second, requester);
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
