package com.app.cornerstore.component;

import com.app.cornerstore.entity.ResultBean;

class UploadCartTask implements Runnable {

    final OrderConfirmPage_ service;
    private final ResultBean result;

    UploadCartTask(OrderConfirmPage_ favorableserviceimpl, ResultBean resultbean) {
        super();
        service = favorableserviceimpl;
        result = resultbean;
    }

    @Override
    public void run() {
        service.superUiSubmitOrder(result);
    }
}
