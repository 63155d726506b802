/*
 * Subclass of OrderSuccess that reads the "allprice" extra and binds the title, top frame and
 * price views. init_ runs before the base onCreate, so allPrice is set by the time the base shows
 * it. Each setContentView notifies onViewChanged, which binds the views.
 */
package com.app.cornerstore.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.cornerstore.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderSuccess_
    extends OrderSuccess
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swapped-in notifier receives init_'s registration and is replaced by the previous
        // one after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras();
    }

    private void readExtras() {
        // allPrice is written only when the key exists; a missing key or null bundle leaves it
        // null.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("allprice")) {
                allPrice = extras_.getString("allprice");
            }
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // The three view fields are null until one of these overloads runs and notifies
        // onViewChanged.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static OrderSuccessIntentBuilder intent(Context context) {
        return new OrderSuccessIntentBuilder(context);
    }

    public static OrderSuccessIntentBuilder intent(Fragment supportFragment) {
        return new OrderSuccessIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // super.onKeyDown is OrderSuccess's, which returns true for every key; below ECLAIR a
        // first back press still reaches onBackPressed before that.
        if ((SdkVersionHelper.getSdkInt() <(Build.VERSION_CODES.ECLAIR))&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        priceText = ((TextView) hasViews.findViewById(R.id.order_success_price));
        titleText = ((TextView) hasViews.findViewById(R.id.title_text));
        statusLayout = ((FrameLayout) hasViews.findViewById(R.id.top_frame_layout));
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Extras are read again so allPrice follows a replacement intent.
        super.setIntent(newIntent);
        readExtras();
    }

}
