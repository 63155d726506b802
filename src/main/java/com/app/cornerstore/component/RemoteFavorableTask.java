/*
 * Background task that calls OrderConfirmPage_.superRemoteFavorable with the group id, pay type,
 * order price, HttpSender and support method captured at construction.
 */
package com.app.cornerstore.component;

import com.app.cornerstore.util.HttpSender;

import org.androidannotations.api.BackgroundExecutor;

class RemoteFavorableTask extends BackgroundExecutor.Task {

    final OrderConfirmPage_ service;
    private final int spGroupId;
    private final int supportMethod;
    private final String payType;
    private final String orderPrice;
    private final HttpSender  requester;

    /**
     * spGroupId leads and supportMethod comes after the HttpSender, in both this constructor and
     * superRemoteFavorable. The two ints could be swapped at a call site without a compile error.
     */
    RemoteFavorableTask(OrderConfirmPage_ component, String id, int delay, String serial, int spGroupId,
                  String payType, String orderPrice, HttpSender httpSender, int supportMethod) {
        super(id, delay, serial);
        service = component;
        this.spGroupId = spGroupId;
        this.payType = payType;
        this.orderPrice = orderPrice;
        requester = httpSender;
        this.supportMethod = supportMethod;
    }

    @Override
    public void execute() {
        try {
            service.superRemoteFavorable(spGroupId, payType, orderPrice, requester, supportMethod);
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
