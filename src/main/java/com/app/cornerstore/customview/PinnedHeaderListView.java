/*
 * After the rows are drawn, dispatchDraw asks the SectionAdapter for the header of the section
 * owning the top visible row and paints it over the top of the list. One header view is cached and
 * handed back as convertView while the header type stays the same. A list whose adapter is not a
 * SectionAdapter draws as a plain list.
 */
package com.app.cornerstore.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * List whose adapter is a SectionAdapter: the header of the section at the top stays pinned there
 * while its rows scroll, and the next section's header pushes it up.
 */
public class PinnedHeaderListView extends ListView {

	private SectionAdapter sectionAdapter;
	private View pinnedHeader;
	private int pinnedHeaderType = -1;

	public PinnedHeaderListView(Context context) {
		super(context);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		sectionAdapter = adapter instanceof SectionAdapter ? (SectionAdapter) adapter : null;
		// The cached header belongs to the old adapter, so it is dropped.
		pinnedHeader = null;
		pinnedHeaderType = -1;
		super.setAdapter(adapter);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// Positions before the adapter's first row belong to views added with addHeaderView.
		int position = getFirstVisiblePosition() - getHeaderViewsCount();
		int count = sectionAdapter == null ? 0 : sectionAdapter.getCount();
		if (position < 0 || position >= count) {
			return;
		}
		int section = sectionAdapter.getSectionForPosition(position);
		int type = sectionAdapter.getSectionHeaderViewType(section);
		pinnedHeader = sectionAdapter.getSectionHeaderView(section,
				type == pinnedHeaderType ? pinnedHeader : null, this);
		pinnedHeaderType = type;
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		pinnedHeader.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		int height = pinnedHeader.getMeasuredHeight();
		pinnedHeader.layout(0, 0, width, height);

		int offset = 0;
		// Child i shows adapter position position+i; the first section header among the rows below
		// pushes the pinned one up by how far it overlaps, e.g. height 48 and next header top 30
		// give offset -18.
		for (int i = 1; i < getChildCount(); i++) {
			int next = position + i;
			if (next >= count) {
				break;
			}
			if (sectionAdapter.isSectionHeader(next)) {
				int top = getChildAt(i).getTop();
				if (top < height) {
					offset = top - height;
				}
				break;
			}
		}
		canvas.save();
		canvas.translate(getPaddingLeft(), offset);
		pinnedHeader.draw(canvas);
		canvas.restore();
	}
}
