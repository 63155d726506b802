/*
 * Shows a three-page intro in a ViewPager, made of a logo, a slide and a banner fragment served
 * through FragmentTabAdapter. It starts on the first page and uses a depth transition. Page
 * changes go to a GuidePageChangeListener that receives this activity, and the dot images are
 * supplied by the subclass.
 */
package com.app.cornerstore.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.app.cornerstore.R;
import com.app.cornerstore.adapter.FragmentTabAdapter;
import com.app.cornerstore.customview.DepthPageTransformer;
import com.app.cornerstore.home.HomeBannerFragmentImpl;
import com.app.cornerstore.home.HomeSlideFragmentImpl;
import com.app.cornerstore.home.HomeLogoFragmentImpl;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.ViewsById;

@EActivity
public class GuideActivity extends BaseActivity {

    @ViewById(R.id.mPager)
    ViewPager viewPager;
    /**
     * Filled by the subclass in layout order, and may hold fewer than three if a dot is missing
     * from the layout.
     */
    @ViewsById({ R.id.point1, R.id.point2, R.id.point3 })
    List<ImageView> dots;
    private List<Fragment> fragments;
    private Fragment firstFragment, secondFragment, thirdFragment;
    /**
     * Index of the page shown first; 0 is the logo page.
     */
    private int currentPage=0;

    /**
     * Needs viewPager, so it must run after setContentLayout in onCreate. Fragments are added in
     * display order, so a list index equals its page index.
     */
    private void setupPager() {
        firstFragment = new HomeLogoFragmentImpl();
        secondFragment = new HomeSlideFragmentImpl();
        thirdFragment = new HomeBannerFragmentImpl();
        fragments = new ArrayList<Fragment>();
        fragments.add(firstFragment);
        fragments.add(secondFragment);
        fragments.add(thirdFragment);
        viewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragments));
        viewPager.setCurrentItem(currentPage);
        viewPager.setPageTransformer(true, new DepthPageTransformer());
        // ViewPager raises any limit below 1 to its default of 1, so each neighbouring page stays
        // loaded.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_guide);
        setupPager();
    }

}
