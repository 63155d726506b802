/*
 * Runs the owner's superRemetePhoneAuth as a BackgroundExecutor.Task, with the mobile, captcha,
 * recommendNum, salesman and HttpSender captured at construction, so the verification request
 * happens on the executor's thread rather than the caller's.
 */
package com.app.cornerstore.component;

import com.app.cornerstore.util.HttpSender;

import org.androidannotations.api.BackgroundExecutor;

class PhoneAuthTask extends BackgroundExecutor.Task{
	
	private final PhoneAuthService_ owner;
    private final String mobile;
    private final String authCode;
    private final String recommendNum;
    private final String salesman;
    private final HttpSender client;

    PhoneAuthTask(PhoneAuthService_ owner, String id, int pause, String tag, String mobile, String authCode, String recommendNum, String salesman, HttpSender client) {
        // id, pause and tag go to the BackgroundExecutor.Task base, which uses them to identify,
        // delay and serialise the task. The remaining values are kept final for the later execute
        // call.
        super(id, pause, tag);
        this.owner = owner;
        this.mobile = mobile;
        this.authCode = authCode;
        this.recommendNum = recommendNum;
        this.salesman = salesman;
        this.client = client;
    }

    @Override
    public void execute() {
        try {
            this.owner.superRemetePhoneAuth(this.mobile, this.authCode, this.recommendNum, this.salesman, this.client);
        } catch (Throwable e) {
            // Any Throwable from the request is passed to the default uncaught-exception handler
            // rather than propagating out of execute.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
