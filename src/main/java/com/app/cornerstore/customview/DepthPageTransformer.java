/*
 * Sets alpha, offset and scale of each pager page from its position, where 0 is the centred page
 * and 1 or -1 is one page away.
 */
package com.app.cornerstore.customview;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page change where the leaving page sinks back and fades while the next page slides over it.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {

	/** Smallest size, as a fraction, that a page sinks to. */
	private static final float MIN_SCALE = 0.75f;

	@Override
	public void transformPage(View page, float position) {
		int width = page.getWidth();
		if (position < -1 || position > 1) {
			// off screen on either side
			page.setAlpha(0f);
		} else if (position <= 0) {
			// the page moving out to the left, or the current page
			page.setAlpha(1f);
			page.setTranslationX(0f);
			page.setScaleX(1f);
			page.setScaleY(1f);
		} else {
			// the page under it: fades in, held in place and growing back to full size
			page.setAlpha(1 - position);
			// Cancels the pager's own slide so this page stays put; e.g. position 0.5 gives alpha
			// 0.5 and scale 0.875.
			page.setTranslationX(width * -position);
			float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
			page.setScaleX(scale);
			page.setScaleY(scale);
		}
	}
}
