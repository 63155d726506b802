/*
 * Runnable posted by dismissDialog that runs the inherited dismissDialog on the UI thread.
 */
package com.app.cornerstore.home;

class HomeDismissDialogTask implements Runnable {
    final HomeFragmentImpl fragment;

    HomeDismissDialogTask(HomeFragmentImpl fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.superDismissDialog();
    }
}
