package com.app.cornerstore.component;

import com.app.cornerstore.util.HttpSender;

import org.androidannotations.api.BackgroundExecutor;

class SubmitOrderTask extends BackgroundExecutor.Task {

    final OrderConfirmPage_ service;
    private final String[] values;
    private final HttpSender requester;

    SubmitOrderTask(OrderConfirmPage_ favorableserviceimpl, String runnable, int i, String tag, String s1,
                        String s2, String s3, String s4, String s5, String s6, String s7, String s8, String s9,
                        String s10, HttpSender serviceable) {
        super(runnable, i, tag);
        service = favorableserviceimpl;
        values = new String[] {s1, s2, s3, s4, s5, s6, s7, s8, s9, s10};
        requester = serviceable;
    }

    @Override
    public void execute() {
        try {
            service.superRemoteSubmitOrder(values[0], values[1], values[2], values[3], values[4], values[5],
                    values[6], values[7], values[8], values[9], requester);
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
