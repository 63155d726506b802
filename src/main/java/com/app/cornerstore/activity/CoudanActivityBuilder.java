/*
 * Builds the launch intent for CoudanActivity_, which can carry a spId extra, and starts it from a
 * Context or an attached support Fragment.
 */
package com.app.cornerstore.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

public class CoudanActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<CoudanActivityBuilder>
{

    public CoudanActivityBuilder(Context context)
    {
    	super(context,CoudanActivity_.class);
    }
    public CoudanActivityBuilder(Fragment fragment)
    {        super(fragment.getActivity(), CoudanActivity_.class);
        this.fragment = fragment;
    }
    public CoudanActivityBuilder spId(String spId)
    {
        // Stored under the exact key "spId", which the receiving activity must read back; returns
        // this builder so calls can be chained.
        return super.extra("spId", spId);
    }

    @Override
    public void startForResult(int requestCode)
    {
        // A fragment-built launch delivers the result to the fragment rather than to its host
        // activity.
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
