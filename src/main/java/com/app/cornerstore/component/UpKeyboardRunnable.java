package com.app.cornerstore.component;

class UpKeyboardRunnable implements Runnable {

    final SearchComponentInjector outer;

    @Override
    public void run() {
        outer.superUpKeyboard();
    }

    UpKeyboardRunnable(SearchComponentInjector component) {
        outer = component;
    }
}
