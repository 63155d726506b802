package com.app.cornerstore.activity;

class UploadPictureTask extends org.androidannotations.api.BackgroundExecutor.Task
{

    UploadPictureTask(UploadPictureActivity_ uploadpictureactivity_, String s, int i, String s1)
    {
        super(s, i, s1);
        activity = uploadpictureactivity_;
    }

    @Override
    public void execute()
    {
        try
        {
            UploadPictureActivity_.callSuperSubmitPicPath(activity);
            return;
        }
        catch(Throwable throwable)
        {
            // Failures, errors included, go to the default uncaught handler rather than being
            // lost. Nothing is rethrown.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }

    final UploadPictureActivity_ activity;
}
