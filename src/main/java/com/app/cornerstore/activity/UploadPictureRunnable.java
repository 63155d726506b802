/*
 * Hands a ResultBean about a picture path back to the upload activity, holding both references
 * unchanged until run is called.
 */
package com.app.cornerstore.activity;

import com.app.cornerstore.entity.ResultBean;

/**
 * Defers UploadPictureActivity_.callSuperUiPicPath with the captured result to whichever thread runs
 * this.
 */
class UploadPictureRunnable
        implements Runnable
{

    UploadPictureRunnable(UploadPictureActivity_ activity, ResultBean result)
    {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run()
    {
        UploadPictureActivity_.callSuperUiPicPath(activity, result);
    }

    final UploadPictureActivity_ activity;
    private final ResultBean result;
}
