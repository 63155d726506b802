package com.app.cornerstore.home;

class ReloadTask implements Runnable {
    final HomeFragmentImpl fragment;

    ReloadTask(HomeFragmentImpl fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.superDismissDialog();
    }
}
