/*
 * Keeps the guide's page-indicator dots in step with the ViewPager. When a page is selected, the
 * dot at that index gets the big background and every other dot gets the small one. Scroll events
 * are ignored.
 */
package com.app.cornerstore.activity;

import android.support.v4.view.ViewPager;

import com.app.cornerstore.R;

class GuidePageChangeListener
    implements ViewPager.OnPageChangeListener
{

    final GuideActivity activity;

    GuidePageChangeListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Assumes the dots are in page order. A position beyond the list leaves every dot small.
        for (int j = 0; j < activity.dots.size(); j++)
            if (j == position) {
                activity.dots.get(j).setBackgroundResource(R.drawable.point_big_bg);
            } else {
                activity.dots.get(j).setBackgroundResource(R.drawable.point_small_bg);
            }

    }
}
