/*
 * Closes the category popup when its own mask area is tapped. It fades out the page mask and
 * applies the arrow's return animation; closing the popup also fires PopupDismissListener.
 */
package com.app.cornerstore.home;

import android.view.View;

//分类Popup点击事件
class PopupMaskClickListener implements View.OnClickListener {

    final HomeFragment homeFragment;

    PopupMaskClickListener(HomeFragment homefragment) {

        homeFragment = homefragment;
    }

    @Override
    public void onClick(View v) {

        if (homeFragment.classifyPopup != null) {
            homeFragment.classifyPopup.dismiss();
        }
        homeFragment.hideMaskAnimated();

        homeFragment.arrowView.setAnimation(homeFragment.arrowDownAnimation);
    }

}
