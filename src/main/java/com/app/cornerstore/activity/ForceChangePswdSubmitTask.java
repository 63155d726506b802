package com.app.cornerstore.activity;

import org.androidannotations.api.BackgroundExecutor;

class ForceChangePswdSubmitTask extends BackgroundExecutor.Task
{

    final ForceChangePswdActivity_ activity;
    private final String confirmPassword;
    private final String mobile;
    private final String newPassword;
    private final String oldPassword;

    ForceChangePswdSubmitTask(ForceChangePswdActivity_ forcechangepswdactivity_, String s, int i, String s1, String s2, String s3, String s4, String s5) {
        super(s, i, s1);
        this.activity = forcechangepswdactivity_;
        mobile = s2;
        oldPassword = s3;
        newPassword = s4;
        confirmPassword = s5;
    }

    @Override
    public void execute() {
        try {
            ForceChangePswdActivity_.callSuperRemoteProceChangePswd(activity, mobile, oldPassword, newPassword, confirmPassword);
        }
        catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
