package com.app.cornerstore.activity;

class UploadPictureFinishRunnable
        implements Runnable
{

    UploadPictureFinishRunnable(UploadPictureActivity uploadpictureactivity)
    {
        activity = uploadpictureactivity;
    }

    @Override
    public void run()
    {
        activity.finish();
        // Called after finish so that these animations apply to closing this screen.
        activity.overridePendingTransition(0x7f04000c, 0x7f040012);
    }

    final UploadPictureActivity activity;
}
