/*
 * Holds a captcha-request ResultBean and, when run, hands it to the owner's superUiNoteAuth on the
 * executing thread.
 */
package com.app.cornerstore.component;

import com.app.cornerstore.entity.ResultBean;

class NoteAuthResultRunnable implements Runnable{
	
	private final PhoneAuthService_ owner;
    private final ResultBean result;

    NoteAuthResultRunnable(PhoneAuthService_ owner, ResultBean result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        this.owner.superUiNoteAuth(this.result);
    }
}
