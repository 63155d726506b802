/*
 * Runs whenever the category popup closes, by any route. It fades out the page mask and rotates
 * the dropdown arrow back to its resting angle.
 */
package com.app.cornerstore.home;

import android.widget.PopupWindow;

//分类popup退出事件
class PopupDismissListener implements PopupWindow.OnDismissListener {

    final HomeFragment homeFragment;

    PopupDismissListener(HomeFragment homefragment) {

        homeFragment = homefragment;
    }

    @Override
    public void onDismiss() {

        homeFragment.hideMaskAnimated();

        homeFragment.arrowView.startAnimation(homeFragment.arrowDownAnimation);
    }

}
