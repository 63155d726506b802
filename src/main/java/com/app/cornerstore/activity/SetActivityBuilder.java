/*
 * Builds the launch intent for SetActivity_, which can carry an area id, a group id and a user id,
 * and starts it from a Context or an attached support Fragment.
 */
package com.app.cornerstore.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

public class SetActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<SetActivityBuilder>
{

    public SetActivityBuilder(Context context)
    {
    	super(context,SetActivity_.class);
    }
    public SetActivityBuilder(Fragment fragment)
    {        super(fragment.getActivity(), SetActivity_.class);
        this.fragment = fragment;
    }
    public SetActivityBuilder areaid(String areaid_)
    {
        // The key is lower-case "areaid"; the activity must read that exact key.
        return super.extra("areaid", areaid_);
    }

    public SetActivityBuilder spGroupId(int spgroupid_)
    {
        // The group id goes in as an int under "spGroupId", so the receiving side must use an int
        // getter.
        return super.extra("spGroupId", spgroupid_);
    }

    @Override
    public void startForResult(int requestCode)
    {
        if(fragment != null)
        {
            // When built from a fragment, the result returns to the fragment's onActivityResult.
            fragment.startActivityForResult(intent, requestCode);
        } else
        {
            super.startForResult(requestCode);
        }
    }

    public SetActivityBuilder userid(String userid_)
    {
        // Stored under "userid"; returns this builder so the extras can be chained before
        // starting.
        return super.extra("userid", userid_);
    }

    private Fragment fragment;
}
