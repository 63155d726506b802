/*
 * Subclass of the about screen that wires its annotated fields and click handler at runtime.
 * onCreate makes its own view-change notifier current while the parent onCreate runs, so the
 * listener registration in init_ lands on it. Every setContentView override then fires
 * onViewChanged, which looks up the title and version views and hooks the back button. It also
 * offers intent builders and routes the back key to onBackPressed on very old platforms.
 */
package com.app.cornerstore.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.cornerstore.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AboutBabyActivity_
    extends AboutBabyActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is current only during the parent onCreate; the previous
        // notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        init_((savedInstanceState));
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    public static AboutBabyActivityIntentBuilder intent(Context context) {
        return new AboutBabyActivityIntentBuilder(context);
    }

    public static AboutBabyActivityIntentBuilder intent(Fragment supportFragment) {
        return new AboutBabyActivityIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below Eclair the platform does not call onBackPressed itself, so a first (non-repeated)
        // back press is routed there; the key event still goes on to super.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getRepeatCount() == 0) {
                    onBackPressed();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleView = ((TextView) hasViews.findViewById(R.id.tv_title));
        versionView = ((TextView) hasViews.findViewById(R.id.tv_version));
        View view_ibtn_back = hasViews.findViewById(R.id.ibtn_back);
        // A lookup returns null when the layout lacks the id, so the listener is attached only
        // when the button exists.
        if (view_ibtn_back!= null) {
            view_ibtn_back.setOnClickListener(new AboutBabyBackListener(this));
        }
    }

}
