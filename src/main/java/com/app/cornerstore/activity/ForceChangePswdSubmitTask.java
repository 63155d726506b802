/*
 * Background task that holds the password-change inputs. When the executor runs it, it passes them
 * to the activity's static callSuperRemoteProceChangePswd. The id, delay and serial go to
 * BackgroundExecutor.Task, which uses them to schedule, cancel and serialize tasks.
 */
package com.app.cornerstore.activity;

import org.androidannotations.api.BackgroundExecutor;

class ForceChangePswdSubmitTask extends BackgroundExecutor.Task
{

    final ForceChangePswdActivity_ activity;
    private final String strength;
    private final String mobile;
    private final String verifyPassword;
    private final String password;

    ForceChangePswdSubmitTask(ForceChangePswdActivity_ activity, String id, int delay, String serial, String mobile, String password, String verifyPassword, String strength) {
        super(id, delay, serial);
        this.activity = activity;
        this.mobile = mobile;
        this.password = password;
        this.verifyPassword = verifyPassword;
        this.strength = strength;
    }

    @Override
    public void execute() {
        try {
            ForceChangePswdActivity_.callSuperRemoteProceChangePswd(activity, mobile, password, verifyPassword, strength);
        }
        catch (Throwable throwable) {
            // Any throwable is handed to the default uncaught-exception handler, so a failure on
            // the worker thread is not silently lost inside the executor.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
