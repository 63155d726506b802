/*
 * Maps a flat list onto sections, each laid out as one header row followed by its item rows.
 * Subclasses supply per-section counts, items, ids and item views. The final BaseAdapter methods
 * turn a flat position into a section and a row, where row -1 means the header, and pass the call
 * on. Every lookup walks the sections from the first one, so its cost grows with the number of
 * sections.
 */
package com.app.cornerstore.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.app.cornerstore.customview.SectionAdapter;

/**
 * Adapter of a list cut into sections: each section is one header row followed by its item rows.
 * Subclasses give sections and rows; this class maps the flat list positions onto them.
 */
public abstract class SectionedListAdapter extends BaseAdapter implements SectionAdapter {

	private static final int ITEM_VIEW_TYPE = 0;
	private static final int HEADER_VIEW_TYPE = 1;

	public abstract Object getItem(int section, int row);

	public abstract long getItemId(int section, int row);

	public abstract int getSectionCount();

	public abstract int getCountForSection(int section);

	public abstract View getItemView(int section, int row, View convertView, ViewGroup parent);

	@Override
	public final int getCount() {
		int count = 0;
		for (int section = 0; section < getSectionCount(); section++) {
			// Plus one for the section's header row. Sections of 2 and 0 rows give 4 positions: a
			// header, two items, then a header with no rows.
			count += getCountForSection(section) + 1;
		}
		return count;
	}

	@Override
	public final Object getItem(int position) {
		int section = getSectionForPosition(position);
		int row = getPositionInSectionForPosition(position);
		// Headers carry no item, so they give null here and -1 from getItemId below.
		return row == -1 ? null : getItem(section, row);
	}

	@Override
	public final long getItemId(int position) {
		int section = getSectionForPosition(position);
		int row = getPositionInSectionForPosition(position);
		return row == -1 ? -1 : getItemId(section, row);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		int section = getSectionForPosition(position);
		int row = getPositionInSectionForPosition(position);
		if (row == -1) {
			return getSectionHeaderView(section, convertView, parent);
		}
		return getItemView(section, row, convertView, parent);
	}

	/**
	 * Headers and items have their own view types, so a recycled view always comes back to the
	 * kind of row it was made for.
	 */
	@Override
	public final int getItemViewType(int position) {
		return isSectionHeader(position) ? HEADER_VIEW_TYPE : ITEM_VIEW_TYPE;
	}

	@Override
	public final int getViewTypeCount() {
		// Must match the two values HEADER_VIEW_TYPE and ITEM_VIEW_TYPE, because every type
		// returned by getItemViewType has to be below this count.
		return 2;
	}

	@Override
	public boolean isSectionHeader(int position) {
		return getPositionInSectionForPosition(position) == -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		int start = 0;
		for (int section = 0; section < getSectionCount(); section++) {
			// end is one past the section's last row. For sections of 2 and 3 rows, section 0
			// covers positions 0..2 and section 1 covers 3..6.
			int end = start + getCountForSection(section) + 1;
			if (position < end) {
				return section;
			}
			start = end;
		}
		return 0;
	}

	/**
	 * The row inside its section, or -1 when the position is the section's header.
	 */
	public int getPositionInSectionForPosition(int position) {
		int start = 0;
		for (int section = 0; section < getSectionCount(); section++) {
			int end = start + getCountForSection(section) + 1;
			if (position < end) {
				// Subtracts the header slot. With sections of 2 and 3 rows, position 3 gives -1
				// (section 1's header) and position 5 gives row 1.
				return position - start - 1;
			}
			start = end;
		}
		return 0;
	}

	@Override
	public int getSectionHeaderViewType(int section) {
		return HEADER_VIEW_TYPE;
	}
}
