/*
 * Subclass that fills the landing screen's injected helpers and wires its taps. onCreate installs
 * this instance's view-change notifier, sets the four helper fields, runs HelloActivity.onCreate
 * and then restores the previous notifier. Each setContentView overload reports the new layout,
 * and onViewChanged then finds the three tappable views and attaches click listeners. The static
 * intent methods return a builder started from a context or a fragment.
 */
package com.app.cornerstore.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.app.cornerstore.R;
import com.app.cornerstore.component.LoginHelper_;
import com.app.cornerstore.helper.NetworkHelper_;
import com.app.cornerstore.helper.StringResources_;
import com.app.cornerstore.helper.ToastHelper_;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HelloActivity_ extends HelloActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just made
        // onViewChangedNotifier_, so the layout callbacks reach this instance.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        toastHelper = ToastHelper_.getInstance_(this);
        registerService = LoginHelper_.getInstance_(this);
        networkChecker = NetworkHelper_.getInstance_(this);
        messages = StringResources_.getInstance_(this);
    }

    /**
     * replaceNotifier hands back the notifier that was current, kept so it can be put back once
     * setup is done.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Helpers are assigned before the parent's onCreate, so they are in place by the time the
        // layout is attached and clicks can arrive.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier keeps later registrations from landing on this
        // activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5 a first back press also calls onBackPressed here, and every key still
        // goes on to HelloActivity.onKeyDown.
        if ((SdkVersionHelper.getSdkInt()< 5)&&keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super means the views already exist when onViewChanged looks them up.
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

    @Override
    public void onViewChanged(HasViews hasViews) {
        View view_sminkExperienceView = hasViews.findViewById(R.id.sminkExperienceView);
        // A view absent from the layout is skipped and gets no listener.
        if (view_sminkExperienceView!= null) {
            view_sminkExperienceView.setOnClickListener(new HelloExperienceListener(this));
        }
        View view_smkLoginView = hasViews.findViewById(R.id.smkLoginView);
        if (view_smkLoginView!= null) {
            view_smkLoginView.setOnClickListener(new HelloLoginListener(this));
        }
        View view_sminkRegisterView = hasViews.findViewById(R.id.sminkRegisterView);
        if (view_sminkRegisterView!= null) {
            view_sminkRegisterView.setOnClickListener(new HelloRegisterListener(this));
        }
    }

    public static HelloActivityBuilder intent(Context context) {
        return new HelloActivityBuilder(context);
    }

    public static HelloActivityBuilder intent(Fragment fragment) {
        return new HelloActivityBuilder(fragment);
    }

}
