package com.app.cornerstore.home;

import org.androidannotations.api.BackgroundExecutor;

class PageLoadTask extends BackgroundExecutor.Task {
    final HomeFragmentImpl fragment;

    PageLoadTask(HomeFragmentImpl fragment, String id, int delay, String serial) {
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
