/*
 * Click listener that sends each tap to the upload activity's addBusinessPhoto method, whichever
 * view was clicked.
 */
package com.app.cornerstore.activity;

import android.view.View;

class UploadPictureBusinessPhotoClickListener
        implements android.view.View.OnClickListener
{

    UploadPictureBusinessPhotoClickListener(UploadPictureActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.addBusinessPhoto();
    }

    final UploadPictureActivity_ activity;
}
