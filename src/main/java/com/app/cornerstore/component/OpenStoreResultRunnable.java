package com.app.cornerstore.component;

import com.app.cornerstore.entity.ResultBean;

class OpenStoreResultRunnable implements Runnable{
	
	private final ManagerC owner;
    private final ResultBean result;

    OpenStoreResultRunnable(ManagerC owner, ResultBean result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        this.owner.superUi(this.result);
    }
}
