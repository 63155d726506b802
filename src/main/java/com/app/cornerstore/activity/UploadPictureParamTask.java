package com.app.cornerstore.activity;

class UploadPictureParamTask extends org.androidannotations.api.BackgroundExecutor.Task
{

    UploadPictureParamTask(UploadPictureActivity_ uploadpictureactivity_, String s, int i, String s1, String s2, int j)
    {
        super(s, i, s1);
        activity = uploadpictureactivity_;
        value = s2;
        position = j;
    }

    @Override
    public void execute()
    {
        try
        {
            // The value and position are captured at construction, so each queued task submits its
            // own pair.
            UploadPictureActivity_.callSuperUploadPhoto(activity, value, position);
        }
        catch(Throwable throwable)
        {
            // Any throwable goes to the default uncaught handler and is not rethrown.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }

    final UploadPictureActivity_ activity;
    private final int position;
    private final String value;
}
