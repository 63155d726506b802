/*
 * Click listener for the floating search view. Each click calls toSearch on the fragment it holds.
 */
package com.app.cornerstore.home;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final HomeFragmentImpl fragment;

    SearchClickListener(HomeFragmentImpl fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.toSearch();
    }
}
