/*
 * Handles taps on the hot-keyword grid. It queues the add-history request, then opens the search
 * list screen with the tapped keyword and the component's area and user ids.
 */
package com.app.cornerstore.component;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.app.cornerstore.R;
import com.app.cornerstore.activity.SearchListActivity_;
import com.app.cornerstore.entity.SearchHotEntity;

import java.util.List;

class SearchHotItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	/**
	 * This is the list handed in by uiSearchHot, not a live component field, so positions stay
	 * tied to the adapter built from that same list.
	 */
	private final List items;
	final SearchComponent outer;

	SearchHotItemClickListener(SearchComponent component, List list) {
		outer = component;
		items = list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		outer.addHistore(outer.areaId, outer.userId);

		Intent intent = new Intent(outer.context, SearchListActivity_.class);
		intent.putExtra("keyword",
				((SearchHotEntity) items.get(position)).getKeyword());
		intent.putExtra("areaid", outer.areaId);
		intent.putExtra("userId", outer.userId);
		outer.context.startActivity(intent);
		outer.activity.overridePendingTransition(R.anim.in_from_right,
				R.anim.out_to_left);
	}
}
