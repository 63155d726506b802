/*
 * Scrolls the goods list to the section whose group name equals the tapped second-level entry,
 * then closes the popup, fading the mask and turning the arrow back.
 */
package com.app.cornerstore.home;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;

import com.app.cornerstore.R;

//二级导航点击事件
class SubMenuItemClickListener implements AdapterView.OnItemClickListener {

    final HomeFragment homeFragment;

    SubMenuItemClickListener(HomeFragment homefragment) {

        homeFragment = homefragment;
    }

    @SuppressLint("NewApi")
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        String secondMenuName = homeFragment.subMenus.get(position).getName().toString();

        // Falls back to the first section when no group name matches.
        int selectGroupIndex = 0;
        for (int i = 0; i < homeFragment.goodsGroups.size(); i++) {
            if (secondMenuName.equals(homeFragment.goodsGroups.get(i).getName().toString())) {
                selectGroupIndex = i;
                break;
            }
        }

        // Each earlier section adds its item count plus one. With counts 4 and 2 and target
        // section 2, this gives 0+4+1=5, then 5+2+1=8.
        int selectPosition = 0;
        for (int i = 0; i < selectGroupIndex; i++) {

            selectPosition = selectPosition + homeFragment.goodsAdapter.getCountForSection(i) + 1;

        }

        // The extra one accounts for the poster header view added to the list in
        // setupPosterHeader, so the example lands on 9.
        homeFragment.goodsListView.setSelection(selectPosition + 1);

        homeFragment.classifyPopup.dismiss();

        Animation maskAnimation = AnimationUtils.loadAnimation(homeFragment.getActivity(), R.anim.fade_out2);

        homeFragment.maskLayout.setAnimation(maskAnimation);

        homeFragment.arrowView.startAnimation(homeFragment.arrowDownAnimation);

        homeFragment.maskLayout.setVisibility(View.GONE);
    }

}
