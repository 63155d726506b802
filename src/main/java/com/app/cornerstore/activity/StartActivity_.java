/*
 * Routes StartActivity's annotated methods onto threads, as a final subclass of it. checkVersion
 * is handed to BackgroundExecutor as a task, while versionUpdate and noNewVersion are posted to a
 * main-looper handler. The tasks and runnables receive this instance and, through the static
 * callSuper helpers, reach private forwarders that invoke the parent's implementations. onCreate
 * fills the network, poster and toaster beans before the parent's onCreate runs, since that method
 * ends by calling checkVersion.
 */
package com.app.cornerstore.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.app.cornerstore.component.PosterHelper_;
import com.app.cornerstore.helper.NetworkHelper_;
import com.app.cornerstore.helper.ToastHelper_;
import com.app.cornerstore.entity.VersionEntity;
import com.app.cornerstore.util.HttpSender;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StartActivity_
    extends StartActivity
    implements HasViews
{

    /**
     * Bound to the main looper, so posts made from the background thread in checkVersion run on
     * the UI thread.
     */
    private final Handler handler_ = new Handler(Looper.getMainLooper());
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static StartActivityBuilder intent(Context context) {
        return new StartActivityBuilder(context);
    }

    public static StartActivityBuilder intent(Fragment fragment) {
        return new StartActivityBuilder(fragment);
    }

    // Let the posted runnables and the background task reach the annotated super methods.
    static void callSuperNoNewVersion(StartActivity_ activity) {
        activity.superNoNewVersion();
    }

    static void callSuperVersionUpdate(StartActivity_ activity, VersionEntity version, HttpSender downloader) {
        activity.superVersionUpdate(version, downloader);
    }

    static void callSuperCheckVersion(StartActivity_ activity) {
        activity.superCheckVersion();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // init_ must come first because the parent calls checkVersion at the end of onCreate, and
        // the paths after it use these beans.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5, a first back press is sent to onBackPressed before normal key handling.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void init_(Bundle savedInstanceState) {
        network = NetworkHelper_.getInstance_(this);
        poster = PosterHelper_.getInstance_(this);
        toaster = ToastHelper_.getInstance_(this);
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

    @Override
    public void checkVersion() {
        // Returns as soon as the task is queued; the parent's blocking request does not run on the
        // calling thread here.
        BackgroundExecutor.execute(new StartBackgroundTask(this, "", 0, ""));
    }

    @Override
    @SuppressLint("NewApi")
    public void versionUpdate(VersionEntity version, HttpSender downloader) {
        // Posting makes the dialog code run on the main thread even when called from the
        // background task; this call returns before the dialog exists.
        handler_.post(new StartVersionRunnable(this, version, downloader));
    }

    @Override
    public void noNewVersion() {
        // Also posted, so the parent's navigation logic runs later on the main thread whichever
        // thread called it.
        handler_.post(new StartInitRunnable(this));
    }

    private void superNoNewVersion() {
        // These forwarders skip the overrides above; calling noNewVersion() here instead of super
        // would only post again.
        super.noNewVersion();
    }

    private void superVersionUpdate(VersionEntity version, HttpSender downloader) {
        super.versionUpdate(version, downloader);
    }

    private void superCheckVersion() {
        super.checkVersion();
    }

}
