/*
 * Binds a list of SecondMenuEntity items to rows built from order_in_item, each showing the item's
 * name and its item count as text.
 */
package com.app.cornerstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.entity.SecondMenuEntity;
import com.app.cornerstore.util.ViewScaler;

import java.util.List;

public class NameCountAdapter extends BaseAdapter {
	private List<SecondMenuEntity> items;
	private Context context;
	
	public NameCountAdapter(List<SecondMenuEntity> items, Context context) {
		super();
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public SecondMenuEntity getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are unstable if the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemTextHolder holder;
		// A recycled row already holds its ItemTextHolder in its tag, so inflating, scaling and
		// lookups happen only once per new row.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.order_in_item, parent, false);
			// Scaling runs only on a freshly inflated view; a recycled view has been scaled
			// already.
			ViewScaler.scaleContentView((ViewGroup) convertView);
			holder = new ItemTextHolder(this);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.shop_first_menu_type);
			holder.valueText = (TextView) convertView
					.findViewById(R.id.shop_first_menu_content);

			convertView.setTag(holder);
		} else {
			holder = (ItemTextHolder) convertView.getTag();
		}
		holder.titleText.setText(getItem(position).getName()
				.toString());
		
		// Appending "" turns the count into text; passing the int itself would make setText treat
		// it as a resource id.
		holder.valueText.setText(getItem(position).getItemCount()+"");
		return convertView;
	}


}
