package com.app.cornerstore.component;

import com.app.cornerstore.entity.AffirmOrderEntity;

class AffirmOrderResultRunnable implements Runnable {

    final OrderConfirmPage_ service;
    private final AffirmOrderEntity payload;

    AffirmOrderResultRunnable(OrderConfirmPage_ favorableserviceimpl, AffirmOrderEntity affirmorderentity) {
        super();
        service = favorableserviceimpl;
        payload = affirmorderentity;
    }

    @Override
    public void run() {
        service.superUiAffirmOrder(payload);
    }
}
