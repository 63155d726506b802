/*
 * Builds the launch intent for SelectPayActivity_, which carries order, user and delivery details
 * as extras, and starts it from a Context or an attached support Fragment.
 */
package com.app.cornerstore.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

public class SelectPayActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<SelectPayActivityBuilder>
{

    public SelectPayActivityBuilder(Context context)
    {
    	super(context,SelectPayActivity_.class);
    }
    public SelectPayActivityBuilder(Fragment fragment)
    {        super(fragment.getActivity(), SelectPayActivity_.class);
        this.fragment = fragment;
    }
    public SelectPayActivityBuilder alreadyOrderPrice(double alreadyOrderPrice)
    {
        // Stored as a double under "OrderPrice", a key that differs from the method name, so the
        // reader must use that key and a double getter.
        return super.extra("OrderPrice", alreadyOrderPrice);
    }

    public SelectPayActivityBuilder orderId(String orderId)
    {
        // The key is capitalised "OrderId", unlike the lower-case keys used for user fields here.
        return super.extra("OrderId", orderId);
    }

    public SelectPayActivityBuilder orderNum(String orderNum)
    {
        return super.extra("OrderNum", orderNum);
    }

    public SelectPayActivityBuilder orderType(int orderType)
    {
        // An int extra under the upper-case key "ORDER_TYPE", so the reader must use an int getter
        // with that key.
        return super.extra("ORDER_TYPE", orderType);
    }

    public SelectPayActivityBuilder sendType(String sendType)
    {
        // Passed as a String extra, so a numeric send type must be turned into text before this
        // call.
        return super.extra("sendType", sendType);
    }

    @Override
    public void startForResult(int requestCode)
    {
        if(fragment != null)
        {
            // A fragment-built launch returns the payment result to the fragment, not to its host
            // activity.
            fragment.startActivityForResult(intent, requestCode);
        } else
        {
            super.startForResult(requestCode);
        }
    }

    public SelectPayActivityBuilder userPhone(String userPhone)
    {
        return super.extra("userPhone", userPhone);
    }

    public SelectPayActivityBuilder userid(String userId)
    {
        return super.extra("userid", userId);
    }

    /**
     * Stored under the all-lower-case key "userremark"; returns this builder for chaining.
     */
    public SelectPayActivityBuilder userremark(String userRemark)
    {
        return super.extra("userremark", userRemark);
    }

    private Fragment fragment;
}
