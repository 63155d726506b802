package com.app.cornerstore.component;

import com.app.cornerstore.entity.ResultBean;

class SubmitOrderResultRunnable implements Runnable {

    final OrderConfirmPage_ service;
    private final ResultBean result;

    SubmitOrderResultRunnable(OrderConfirmPage_ favorableserviceimpl, ResultBean resultbean) {
        super();
        service = favorableserviceimpl;
        result = resultbean;
    }

    @Override
    public void run() {
        service.superUiSubmitOrder(result);
    }
}
