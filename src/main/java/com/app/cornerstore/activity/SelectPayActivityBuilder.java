package com.app.cornerstore.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Builds the intent that opens SelectPayActivity_. Each setter stores one extra under a fixed,
 * case-sensitive key and returns the builder for chaining.
 */
public class SelectPayActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<SelectPayActivityBuilder>
{

    public SelectPayActivityBuilder(Context context)
    {
    	super(context,SelectPayActivity_.class);
    }
    /**
     * The fragment must be attached, because its activity is taken as the context.
     */
    public SelectPayActivityBuilder(Fragment fragment)
    {        super(fragment.getActivity(), SelectPayActivity_.class);
        this.fragment = fragment;
    }
    /**
     * Stored under "OrderPrice", which is not the method's own name.
     */
    public SelectPayActivityBuilder alreadyOrderPrice(double alreadyorderprice_)
    {
        return super.extra("OrderPrice", alreadyorderprice_);
    }

    public SelectPayActivityBuilder orderId(String orderid_)
    {
        return super.extra("OrderId", orderid_);
    }

    public SelectPayActivityBuilder orderNum(String ordernum_)
    {
        return super.extra("OrderNum", ordernum_);
    }

    public SelectPayActivityBuilder orderType(int ordertype_)
    {
        return super.extra("ORDER_TYPE", ordertype_);
    }

    public SelectPayActivityBuilder sendType(String sendtype_)
    {
        return super.extra("sendType", sendtype_);
    }

    @Override
    public void startForResult(int i)
    {
        // Started from a fragment, the result returns to the fragment's onActivityResult, not the
        // activity's.
        if(fragment != null)
        {
            fragment.startActivityForResult(intent, i);
        } else
        {
            super.startForResult(i);
        }
    }

    public SelectPayActivityBuilder userPhone(String userphone_)
    {
        return super.extra("userPhone", userphone_);
    }

    public SelectPayActivityBuilder userid(String userid_)
    {
        return super.extra("userid", userid_);
    }

    public SelectPayActivityBuilder userremark(String userremark_)
    {
        return super.extra("userremark", userremark_);
    }

    private Fragment fragment;
}
