/*
 * Click listener that passes every tap on its view to the upload activity's back method.
 */
package com.app.cornerstore.activity;

import android.view.View;

class UploadPictureBackClickListener
        implements android.view.View.OnClickListener
{

    UploadPictureBackClickListener(UploadPictureActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.back();
    }

    final UploadPictureActivity_ activity;
}
