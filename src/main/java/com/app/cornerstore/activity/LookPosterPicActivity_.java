/*
 * Subclass of LookPosterPicActivity that binds the pager, the dot container and the title after
 * each setContentView, and attaches the back handler. onCreate makes this instance's notifier
 * current so the registration in initComponents reaches it. It then runs the base onCreate, which
 * needs those views, and restores the previous notifier. The intent builders start this activity
 * from a Context or from a support Fragment.
 */
package com.app.cornerstore.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.cornerstore.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LookPosterPicActivity_ extends LookPosterPicActivity
    implements HasViews, OnViewChangedListener
{


    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void initComponents(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static LookPosterPicActivityIntentBuilder intent(Context context) {
        return new LookPosterPicActivityIntentBuilder(context);
    }

    public static LookPosterPicActivityIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new LookPosterPicActivityIntentBuilder(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restored after the base onCreate so this notifier is only current while this activity
        // sets up.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        initComponents(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below ECLAIR a first Back press is forwarded to onBackPressed; the key still reaches the
        // base onKeyDown.
        if (SdkVersionHelper.getSdkInt() < android.os.Build.VERSION_CODES.ECLAIR) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The fields are reassigned on every call, so a later layout replaces the bindings, and an
        // id missing from it yields null.
        pager = ((ViewPager) hasViews.findViewById(R.id.look_poster_pager));
        indicatorLayout = ((LinearLayout) hasViews.findViewById(R.id.look_poster_dot));
        titleText = ((TextView) hasViews.findViewById(R.id.title_txt));
        View backLayout= hasViews.findViewById(R.id.backLayout);
        // Attached only when the layout has backLayout, and the listener is given this activity.
        if (backLayout!= null) {
            backLayout.setOnClickListener(new LookPosterPicBackListener(this));
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the base call lets findViewById see the new hierarchy.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

}
