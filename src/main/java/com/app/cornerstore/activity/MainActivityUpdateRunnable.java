/*
 * Runnable that holds one store order entity fixed at construction and, when run, passes it with
 * the activity to the UI-side store info method.
 */
package com.app.cornerstore.activity;

import com.app.cornerstore.entity.StoreOrderEntity;

class MainActivityUpdateRunnable implements Runnable {
    private final StoreOrderEntity item;
    final MainActivity_ activity;

    MainActivityUpdateRunnable(MainActivity_ activity, StoreOrderEntity item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void run() {
        MainActivity_.runUiStoreInfo(this.activity, this.item);
    }
}
