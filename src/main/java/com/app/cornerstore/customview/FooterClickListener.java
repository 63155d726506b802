package com.app.cornerstore.customview;

import android.view.View;

/**
 * Tapping the footer calls the list's loadMore directly.
 */
class FooterClickListener implements View.OnClickListener {
    /** list view. */
    final XListView listView;

    /**
     * @param XListView
     *            list view
     */
    FooterClickListener(final XListView XListView) {
        this.listView = XListView;
    }

    @Override
    public void onClick(final View v) {
        listView.loadMore();
    }
}
