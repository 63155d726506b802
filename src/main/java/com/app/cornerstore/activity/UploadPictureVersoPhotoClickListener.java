/*
 * Click listener that sends each tap to the upload activity's addVersoPhoto method and keeps only
 * the activity reference.
 */
package com.app.cornerstore.activity;

import android.view.View;

class UploadPictureVersoPhotoClickListener
        implements android.view.View.OnClickListener
{

    UploadPictureVersoPhotoClickListener(UploadPictureActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.addVersoPhoto();
    }

    final UploadPictureActivity_ activity;
}
