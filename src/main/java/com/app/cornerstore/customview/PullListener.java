package com.app.cornerstore.customview;

/**
 * Refresh and load-more callbacks of an OrderListView.
 */
public interface PullListener extends XListViewListener {
}
