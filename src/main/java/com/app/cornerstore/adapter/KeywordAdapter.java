/*
 * Shows a list of search keywords, one SearchHotEntity per row, in the historyitem layout. A row
 * is inflated and scaled only when no recycled view is passed in. The text view is looked up and
 * filled on every call, so reused rows always show the current keyword.
 */
package com.app.cornerstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.entity.SearchHotEntity;
import com.app.cornerstore.util.ViewScaler;

import java.util.List;

public class KeywordAdapter extends BaseAdapter {
	private Context context;
	private List<SearchHotEntity> keywords;
	
	public KeywordAdapter(Context context, List<SearchHotEntity> keywords) {
		this.context = context;
		this.keywords = keywords;
	}

	@Override
	public int getCount() {
		return keywords.size();
	}

	@Override
	public Object getItem(int position) {
		return keywords.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View converView, ViewGroup parent) {
		if(converView == null) {
			converView = LayoutInflater.from(context).inflate(R.layout.historyitem, null);
			
			ViewScaler.scaleContentView((ViewGroup) converView);
		}
		
		TextView searchHistoryItem = (TextView) converView.findViewById(R.id.text_historyitem);
		// getKeyword must be non-null, since toString is called on it.
		searchHistoryItem.setText(keywords.get(position).getKeyword().toString());
		
		return converView;
	}

}
