/*
 * Handles taps on a subcategory: it shows the loading state, marks only the tapped subcategory as
 * chosen, clears the current order items and cart counts, and requests page 1 of orders for that
 * subcategory in the activity's area.
 */
package com.app.cornerstore.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ExpandableListView;

import com.app.cornerstore.entity.SecondMenuEntity;

import java.util.List;

class OrderCenterChildClickListener implements ExpandableListView.OnChildClickListener {
    final OrderCenterActivity activity;

    OrderCenterChildClickListener(OrderCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        // Hides the list and shows the loading state while the category reloads.
        this.activity.orderList.setVisibility(View.GONE);
        this.activity.emptyLayout.setVisibility(View.VISIBLE);
        this.activity.loadingGif.setVisibility(View.VISIBLE);
        // Paging restarts at 1 because the list is being replaced, not extended.
        this.activity.pageIndex = 1;
        this.activity.keyboardHelper.dissmissKeyboard(this.activity.searchBar, this.activity.categoryList, this.activity.orderList);
        String key = this.activity.categories.get(groupPosition).getName();
        // Subcategories are looked up by the parent group's name, not by its position.
        List<SecondMenuEntity> subCategories = this.activity.subCategoryMap.get(key);
        // Single-choice update: with childPosition 2 in a list of four, only index 2 ends up
        // chosen.
        for (int i = 0; i < subCategories.size(); i++) {
            if (i == childPosition) {
                subCategories.get(childPosition).setChoose(true);
            } else {
                subCategories.get(i).setChoose(false);
            }
        }
        this.activity.currentCategoryId = subCategories.get(childPosition).getId();
        // Old rows and counts are cleared before the request so results for the new category are
        // not mixed with the previous ones.
        this.activity.orderItems.clear();
        this.activity.cartCounts.clear();
        this.activity.orderListRomete(this.activity.areaId, String.valueOf(this.activity.currentCategoryId), 1);
        this.activity.subCategoryMap.put(key, subCategories);
        this.activity.categoryAdapter.notifyDataSetChanged();
        // Returns false, reporting the click as not handled.
        return false;
    }
}
