package com.app.cornerstore.activity;

import com.app.cornerstore.entity.ResultBean;

/**
 * The upload code is fixed at construction, so each pending update keeps its own result and code.
 */
class UploadPictureIndexRunnable
        implements Runnable
{

    UploadPictureIndexRunnable(UploadPictureActivity_ activity, ResultBean result, int uploadPhotoCode)
    {
        this.activity = activity;
        this.result = result;
        this.uploadPhotoCode = uploadPhotoCode;
    }

    @Override
    public void run()
    {
        UploadPictureActivity_.callSuperUiUploadPhoto(activity, result, uploadPhotoCode);
    }

    final UploadPictureActivity_ activity;
    private final int uploadPhotoCode;
    private final ResultBean result;
}
