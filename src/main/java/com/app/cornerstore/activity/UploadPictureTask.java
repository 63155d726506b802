/*
 * Background task, scheduled by id, delay and serial through BackgroundExecutor, that submits the
 * activity's picture paths away from the calling thread.
 */
package com.app.cornerstore.activity;

class UploadPictureTask extends org.androidannotations.api.BackgroundExecutor.Task
{

    UploadPictureTask(UploadPictureActivity_ activity, String id, int delay, String serial)
    {
        super(id, delay, serial);
        this.activity = activity;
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
            // Any throwable from the submission is passed to the default uncaught-exception
            // handler on the current thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }

    final UploadPictureActivity_ activity;
}
