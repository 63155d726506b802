/*
 * Supplies ViewPager pages from a list of prebuilt ImageViews. instantiateItem attaches the view
 * at the given position and destroyItem detaches it, so the same ImageView objects are reused and
 * never recreated.
 */
package com.app.cornerstore.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Pages over a fixed list of ImageViews. Each page's key object is the view itself.
 */
public class ImagePagerAdapter extends PagerAdapter {

    /**
     * The list is held by reference, not copied, and getCount reads its size each time. After the
     * list changes, the pager must be told through notifyDataSetChanged.
     */
    private List<ImageView> images;

    public ImagePagerAdapter(final List<ImageView> images) {
        super();
        this.images = images;
    }

    @Override
    public void destroyItem(final View container, final int position, final Object object) {
        ((ViewPager) container).removeView(this.images.get(position));
    }

    @Override
    public int getCount() {
        return this.images.size();
    }

    /**
     * The view is added at index 0 of the container. addView throws if the view still has a
     * parent, so this relies on destroyItem having removed it first.
     */
    @Override
    public Object instantiateItem(final View container, final int position) {
        ((ViewGroup) container).addView(this.images.get(position), 0);
        return this.images.get(position);
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        // Identity comparison works because instantiateItem returns the same ImageView it added.
        return view == object;
    }
}
