/*
 * When a group expands, collapses every other group with animation so that only one category stays
 * open.
 */
package com.app.cornerstore.activity;

import android.widget.ExpandableListView;

class OrderCenterGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final OrderCenterActivity activity;

    OrderCenterGroupExpandListener(OrderCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // The count comes from the list's adapter, not from the activity's category list.
        int groupCount = this.activity.categoryList.getExpandableListAdapter().getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            if (groupPosition != i) {
                this.activity.categoryList.collapseGroupWithAnimation(i);
            }
        }
    }
}
