package com.app.cornerstore.home;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final AnnotatedHomeFragment fragment;

    SearchClickListener(AnnotatedHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.toSearch();
    }
}
