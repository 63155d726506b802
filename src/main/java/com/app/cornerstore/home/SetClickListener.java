/*
 * Click listener for the floating set view. Each click calls toSet on the fragment it holds.
 */
package com.app.cornerstore.home;

import android.view.View;

class SetClickListener implements View.OnClickListener {
    final HomeFragmentImpl fragment;

    SetClickListener(HomeFragmentImpl fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.toSet();
    }
}
