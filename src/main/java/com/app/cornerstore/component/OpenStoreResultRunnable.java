/*
 * Holds the store-info submission ResultBean and, when run, passes it to the owner's superUi, so
 * navigation or the toast happens on the executing thread.
 */
package com.app.cornerstore.component;

import com.app.cornerstore.entity.ResultBean;

class OpenStoreResultRunnable implements Runnable{
	
	private final CompleteDataService_ owner;
    private final ResultBean result;

    OpenStoreResultRunnable(CompleteDataService_ owner, ResultBean result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        this.owner.superUi(this.result);
    }
}
