/*
 * Extends SearchActivity to fill in its beans, intent extras and views. onCreate swaps in a
 * private notifier, registers this activity and fetches the NetworkHelper_, KeyboardHelper_ and
 * SearchComponent_ instances. It then reads the extras before the superclass onCreate runs, and
 * restores the previous notifier afterwards. Setting content notifies the notifier, and
 * onViewChanged binds the status text, container, loading view and error layout, then attaches
 * listeners to the restart and back controls when they are present. setIntent re-reads the extras
 * so userId and areaId follow the latest intent.
 */
package com.app.cornerstore.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ant.liao.GifView;
import com.app.cornerstore.R;
import com.app.cornerstore.component.SearchComponent_;
import com.app.cornerstore.helper.KeyboardHelper_;
import com.app.cornerstore.helper.NetworkHelper_;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchActivity_
    extends SearchActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration in injectBeans attaches to whichever notifier is current, so the swap
        // has to happen before it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectBeans(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Reads the keys "userid" and "areaid". A missing key or a null bundle leaves the field
     * unchanged, which is null on first creation.
     */
    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("userid")) {
                userId = extras_.getString("userid");
            }
            if (extras_.containsKey("areaid")) {
                areaId = extras_.getString("areaid");
            }
        }
    }

    private void injectBeans(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        networkHelper = NetworkHelper_.getInstance_(this);
        keyboardHelper = KeyboardHelper_.getInstance_(this);
        searchService = SearchComponent_.getInstance_(this);
        // Extras are read inside injectBeans so that areaId and userId are set before
        // SearchActivity.onCreate sends its first requests with them.
        readExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SearchIntentBuilder intent(Context context) {
        return new SearchIntentBuilder(context);
    }

    public static SearchIntentBuilder intent(Fragment supportFragment) {
        return new SearchIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // before API 5 the back key does not reach onBackPressed by itself
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        statusText = ((TextView) hasViews.findViewById(R.id.statusText));
        rootLayout = ((LinearLayout) hasViews.findViewById(R.id.container));
        loadingView = ((GifView) hasViews.findViewById(R.id.loading));
        errorLayout = ((LinearLayout) hasViews.findViewById(R.id.network_error_layout));
        // A restart or back view missing from the layout simply gets no listener instead of
        // causing a failure.
        View view_restart = hasViews.findViewById(R.id.restart);
        if (view_restart != null) {
            view_restart.setOnClickListener(new SearchRestartListener(this));
        }
        View view_back = hasViews.findViewById(R.id.back);
        if (view_back != null) {
            view_back.setOnClickListener(new SearchBackListener(this));
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Only the fields are refreshed here and no request is sent, so the new values take effect
        // on the next restart or return to the activity.
        readExtras();
    }

}
