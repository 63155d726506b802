/*
 * Turns a click on the view it is set on into a call to the owning XListView's loadMore, so that
 * more rows are requested.
 */
package com.app.cornerstore.customview;

import android.view.View;

class FooterClickListener implements View.OnClickListener {
    /** list view. */
    final XListView listView;

    /**
     * @param listView
     *            list view
     */
    FooterClickListener(final XListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(final View v) {
        listView.loadMore();
    }
}
