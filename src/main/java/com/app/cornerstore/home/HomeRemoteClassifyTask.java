/*
 * BackgroundExecutor task that runs HomeFragmentImpl's inherited remoteClassify on a worker
 * thread. Anything it throws goes to the default uncaught-exception handler instead of escaping
 * execute.
 */
package com.app.cornerstore.home;

import org.androidannotations.api.BackgroundExecutor;

class HomeRemoteClassifyTask extends BackgroundExecutor.Task {
    final HomeFragmentImpl fragment;

    HomeRemoteClassifyTask(HomeFragmentImpl fragment, String id, int delay, String serial) {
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
