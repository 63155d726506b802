/*
 * Translates a raw list click into either a section-header click or an item click carrying its
 * index within the section, using the SectionedListAdapter behind the list. The framework calls
 * the four-argument onItemClick, which unwraps a HeaderViewListAdapter when the list has added
 * header or footer views. Subclasses implement the two abstract callbacks that receive the result.
 */
package com.app.cornerstore.customview;

import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;

import com.app.cornerstore.adapter.SectionedListAdapter;

public abstract class SectionItemClickListener implements AdapterView.OnItemClickListener {

    public abstract void onItemClick(AdapterView<?> adapter, View view, int section, int position,
                                     long id);

    public abstract void onSectionClick(AdapterView<?> adapter, View view, int section, long id);

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        SectionedListAdapter sectionAdapter;
        // A list with added header or footer views wraps its adapter in a HeaderViewListAdapter,
        // so the sectioned adapter must be taken from inside it.
        if (adapter.getAdapter().getClass().equals(HeaderViewListAdapter.class)) {
            HeaderViewListAdapter headerListAdapter = (HeaderViewListAdapter) adapter
                    .getAdapter();
            sectionAdapter = (SectionedListAdapter) headerListAdapter.getWrappedAdapter();
            // Positions count the header views first; a click on one of them is no row of the adapter.
            position -= headerListAdapter.getHeadersCount();
            if (position < 0) {
                return;
            }
        } else {
            sectionAdapter = (SectionedListAdapter) adapter.getAdapter();
        }

        int section = sectionAdapter.getSectionForPosition(position);
        int targetPosition = sectionAdapter.getPositionInSectionForPosition(position);
        // An in-section position of -1 is treated as the section's own header row; any other value
        // is the item's index inside its section.
        if (targetPosition == -1) {
            onSectionClick(adapter, view, section, id);
        } else {
            onItemClick(adapter, view, section, targetPosition, id);
        }
    }
}
