/*
 * Subclass of SetActivity that fills the userid, spGroupId and areaid extras and creates the two
 * helper beans before the superclass's onCreate runs. It binds the version and title views and six
 * click targets whenever a layout is set. onCreate installs this class's view notifier only while
 * super.onCreate runs, so a setContentView call made during it reaches onViewChanged.
 */
package com.app.cornerstore.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.component.SetComponent_;
import com.app.cornerstore.component.AppVersionUpdater_;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SetActivity_
        extends SetActivity
        implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    /**
     * Only keys that are present are copied, so spGroupId stays 0 and the strings stay null when
     * their keys are absent.
     */
    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("userid")) {
                userId = extras_.getString("userid");
            }
            if (extras_.containsKey("spGroupId")) {
                spGroupId = extras_.getInt("spGroupId");
            }
            if (extras_.containsKey("areaid")) {
                areaId = extras_.getString("areaid");
            }
        }
    }

    /**
     * The beans must exist before super.onCreate, because SetActivity.onCreate calls
     * userService.remoteInfo.
     */
    private void initBeans(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        userService = SetComponent_.getInstance_(this);
        versionService = AppVersionUpdater_.getInstance_(this);
        loadExtras();
    }

    public static SetActivityBuilder intent(Context context) {
        return new SetActivityBuilder(context);
    }

    public static SetActivityBuilder intent(Fragment supportFragment) {
        return new SetActivityBuilder(supportFragment);
    }

    @Override

    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is put back after super.onCreate, so later view changes elsewhere
        // are not routed here.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(viewNotifier);
        initBeans(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5, the first back press also calls onBackPressed before the event reaches
        // super.onKeyDown.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs after each setContentView; each click listener is attached only if its view exists in
     * the current layout.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        versionView = ((TextView) hasViews.findViewById(R.id.version));
        titleView = ((TextView) hasViews.findViewById(R.id.title));
        View view_back_btn = hasViews.findViewById(R.id.back_btn);
        if (view_back_btn != null) {
            view_back_btn.setOnClickListener(new SetBackClickListener(this));
        }
        View view_aboutus = hasViews.findViewById(R.id.aboutus);
        if (view_aboutus != null) {
            view_aboutus.setOnClickListener(new SetAboutUsClickListener(this));
        }
        View view_to_update = hasViews.findViewById(R.id.to_update);
        if (view_to_update != null) {
            view_to_update.setOnClickListener(new SetUpdateClickListener(this));
        }
        View view_logout = hasViews.findViewById(R.id.logout);
        if (view_logout != null) {
            view_logout.setOnClickListener(new SetLogoutClickListener(this));
        }
        View view_to_kefu = hasViews.findViewById(R.id.to_kefu);
        if (view_to_kefu != null) {
            view_to_kefu.setOnClickListener(new SetServiceClickListener(this));
        }
        View view_to_change_passwd = hasViews.findViewById(R.id.to_change_passwd);
        if (view_to_change_passwd != null) {
            view_to_change_passwd.setOnClickListener(new SetChangePasswdClickListener(this));
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Notifying after super means the views are in place when onViewChanged looks them up.
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A replacement intent refreshes the extras; keys it lacks keep their previous values.
        super.setIntent(newIntent);
        loadExtras();
    }
}
