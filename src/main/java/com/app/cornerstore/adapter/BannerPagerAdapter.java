/*
 * Shows a looping banner of poster images. The pager reports a fixed 100 pages, and each page
 * index is folded onto the poster list with a modulo. After each update the pager is moved off the
 * two end pages without animation, so the user can keep swiping either way. Each page is a new
 * ImageView filled through the shared BitmapUtils.
 */
package com.app.cornerstore.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.cornerstore.entity.PosterEntity;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

	private Context context;
	private ViewPager viewPager;
	private List<PosterEntity> items;

	private BitmapUtils imageLoader;

	public BannerPagerAdapter(Context context, ViewPager viewPager,
			List<PosterEntity> items, BitmapUtils imageLoader) {

		this.context = context;
		this.viewPager = viewPager;
		this.items = items;
		this.imageLoader = imageLoader;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the ImageView that instantiateItem added and returned for this page.
		container.removeView((View) object);
	}

	// jumps back from the first and last page so the pager can keep scrolling
	@Override
	public void finishUpdate(ViewGroup container) {
		// Moving off page 0 or 99 keeps the same poster: with 3 posters, page 0 becomes page 3, and
		// 3 % 3 = 0; page 99 becomes page 3 + 99 % 3 = 3.
		int position = viewPager.getCurrentItem();
		if (position == 0) {
			position = items.size();
			viewPager.setCurrentItem(position, false);
		} else if (position == 99) {
			position = items.size() + 99 % items.size();
			viewPager.setCurrentItem(position, false);
		}
	}

	@Override
	public int getCount() {
		// The fixed count does not depend on the poster list; finishUpdate relies on 0 and 99
		// being the end pages.
		return 100;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Folds the page index onto a poster, e.g. page 7 with 3 posters shows poster 1; an empty
		// list makes this modulo throw ArithmeticException.
		position = position % items.size();
		ImageView iv = new ImageView(context);
		iv.setScaleType(ImageView.ScaleType.FIT_XY);

		imageLoader
				.display(iv, items.get(position).getUrl());
		container.addView(iv);
		return iv;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
