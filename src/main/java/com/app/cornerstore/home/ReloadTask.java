package com.app.cornerstore.home;

class ReloadTask implements Runnable {
    final AnnotatedHomeFragment fragment;

    ReloadTask(AnnotatedHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.superDismissDialog();
    }
}
