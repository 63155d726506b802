/*
 * Subclass of OrderDetailsActivity that fills its bean and extra fields, binds the title view and
 * the back click, and keeps the extras in step with the intent. onCreate runs init_ before the
 * base onCreate, so network, orderService and the extras are set when the base code uses them.
 * setContentView then triggers onViewChanged to bind the views.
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
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.helper.NetworkHelper_;
import com.app.cornerstore.helper.StringResources_;
import com.app.cornerstore.helper.ToastHelper_;
import com.app.cornerstore.component.OrderBean_;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderDetailsActivity_
    extends OrderDetailsActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener in init_ attaches to whatever notifier is current, so
        // onViewChangedNotifier_ is installed first and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        messages = StringResources_.getInstance_(this);
        network = NetworkHelper_.getInstance_(this);
        toaster = ToastHelper_.getInstance_(this);
        orderService = OrderBean_.getInstance_(this);
        readExtras();
    }

    private void readExtras() {
        // A key overwrites its field only when present: a missing "page" leaves pageIndex at 0, a
        // missing "id" or "orderid" leaves the string null, and a null bundle changes nothing.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("page")) {
                pageIndex = extras_.getInt("page");
            }
            if (extras_.containsKey("id")) {
                orderNumber = extras_.getString("id");
            }
            if (extras_.containsKey("orderid")) {
                orderCode = extras_.getString("orderid");
            }
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // titleText stays null until this notification binds it, so it is usable only after the
        // content view is set.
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

    public static OrderDetailsIntentBuilder intent(Context context) {
        return new OrderDetailsIntentBuilder(context);
    }

    public static OrderDetailsIntentBuilder intent(Fragment supportFragment) {
        return new OrderDetailsIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Below ECLAIR a first back press is sent to onBackPressed, and the key still goes to
        // super.onKeyDown.
        if ((SdkVersionHelper.getSdkInt() <(Build.VERSION_CODES.ECLAIR))&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleText = ((TextView) hasViews.findViewById(R.id.title_text));
        {
            View view = hasViews.findViewById(R.id.top_frame_layout);
            if (view!= null) {
                // A click on top_frame_layout goes to OrderDetailsBackListener, built with this
                // activity.
                view.setOnClickListener(new OrderDetailsBackListener(this));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // super.setIntent makes getIntent return the new intent, so re-reading makes the fields
        // follow it; keys absent from it keep their old values.
        super.setIntent(newIntent);
        readExtras();
    }

}
