/*
 * Builds the launch intent for ShopCartActivity_, carrying area and user ids as String extras, and
 * starts it from a Context or an attached support Fragment.
 */
package com.app.cornerstore.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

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
    public ShopCartActivityBuilder areaid(String areaId)
    {
        // The key is lower-case "areaid", not the camel-case parameter name, and the reader must
        // match it exactly.
        return super.extra("areaid", areaId);
    }

    @Override
    public void startForResult(int requestCode)
    {
        if(fragment != null)
        {
            // A fragment-built launch delivers the cart result to the fragment rather than to the
            // host activity.
            fragment.startActivityForResult(intent, requestCode);
        } else
        {
            super.startForResult(requestCode);
        }
    }

    public ShopCartActivityBuilder userid(String userId)
    {
        // Stored under "userid"; returns this builder so calls can be chained.
        return super.extra("userid", userId);
    }

    private Fragment fragment;
}
