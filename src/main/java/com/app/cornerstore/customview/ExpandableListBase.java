/*
 * Makes getChildView and getChildrenCount final and routes them to the abstract real methods,
 * adding a fade to each child view returned for the group in animatedGroup.
 * AnimatedExpandableListView sets and clears animatedGroup; the adapter only reads it.
 */
package com.app.cornerstore.customview;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.BaseExpandableListAdapter;

/**
 * Adapter for an AnimatedExpandableListView: subclasses give the child rows through
 * getRealChildView and getRealChildrenCount, and the rows of a group expanded with animation fade
 * in.
 */
public abstract class ExpandableListBase extends BaseExpandableListAdapter {

	/** Length, in milliseconds, of the fade of newly shown child rows. */
	static final int ANIMATION_DURATION = 300;

	/** Group whose child rows fade in as they are next drawn, or -1. */
	int animatedGroup = -1;

	public abstract View getRealChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent);

	public abstract int getRealChildrenCount(int groupPosition);

	@Override
	public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		View view = getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
		// A fade starts on every child view returned while its group matches, including reused
		// convertViews.
		if (groupPosition == animatedGroup) {
			AlphaAnimation fade = new AlphaAnimation(0f, 1f);
			fade.setDuration(ANIMATION_DURATION);
			view.startAnimation(fade);
		}
		return view;
	}

	@Override
	public final int getChildrenCount(int groupPosition) {
		return getRealChildrenCount(groupPosition);
	}
}
