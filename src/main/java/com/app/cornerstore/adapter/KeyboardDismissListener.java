/*
 * Hides the soft keyboard when a cart row is tapped, passing the row captured at bind time to the
 * adapter's KeyboardHelper.
 */
package com.app.cornerstore.adapter;

import android.view.View;

public class KeyboardDismissListener implements View.OnClickListener {

    final CartAdapter owner;
    View view;

    public KeyboardDismissListener(final CartAdapter carAdapter, final View view) {
        super();
        this.owner = carAdapter;
        this.view = view;
    }

    @Override
    public void onClick(final View clicked) {
        this.owner.keyboardHelper.dissmissKeyboard(this.view);
    }
}
