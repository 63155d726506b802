package com.app.cornerstore.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Builds the intent for StartActivity_, which takes no extras.
 */
public class StartActivityBuilder extends org.androidannotations.a.a.a_2<StartActivityBuilder>
{

    public StartActivityBuilder(Context context)
    {
    	super(context,StartActivity_.class);
    }
    public StartActivityBuilder(Fragment fragment)
    {        super(fragment.getActivity(), StartActivity_.class);
        this.fragment = fragment;
    }
    @Override
    public void startForResult(int i)
    {
        if(fragment != null)
        {
            // When built from a fragment, the result is routed to that fragment.
            fragment.startActivityForResult(b, i);
        } else
        {
            super.startForResult(i);
        }
    }

    private Fragment fragment;
}
