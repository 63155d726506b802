/*
 * Background task, scheduled by id, delay and serial through BackgroundExecutor, that uploads one
 * photo path with its upload code away from the calling thread.
 */
package com.app.cornerstore.activity;

class UploadPictureParamTask extends org.androidannotations.api.BackgroundExecutor.Task
{

    UploadPictureParamTask(UploadPictureActivity_ activity, String id, int delay, String serial, String path, int uploadPhotoCode)
    {
        // The id, delay and serial go to the executor's task base, which uses them to schedule and
        // group this upload.
        super(id, delay, serial);
        this.activity = activity;
        this.path = path;
        this.uploadPhotoCode = uploadPhotoCode;
    }

    @Override
    public void execute()
    {
        try
        {
            // The path and upload code are captured at construction, so each queued task submits its
            // own pair.
            UploadPictureActivity_.callSuperUploadPhoto(activity, path, uploadPhotoCode);
        }
        catch(Throwable throwable)
        {
            // Any throwable from the upload goes to the default uncaught-exception handler on the
            // current thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }

    final UploadPictureActivity_ activity;
    private final int uploadPhotoCode;
    private final String path;
}
