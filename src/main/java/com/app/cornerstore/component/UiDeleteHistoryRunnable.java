package com.app.cornerstore.component;

class UiDeleteHistoryRunnable implements Runnable {

    final SearchComponentInjector outer;

    @Override
    public void run() {
        outer.superUiDeleteHistory();
    }

    UiDeleteHistoryRunnable(SearchComponentInjector component) {
        outer = component;
    }
}
