/*
 * When run, hands the stored ResultBean to OrderConfirmPage_'s superUiSubmitOrder, so posting this
 * to a handler delivers that result on the handler's thread.
 */
package com.app.cornerstore.component;

import com.app.cornerstore.entity.ResultBean;

class SubmitOrderResultRunnable implements Runnable {

    final OrderConfirmPage_ service;
    private final ResultBean result;

    SubmitOrderResultRunnable(OrderConfirmPage_ component, ResultBean result) {
        super();
        service = component;
        this.result = result;
    }

    @Override
    public void run() {
        service.superUiSubmitOrder(result);
    }
}
