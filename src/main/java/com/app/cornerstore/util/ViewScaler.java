/*
 * Adjusts a layout tree for the screen in one pass. scaleContentView derives one factor from the
 * display, and scaleView walks the tree depth-first, changing each view's layout params, padding
 * and text size in place. Because values are multiplied where they sit, scaling the same tree
 * twice compounds the factor.
 */
package com.app.cornerstore.util;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Scales an inflated layout from the screen width it was drawn for to the device's width: sizes,
 * margins, paddings and text sizes are multiplied by the same factor.
 */
public class ViewScaler {

	/** Screen width, in dp, that the layouts are drawn for. */
	private static final float DESIGN_WIDTH_DP = 360f;

	public static void scaleContentView(ViewGroup contentView) {
		DisplayMetrics metrics = contentView.getResources().getDisplayMetrics();
		// A screen 1440 px wide at density 3.5 is 411.4 dp wide, giving 1.143, so a 100 px width
		// becomes 114.
		float scale = metrics.widthPixels / metrics.density / DESIGN_WIDTH_DP;
		// On a screen exactly 360 dp wide the tree is left untouched.
		if (scale != 1f) {
			scaleView(contentView, scale);
		}
	}

	private static void scaleView(View view, float scale) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		if (params != null) {
			// MATCH_PARENT and WRAP_CONTENT are negative and stay as they are.
			if (params.width > 0) {
				params.width = Math.round(params.width * scale);
			}
			if (params.height > 0) {
				params.height = Math.round(params.height * scale);
			}
			if (params instanceof ViewGroup.MarginLayoutParams) {
				ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
				margins.setMargins(Math.round(margins.leftMargin * scale),
						Math.round(margins.topMargin * scale),
						Math.round(margins.rightMargin * scale),
						Math.round(margins.bottomMargin * scale));
			}
		}
		// Padding is scaled even for a view that has no layout params.
		view.setPadding(Math.round(view.getPaddingLeft() * scale),
				Math.round(view.getPaddingTop() * scale),
				Math.round(view.getPaddingRight() * scale),
				Math.round(view.getPaddingBottom() * scale));
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// getTextSize is in pixels, so the result is set in pixels, which keeps the density
			// from being applied a second time.
			text.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.getTextSize() * scale);
		}
		// An adapter view's rows are scaled by its adapter as they are inflated.
		if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				scaleView(group.getChildAt(i), scale);
			}
		}
	}
}
