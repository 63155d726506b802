package com.app.cornerstore.home;

import org.androidannotations.api.BackgroundExecutor;

class RefreshTask extends BackgroundExecutor.Task {
    final HomeFragmentImpl fragment;

    RefreshTask(HomeFragmentImpl fragment, String id, int delay, String serial) {
        super(id, delay, serial);
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        try {
            fragment.superRemoteClassify();
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
