package com.app.cornerstore.activity;

import android.support.v4.view.ViewPager;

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
                activity.dots.get(j).setBackgroundResource(0x7f020081);
            } else {
                activity.dots.get(j).setBackgroundResource(0x7f020084);
            }

    }
}
