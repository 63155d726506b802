package com.app.cornerstore.activity;

import com.app.cornerstore.entity.ResultBean;

/**
 * The index is fixed at construction, so each pending update keeps its own result and index.
 */
class UploadPictureIndexRunnable
        implements Runnable
{

    UploadPictureIndexRunnable(UploadPictureActivity_ uploadpictureactivity_, ResultBean resultbean, int i)
    {
        activity = uploadpictureactivity_;
        result = resultbean;
        index = i;
    }

    @Override
    public void run()
    {
        UploadPictureActivity_.callSuperUiUploadPhoto(activity, result, index);
    }

    final UploadPictureActivity_ activity;
    private final int index;
    private final ResultBean result;
}
