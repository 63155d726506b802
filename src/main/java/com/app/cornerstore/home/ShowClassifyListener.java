/*
 * Click listener for the show-classify view. Each click calls showClassify on the fragment it
 * holds.
 */
package com.app.cornerstore.home;

import android.view.View;

class ShowClassifyListener implements View.OnClickListener {
    final HomeFragmentImpl fragment;

    ShowClassifyListener(HomeFragmentImpl fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showClassify();
    }
}
