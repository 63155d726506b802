/*
 * Builds the launch intent for CreatOrderActivity_, carrying area and user ids as String extras,
 * and starts it from a Context or an attached support Fragment.
 */
package com.app.cornerstore.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

public class CreatOrderActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<CreatOrderActivityBuilder>
{

    public CreatOrderActivityBuilder(Context context)
    {
    	super(context,CreatOrderActivity_.class);
    }
    public CreatOrderActivityBuilder(Fragment fragment)
    {        super(fragment.getActivity(), CreatOrderActivity_.class);
        this.fragment = fragment;
    }
    public CreatOrderActivityBuilder areaid(String areaId)
    {
        // The key is lower-case "areaid", although the parameter is areaId, so readers must use
        // that exact spelling.
        return super.extra("areaid", areaId);
    }

    @Override
    public void startForResult(int requestCode)
    {
        // When built from a fragment, the result returns to the fragment's onActivityResult
        // instead of the host activity.
        if(fragment != null)
        {
            fragment.startActivityForResult(intent, requestCode);
        } else
        {
            super.startForResult(requestCode);
        }
    }

    public CreatOrderActivityBuilder userid(String userId)
    {
        // Stored under the lower-case key "userid"; returns this builder so calls can be chained.
        return super.extra("userid", userId);
    }

    private Fragment fragment;
}
