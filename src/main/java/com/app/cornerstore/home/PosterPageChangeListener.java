/*
 * Keeps the fragment's carousel index and indicator dots in step with the pager's current page.
 */
package com.app.cornerstore.home;

import android.support.v4.view.ViewPager;

//轮播翻页监听器
class PosterPageChangeListener implements ViewPager.OnPageChangeListener {

    final HomeFragment homeFragment;

    PosterPageChangeListener(HomeFragment homefragment) {

        homeFragment = homefragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int index) {

        // The next timer tick then continues from a swiped-to page; dots exist only for several
        // posters.
        homeFragment.posterIndex = index;
        if (homeFragment.indicatorDots != null && homeFragment.indicatorDots.size() > 1) {
            homeFragment.updateIndicator(index);
        }
    }

}
