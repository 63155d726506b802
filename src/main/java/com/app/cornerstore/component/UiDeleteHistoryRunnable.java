/*
 * Runnable that calls outer.superUiDeleteHistory, with no arguments, when run.
 */
package com.app.cornerstore.component;

class UiDeleteHistoryRunnable implements Runnable {

    final SearchComponent_ outer;

    @Override
    public void run() {
        outer.superUiDeleteHistory();
    }

    UiDeleteHistoryRunnable(SearchComponent_ component) {
        outer = component;
    }
}
