/*
 * Subclass of AppVersionUpdater that fills in its context, activity and helper objects, then moves
 * its two methods onto other threads. checkVersion runs on BackgroundExecutor and versionUpdate is
 * posted to the main looper. Each override only calls the parent's version, so the real work stays
 * in AppVersionUpdater.
 */
package com.app.cornerstore.component;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.app.cornerstore.helper.StringResources_;
import com.app.cornerstore.helper.ToastHelper_;
import com.app.cornerstore.entity.VersionEntity;
import com.app.cornerstore.util.HttpSender;

import org.androidannotations.api.BackgroundExecutor;

/**
 * 版本更新
 */
public final class AppVersionUpdater_ extends com.app.cornerstore.component.AppVersionUpdater {

    private Context context;

    /**
     * Private; getInstance_ is the only way in, and it returns a new updater on every call.
     */
    private AppVersionUpdater_(Context context) {
        this.context = context;
        init_();
    }

    private void init_() {
        super.context = context;
        if (context instanceof Activity) {
            activity = ((Activity) context);
        } else {
            // For a non-Activity context, activity keeps its earlier value, which is null on a new
            // instance.
            Log.w("AppVersionUpdater_", "Due to Context class " + context.getClass().getSimpleName() + ", the @RootContext Activity won't be populated");
        }
        messageBean = StringResources_.getInstance_(context);
        toaster = ToastHelper_.getInstance_(context);
    }

    public static AppVersionUpdater_ getInstance_(Context context) {
        return new AppVersionUpdater_(context);
    }

    /**
     * Replaces the context and reruns all of init_, fetching the string and toast helpers again
     * for the new context.
     */
    public void rebind(Context context) {
        this.context = context;
        init_();
    }

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void checkVersion(final HttpSender reqster) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            public void execute() {
                try {
                    AppVersionUpdater_.super.checkVersion(reqster);
                } catch (Throwable e) {
                    // Any throwable goes to the default uncaught-exception handler instead of
                    // vanishing on the executor thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * 版本更新
     */
    @Override
    @SuppressLint("NewApi")
    public void versionUpdate(final VersionEntity versionInfo, final HttpSender requester) {
        // Always posted, even when called from the main thread, so the parent's versionUpdate runs
        // on a later loop turn.
        mainHandler.post(new Runnable() {

            public void run() {
                AppVersionUpdater_.super.versionUpdate(versionInfo, requester);
            }

        }
        );
    }

}
