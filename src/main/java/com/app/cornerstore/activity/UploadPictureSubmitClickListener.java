/*
 * Click listener that passes each tap to the upload activity's submitPicture method, whichever
 * view was clicked.
 */
package com.app.cornerstore.activity;

import android.view.View;

class UploadPictureSubmitClickListener
        implements android.view.View.OnClickListener
{

    UploadPictureSubmitClickListener(UploadPictureActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.submitPicture();
    }

    final UploadPictureActivity_ activity;
}
