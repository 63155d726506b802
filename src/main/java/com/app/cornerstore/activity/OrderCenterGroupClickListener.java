/*
 * Handles taps on a top-level category: it shows the loading state, gives the tapped group its
 * selected icon and every other group its normal one, toggles the group open or closed with
 * animation, marks the group selected, chooses its first subcategory and requests page 1 of orders
 * for it.
 */
package com.app.cornerstore.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.app.cornerstore.common.AppState;
import com.app.cornerstore.entity.SecondMenuEntity;

import java.util.List;

class OrderCenterGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final OrderCenterActivity activity;

    OrderCenterGroupClickListener(OrderCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
        this.activity.orderList.setVisibility(View.GONE);
        this.activity.emptyLayout.setVisibility(View.VISIBLE);
        this.activity.loadingGif.setVisibility(View.VISIBLE);
        for (int i = 0; i < this.activity.categories.size(); i++) {
            if (i == groupPosition) {
                // selectedIcons and normalIcons are indexed in parallel: an icon matching either
                // entry at index j is replaced by the selected one at j.
                for (int j = 0; j < AppState.selectedIcons.length; j++) {
                    if (this.activity.categories.get(groupPosition).getImageId() == AppState.selectedIcons[j] || this.activity.categories.get(groupPosition).getImageId() == AppState.normalIcons[j]) {
                        this.activity.categories.get(groupPosition).setImageId(AppState.selectedIcons[j]);
                    }
                }
            } else {
                // Other groups get the normal variant at the matching index; icons matching
                // neither array are left unchanged.
                for (int k = 0; k < AppState.selectedIcons.length; k++) {
                    if (this.activity.categories.get(i).getImageId() == AppState.selectedIcons[k] || this.activity.categories.get(i).getImageId() == AppState.normalIcons[k]) {
                        this.activity.categories.get(i).setImageId(AppState.normalIcons[k]);
                    }
                }
            }
        }
        // Tapping an open group closes it, but the subcategory reset and order reload below still
        // run.
        if (this.activity.categoryList.isGroupExpanded(groupPosition)) {
            this.activity.categoryList.collapseGroupWithAnimation(groupPosition);
        } else {
            this.activity.categoryList.expandGroupWithAnimation(groupPosition);
        }
        this.activity.pageIndex = 1;
        this.activity.keyboardHelper.dissmissKeyboard(this.activity.searchBar, this.activity.categoryList, this.activity.orderList);
        for (int i = 0; i < this.activity.categories.size(); i++) {
            if (i == groupPosition) {
                this.activity.categories.get(groupPosition).setSelecter(true);
            } else {
                this.activity.categories.get(i).setSelecter(false);
            }
        }
        String key = this.activity.categories.get(groupPosition).getName();
        List<SecondMenuEntity> subCategories = this.activity.subCategoryMap.get(key);
        for (int i = 0; i < subCategories.size(); i++) {
            // Resets the choice to the first subcategory; a group with three subcategories ends
            // with only index 0 chosen.
            if (i == 0) {
                subCategories.get(0).setChoose(true);
            } else {
                subCategories.get(i).setChoose(false);
            }
        }
        // Index 0 is read with no size check, so the group's subcategory list must be non-empty.
        this.activity.currentCategoryId = subCategories.get(0).getId();
        this.activity.orderItems.clear();
        this.activity.cartCounts.clear();
        this.activity.orderListRomete(this.activity.areaId, String.valueOf(this.activity.currentCategoryId), 1);
        this.activity.subCategoryMap.put(key, subCategories);
        this.activity.categoryAdapter.notifyDataSetChanged();
        // Returning true marks the click handled, so the list's own expand or collapse does not
        // also run; the animated calls above do that instead.
        return true;
    }
}
