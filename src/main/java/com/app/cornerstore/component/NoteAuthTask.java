/*
 * Wraps the owner's superRemoteNoteAuth call, with the captured mobile and HttpSender, as a
 * BackgroundExecutor.Task, so the captcha request runs off the caller's thread.
 */
package com.app.cornerstore.component;

import com.app.cornerstore.util.HttpSender;

import org.androidannotations.api.BackgroundExecutor;

class NoteAuthTask extends BackgroundExecutor.Task{
	
	private final PhoneAuthService_ owner;
    private final String mobile;
    private final HttpSender client;

    NoteAuthTask(PhoneAuthService_ owner, String id, int pause, String tag, String mobile, HttpSender client) {
        // id, pause and tag go to the BackgroundExecutor.Task base, which uses them to identify,
        // delay and serialise the task.
        super(id, pause, tag);
        this.owner = owner;
        this.mobile = mobile;
        this.client = client;
    }

    @Override
    public void execute() {
        try {
            this.owner.superRemoteNoteAuth(this.mobile, this.client);
        } catch (Throwable e) {
            // Any failure is passed to the default uncaught-exception handler instead of escaping
            // execute.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
