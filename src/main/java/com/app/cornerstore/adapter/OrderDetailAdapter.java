/*
 * Lists the line items of one order, one row per item showing its name, spec, quantity and price.
 * OrderListAdapter builds one of these for each order row and sets it on that row's nested list.
 * Rows are reused through DetailViewHolder, which is stored as the row's tag.
 */
package com.app.cornerstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.entity.OrderListEntity;
import com.app.cornerstore.util.FormatUtils;
import com.app.cornerstore.util.ViewScaler;

import java.util.List;

/**
 * 我的订单详情适配器
 */
public class OrderDetailAdapter extends BaseAdapter {

	private Context context;
	private List<OrderListEntity> items;

	public OrderDetailAdapter(Context context, List<OrderListEntity> items) {

		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is simply the position in the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		DetailViewHolder holder;
		if (convertView == null) {
			holder = new DetailViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_order_detail, null);
			ViewScaler.scaleContentView((ViewGroup) convertView);

			convertView.setTag(holder);
		} else {
			holder = (DetailViewHolder) convertView.getTag();
		}

		// These lookups run on every bind, for fresh and reused rows alike, so the holder's fields
		// always point at this row's views.
		holder.nameView = (TextView) convertView
				.findViewById(R.id.order_detail_name);
		holder.specView = (TextView) convertView
				.findViewById(R.id.order_detail_spec);
		holder.quantityView = (TextView) convertView
				.findViewById(R.id.order_detail_quantity);
		holder.priceView = (TextView) convertView
				.findViewById(R.id.order_detail_price);
		OrderListEntity info = items.get(position);

		// toString throws NullPointerException when the name or the spec is null.
		holder.nameView.setText(info.getName().toString());

		holder.specView.setText(info.getSpec().toString());
		// E.g. a quantity of 3 shows as x3.
		holder.quantityView.setText("x" + String.valueOf(info.getQuantity()));
		// Prefixes the price, as FormatUtils formats it, with the yuan sign.
		holder.priceView.setText("¥"
				+ FormatUtils.getTwoDecimals(info.getPrice()));

		return convertView;
	}
}
