package com.app.cornerstore.component;

import com.app.cornerstore.entity.AffirmOrderEntity;

class PayloadTask implements Runnable {

    final FavorableServiceImpl service;
    private final AffirmOrderEntity payload;

    PayloadTask(FavorableServiceImpl favorableserviceimpl, AffirmOrderEntity affirmorderentity) {
        super();
        service = favorableserviceimpl;
        payload = affirmorderentity;
    }

    @Override
    public void run() {
        service.superUiAffirmOrder(payload);
    }
}
