/*
 * Keeps the order screen's cursor and tabs in step with the ViewPager, and loads each of pages 1
 * to 3 only the first time it is selected, recording that in the activity's loaded flags.
 */
package com.app.cornerstore.activity;

import android.support.v4.view.ViewPager;

import com.app.cornerstore.home.ContactOrderListFragment;
import com.app.cornerstore.home.ToSendOrderFragment;
import com.app.cornerstore.home.WaitReceiveFragment;

class MyOrderPageChangeListener implements ViewPager.OnPageChangeListener {
    final MyOrderActivity activity;

    MyOrderPageChangeListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The cursor follows the swipe: with tabWidth 200, position 1 and offset 0.5 the margin is
        // 200 + 100 = 300 pixels.
        int leftMargin = (int) (this.activity.tabWidth * position + this.activity.tabWidth * positionOffset);
        this.activity.cursorParams.leftMargin = leftMargin;
        this.activity.cursorImage.setLayoutParams(this.activity.cursorParams);
    }

    @Override
    public void onPageSelected(int position) {
        MyOrderActivity.highlightTabOf(this.activity, position);
        this.activity.viewPager.setCurrentItem(position);
        // Page 0 and any other position fall to default and load nothing here.
        switch (position) {
            case 1:
            // The flag flips after the first load, so returning to this page later does not fetch
            // again.
            if (!this.activity.toPayLoaded) {
                ((ContactOrderListFragment) this.activity.toPayFragment).initFirstData();
                this.activity.toPayLoaded = true;
                return;
            }
            return;
            case 2:
            if (!this.activity.toSendLoaded) {
                ((ToSendOrderFragment) this.activity.toSendFragment).remoteOrderData();
                this.activity.toSendLoaded = true;
                return;
            }
            return;
            case 3:
            if (!this.activity.toReceiveLoaded) {
                ((WaitReceiveFragment) this.activity.toReceiveFragment).remoteFirstData();
                this.activity.toReceiveLoaded = true;
                return;
            }
            return;
            default:
            return;
        }
    }
}
