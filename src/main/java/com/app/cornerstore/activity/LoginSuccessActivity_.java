/*
 * Subclass of LoginSuccessActivity that binds tipText and backLayout and attaches the login button
 * listener whenever a content view is set. onCreate makes this instance's notifier current around
 * the base onCreate, and each setContentView override calls onViewChanged through that notifier
 * after the base call. The intent builders start this activity from a Context or from a support
 * Fragment.
 */
package com.app.cornerstore.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.cornerstore.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginSuccessActivity_ extends LoginSuccessActivity
    implements HasViews, OnViewChangedListener
{


    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void initComponents(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static LoginSuccessActivityIntentBuilder intent(Context context) {
        return new LoginSuccessActivityIntentBuilder(context);
    }

    public static LoginSuccessActivityIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new LoginSuccessActivityIntentBuilder(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapped in before super.onCreate, so the layout set there triggers onViewChanged on this
        // instance. tipText and backLayout are non-null only after that.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        initComponents(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below ECLAIR a first Back press is sent to onBackPressed here; the key then goes to the
        // base onKeyDown, which consumes it.
        if (SdkVersionHelper.getSdkInt() < android.os.Build.VERSION_CODES.ECLAIR) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves the field null, and the base onCreate uses both fields directly.
        tipText = ((TextView) hasViews.findViewById(R.id.title_txt));
        backLayout = ((FrameLayout) hasViews.findViewById(R.id.backLayout));
        View btnLogin= hasViews.findViewById(R.id.btnLogin);
        // The listener is attached only if btnLogin exists in the layout, and it is given this
        // activity.
        if (btnLogin!= null) {
            btnLogin.setOnClickListener(new LoginSuccessLoginListener(this));
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the base call lets findViewById see the new layout.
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
