/*
 * Builds the launch intent for UploadPictureActivity_, whose three boolean extras say which
 * pictures apply, and starts it from a Context or an attached support Fragment.
 */
package com.app.cornerstore.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

public class UploadPictureActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<UploadPictureActivityBuilder>
{

    public UploadPictureActivityBuilder(Context context)
    {
    	super(context,UploadPictureActivity_.class);
    }
    public UploadPictureActivityBuilder(Fragment fragment)
    {        super(fragment.getActivity(), UploadPictureActivity_.class);
        this.fragment = fragment;
    }
    public UploadPictureActivityBuilder businessLicensePic(boolean businessLicensePic)
    {
        // A boolean extra under "businessLicensePic"; the reader must use a boolean getter with
        // that exact key.
        return super.extra("businessLicensePic", businessLicensePic);
    }

    public UploadPictureActivityBuilder idcartDownPic(boolean idcartDownPic)
    {
        // Stored under "idcartDownPic", spelled as in the method name, so the activity must use
        // the same spelling.
        return super.extra("idcartDownPic", idcartDownPic);
    }

    public UploadPictureActivityBuilder idcartUpPic(boolean idcartUpPic)
    {
        // Boolean extra under "idcartUpPic"; returns this builder for chaining.
        return super.extra("idcartUpPic", idcartUpPic);
    }

    @Override
    public void startForResult(int requestCode)
    {
        if(fragment != null)
        {
            // When built from a fragment, the upload result returns to the fragment rather than to
            // its host activity.
            fragment.startActivityForResult(intent, requestCode);
        } else
        {
            super.startForResult(requestCode);
        }
    }

    private Fragment fragment;
}
