/*
 * Background task that holds one order submission's arguments and, when the executor runs it,
 * calls the component's superRemoteSubmitOrder with them. The constructor packs the ten strings
 * into an array in parameter order, and execute unpacks them by index, so the two orders must stay
 * in step.
 */
package com.app.cornerstore.component;

import com.app.cornerstore.util.HttpSender;

import org.androidannotations.api.BackgroundExecutor;

class SubmitOrderTask extends BackgroundExecutor.Task {

    final OrderConfirmPage_ service;
    private final String[] values;
    private final HttpSender requester;

    SubmitOrderTask(OrderConfirmPage_ component, String id, int delay, String serial, String userTel,
                        String userId, String consignee, String userRemark, String supportMethod, String storeName,
                        String sendType, String sendTime, String mobile, String address, HttpSender httpSender) {
        super(id, delay, serial);
        service = component;
        values = new String[] {userTel, userId, consignee, userRemark, supportMethod, storeName, sendType, sendTime,
                mobile, address};
        requester = httpSender;
    }

    @Override
    public void execute() {
        try {
            service.superRemoteSubmitOrder(values[0], values[1], values[2], values[3], values[4], values[5],
                    values[6], values[7], values[8], values[9], requester);
        } catch (Throwable throwable) {
            // Failures go to the default uncaught exception handler instead of being lost on the
            // executor thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
