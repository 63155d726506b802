/*
 * Click listener that hands each tap to the order activity's submitOrder method and ignores the
 * clicked view.
 */
package com.app.cornerstore.activity;

import android.view.View;

class CreatOrderSubmitClickListener
        implements android.view.View.OnClickListener
{

    CreatOrderSubmitClickListener(CreatOrderActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.submitOrder();
    }

    final CreatOrderActivity_ activity;
}
