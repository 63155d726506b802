/*
 * Opens the search list screen for a tapped history row. The keyword comes from historyItems at
 * that position, and the ids come from the component's areaId and userId. Unlike a hot-keyword
 * tap, it queues no add-history request.
 */
package com.app.cornerstore.component;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.app.cornerstore.R;
import com.app.cornerstore.activity.SearchListActivity_;
import com.app.cornerstore.entity.SearchHotEntity;

class SearchHistoryItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	final SearchComponent outer;

	SearchHistoryItemClickListener(SearchComponent component) {
		outer = component;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(outer.context, SearchListActivity_.class);
		// The position indexes historyItems directly, so the list must match what the adapter
		// shows. uiSearchHistory refills it only on the UI thread.
		intent.putExtra("keyword",
				((SearchHotEntity) outer.historyItems.get(position)).getObjectname());
		intent.putExtra("areaid", outer.areaId);
		intent.putExtra("userId", outer.userId);
		outer.context.startActivity(intent);
		outer.activity.overridePendingTransition(R.anim.in_from_right,
				R.anim.out_to_left);
	}
}
