package com.app.cornerstore.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Builds the intent for ShopCartActivity_. The "areaid" and "userid" keys must match the reader
 * exactly, including case.
 */
public class ShopCartActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<ShopCartActivityBuilder>
{

    public ShopCartActivityBuilder(Context context)
    {
    	super(context,ShopCartActivity_.class);
    }
    public ShopCartActivityBuilder(Fragment fragment)
    {        super(fragment.getActivity(), ShopCartActivity_.class);
        this.fragment = fragment;
    }
    public ShopCartActivityBuilder areaid(String areaid_)
    {
        return super.extra("areaid", areaid_);
    }

    @Override
    public void startForResult(int i)
    {
        // When built from a fragment, the fragment receives the result.
        if(fragment != null)
        {
            fragment.startActivityForResult(intent, i);
        } else
        {
            super.startForResult(i);
        }
    }

    public ShopCartActivityBuilder userid(String userid_)
    {
        return super.extra("userid", userid_);
    }

    private Fragment fragment;
}
