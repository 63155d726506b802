/*
 * BackgroundExecutor task that runs the fragment's inherited remotePoster off the UI thread.
 * Anything it throws is passed to the default uncaught-exception handler.
 */
package com.app.cornerstore.home;

import org.androidannotations.api.BackgroundExecutor;

class HomeRemotePosterTask extends BackgroundExecutor.Task {
    final HomeFragmentImpl fragment;

    HomeRemotePosterTask(HomeFragmentImpl fragment, String id, int delay, String serial) {
        super(id, delay, serial);
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        try {
            fragment.superRemotePoster();
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
