/*
 * Holds the phone-login ResultBean and, when run, passes it to the owner's superUiPhoneAuth, so
 * the screen change or error display happens there.
 */
package com.app.cornerstore.component;

import com.app.cornerstore.entity.ResultBean;

class PhoneAuthResultRunnable implements Runnable {
	private final PhoneAuthService_ owner;
    private final ResultBean result;

    PhoneAuthResultRunnable(PhoneAuthService_ owner, ResultBean result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        this.owner.superUiPhoneAuth(this.result);
    }
}
