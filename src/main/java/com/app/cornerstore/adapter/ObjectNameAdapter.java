/*
 * Lists SearchHotEntity rows by their Objectname in the fragment_pitch_on_group_child layout.
 * Views are inflated and scaled only when none is recycled, and an ObjectNameViewHolder rides on
 * the view's tag. The name view is looked up again and set on every call, so the holder always
 * points at the current view's text.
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

public class ObjectNameAdapter extends BaseAdapter {
	private List<SearchHotEntity> objects;
	private Context context;
	
	public ObjectNameAdapter(List<SearchHotEntity> objects, Context context) {
		this.objects = objects;
		this.context = context;
	}

	@Override
	public int getCount() {
		return objects.size();
	}

	@Override
	public Object getItem(int position) {
		return objects.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ObjectNameViewHolder holder;
		
		// The holder is created and tagged onto each new view, so every recycled view already
		// carries one.
		if(convertView == null){
			holder = new ObjectNameViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.fragment_pitch_on_group_child, null);
			ViewScaler.scaleContentView((ViewGroup) convertView);
			convertView.setTag(holder);
		} else {
			holder = (ObjectNameViewHolder) convertView.getTag();
		}
		
		holder.nameText = (TextView) convertView.findViewById(R.id.textview_pitch_on_type_name);
		holder.nameText.setText(objects.get(position).getObjectname().toString());
		
		return convertView;
	}

}
