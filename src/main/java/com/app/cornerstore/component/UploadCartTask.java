package com.app.cornerstore.component;

import com.app.cornerstore.entity.ResultBean;

class UploadCartTask implements Runnable {

    final FavorableServiceImpl service;
    private final ResultBean result;

    UploadCartTask(FavorableServiceImpl favorableserviceimpl, ResultBean resultbean) {
        super();
        service = favorableserviceimpl;
        result = resultbean;
    }

    @Override
    public void run() {
        service.superUiSubmitOrder(result);
    }
}
