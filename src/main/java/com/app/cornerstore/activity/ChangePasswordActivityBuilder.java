/*
 * Builds the launch intent for ChangePasswordActivity_ and starts it from either a Context or a
 * support Fragment, so that a result can return to whichever caller asked for it.
 */
package com.app.cornerstore.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

public class ChangePasswordActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<ChangePasswordActivityBuilder>
{

    public ChangePasswordActivityBuilder(Context context)
    {
    	super(context,ChangePasswordActivity_.class);
    }
    /**
     * The fragment must be attached, because its host activity supplies the context for the
     * intent.
     */
    public ChangePasswordActivityBuilder(Fragment fragment)
    {        super(fragment.getActivity(), ChangePasswordActivity_.class);
        this.fragment = fragment;
    }
    @Override
    public void startForResult(int requestCode)
    {
        // Starting through the fragment sends the result to the fragment's onActivityResult;
        // otherwise the superclass starts from the context.
        if(fragment != null)
        {
            fragment.startActivityForResult(intent, requestCode);
        } else
        {
            super.startForResult(requestCode);
        }
    }

    private Fragment fragment;
}
