package com.app.cornerstore.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Each flag is a boolean extra. A flag never set is absent from the intent, which leaves the
 * default to the reader.
 */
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
    public UploadPictureActivityBuilder businessLicensePic(boolean flag)
    {
        return super.extra("businessLicensePic", flag);
    }

    public UploadPictureActivityBuilder idcartDownPic(boolean flag)
    {
        return super.extra("idcartDownPic", flag);
    }

    public UploadPictureActivityBuilder idcartUpPic(boolean flag)
    {
        return super.extra("idcartUpPic", flag);
    }

    @Override
    public void startForResult(int i)
    {
        if(fragment != null)
        {
            // When built from a fragment, the result goes to that fragment's onActivityResult.
            fragment.startActivityForResult(intent, i);
        } else
        {
            super.startForResult(i);
        }
    }

    private Fragment fragment;
}
