package com.app.cornerstore.component;

import com.app.cornerstore.util.HttpSender;

import org.androidannotations.api.BackgroundExecutor;

class RemoteFavorableTask extends BackgroundExecutor.Task {

    final OrderConfirmPage_ service;
    private final int sourceId;
    private final int  count;
    private final String specialId;
    private final String specification;
    private final HttpSender  requester;

    RemoteFavorableTask(OrderConfirmPage_ favorableserviceimpl, String runnable, int i, String tag, int sourceId,
                  String s1, String s2, HttpSender serviceable, int i1) {
        super(runnable, i, tag);
        service = favorableserviceimpl;
        this.sourceId = sourceId;
        specialId = s1;
        specification = s2;
        requester = serviceable;
        count = i1;
    }

    @Override
    public void execute() {
        try {
            service.superRemoteFavorable(sourceId, specialId, specification, requester, count);
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
