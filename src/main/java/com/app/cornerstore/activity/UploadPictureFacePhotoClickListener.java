/*
 * Click listener that passes each tap to the upload activity's addFacePhoto method and ignores the
 * view.
 */
package com.app.cornerstore.activity;

import android.view.View;

class UploadPictureFacePhotoClickListener
        implements android.view.View.OnClickListener
{

    UploadPictureFacePhotoClickListener(UploadPictureActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.addFacePhoto();
    }

    final UploadPictureActivity_ activity;
}
