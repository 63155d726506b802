/*
 * Expandable list that marks a group on its ExpandableListBase adapter while expanding it, so that
 * adapter fades in the group's child rows.
 */
package com.app.cornerstore.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * Expandable list whose groups can be opened with their rows fading in. Its adapter is an
 * ExpandableListBase.
 */
public class AnimatedExpandableListView extends ExpandableListView {

	private ExpandableListBase adapter;

	public AnimatedExpandableListView(Context context) {
		super(context);
	}

	public AnimatedExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setAdapter(ExpandableListAdapter adapter) {
		// Any other adapter type throws ClassCastException here, before the list takes it; the
		// animated methods need this field set.
		this.adapter = (ExpandableListBase) adapter;
		super.setAdapter(adapter);
	}

	public boolean expandGroupWithAnimation(int groupPosition) {
		adapter.animatedGroup = groupPosition;
		boolean expanded = expandGroup(groupPosition);
		// Only the rows drawn by this expansion fade in.
		post(new Runnable() {
			@Override
			public void run() {
				// Reset so rows drawn after this runnable, such as on later scrolls, appear
				// without a fade.
				adapter.animatedGroup = -1;
			}
		});
		return expanded;
	}

	public boolean collapseGroupWithAnimation(int groupPosition) {
		return collapseGroup(groupPosition);
	}
}
