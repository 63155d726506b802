/*
 * Runnable that calls outer.superUpKeyboard, with no arguments, when run.
 */
package com.app.cornerstore.component;

class UpKeyboardRunnable implements Runnable {

    final SearchComponent_ outer;

    @Override
    public void run() {
        outer.superUpKeyboard();
    }

    UpKeyboardRunnable(SearchComponent_ component) {
        outer = component;
    }
}
