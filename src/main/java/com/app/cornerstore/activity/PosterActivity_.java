/*
 * Subclass of PosterActivity that supplies networkState, binds posterView and sends the login
 * steps to the right threads. remoteAutoLogin is queued on BackgroundExecutor and parse is posted
 * to the main looper, so the network call runs off the UI thread and its result is handled back on
 * it. onCreate fills the bean before the base onCreate, whose checkLoginState reads networkState.
 */
package com.app.cornerstore.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.cornerstore.R;
import com.app.cornerstore.helper.NetworkHelper_;
import com.app.cornerstore.entity.ShopBossEntity;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PosterActivity_
    extends PosterActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Main-looper handler, so parse posted from the background login still runs on the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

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
        networkState = NetworkHelper_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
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

    public static PosterIntentBuilder intent(Context context) {
        return new PosterIntentBuilder(context);
    }

    public static PosterIntentBuilder intent(Fragment supportFragment) {
        return new PosterIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Below ECLAIR a first back press is routed to onBackPressed before super.onKeyDown.
        if ((SdkVersionHelper.getSdkInt() <(Build.VERSION_CODES.ECLAIR))&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // posterView is bound only here, after a setContentView call, and showPoster depends on
        // it.
        posterView = ((ImageView) hasViews.findViewById(R.id.poster_poster));
    }

    // Let the posted runnables and the background task reach the annotated super methods.
    static void callSuperParse(PosterActivity_ activity, ShopBossEntity shopBossEntity, String username) {
        // Both forwarders reach the base methods through the private super* methods, so they run
        // on the caller's thread without the dispatch below.
        activity.superParse(shopBossEntity, username);
    }

    static void callSuperRemoteAutoLogin(PosterActivity_ activity, String username, String password, String deviceId) {
        activity.superRemoteAutoLogin(username, password, deviceId);
    }

    private void superParse(ShopBossEntity shopBossEntity, String username) {
        super.parse(shopBossEntity, username);
    }

    private void superRemoteAutoLogin(String username, String password, String deviceId) {
        super.remoteAutoLogin(username, password, deviceId);
    }

    @Override
    public void parse(final ShopBossEntity shopBossEntity, final String username) {
        // The base parse runs after the current message on the UI thread, even when called there;
        // the entity and username are captured as passed.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                PosterActivity_.super.parse(shopBossEntity, username);
            }
        });
    }

    @Override
    public void remoteAutoLogin(final String username, final String password, final String deviceId) {
        // Returns at once; the base remoteAutoLogin runs on an executor thread, including its
        // synchronous request and the activity start on failure.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                PosterActivity_.super.remoteAutoLogin(username, password, deviceId);
            }

        });
    }

}
