package com.app.cornerstore.activity;

import android.support.v4.view.ViewPager;

import com.app.cornerstore.R;

class GuidePageChangeListener
    implements ViewPager.OnPageChangeListener
{

    final GuideActivity activity;

    GuidePageChangeListener(GuideActivity guideactivity) {
        this.activity = guideactivity;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int j) {
    }

    @Override
    public void onPageSelected(int i) {
        for (int j = 0; j < activity.dots.size(); j++)
            if (j == i) {
                activity.dots.get(j).setBackgroundResource(R.drawable.point_big_bg);
            } else {
                activity.dots.get(j).setBackgroundResource(R.drawable.point_small_bg);
            }

    }
}
