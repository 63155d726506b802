/*
 * Backs a list of order goods that first shows at most three items and can be expanded to show all
 * of them. The constructor fills visibleGoods and attaches an ExpandClickListener to the label,
 * and that listener later rewrites visibleGoods and expanded. Every adapter callback reads only
 * visibleGoods, so the full list matters only through that listener.
 */
package com.app.cornerstore.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.entity.OrderListEntity;
import com.app.cornerstore.util.FormatUtils;
import com.app.cornerstore.util.ViewScaler;

import java.util.ArrayList;
import java.util.List;

public class GoodsAdapter extends BaseAdapter {

	private Context context;

	private List<OrderListEntity> goods;
	
	/**
	 * Rows actually shown; ExpandClickListener grows or shrinks this same list in place.
	 */
	List<OrderListEntity> visibleGoods;
	
	boolean expanded=false;

	public GoodsAdapter(List<OrderListEntity> goods, Context context, TextView hint, TextView label, ImageView icon) {
		this.goods = goods;
		this.context = context;
		
		visibleGoods = new ArrayList<OrderListEntity>();
		// Sets up the collapsed state: seven goods show indices 0 to 2, and two goods show both.
		if (goods.size()>3) {
			for (int i = 0; i<3; i++) {
				visibleGoods.add(goods.get(i));
			}
		} else {
			visibleGoods.addAll(goods);
		}
		label.setOnClickListener(new ExpandClickListener(GoodsAdapter.this, goods, icon, label, hint));
	}

	@Override
	public int getCount() {
		return visibleGoods.size();
	}

	@Override
	public Object getItem(int position) {
		return visibleGoods.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions serve as ids, so after the visible list changes an id can refer to a different
		// item.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		OrderGoodsViewHolder holder;
		
		if (convertView == null) {
			holder = new OrderGoodsViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_orderlist_goods, null);
			// Scaling runs only on freshly inflated rows; recycled rows keep the scaling applied
			// when they were created.
			ViewScaler.scaleContentView((ViewGroup) convertView);
			
			convertView.setTag(holder);
		} else {
			holder = (OrderGoodsViewHolder) convertView.getTag();
		}
		holder.titleView = (TextView) convertView.findViewById(R.id.orderlist_title);
		holder.subtitleView = (TextView) convertView.findViewById(R.id.orderlist_subtitle);
		holder.infoView = (TextView) convertView.findViewById(R.id.orderlist_info);
		holder.valueView = (TextView) convertView
				.findViewById(R.id.orderlist_value);
		
		OrderListEntity good = visibleGoods.get(position);

		holder.titleView.setText(good.getName().toString());
		holder.subtitleView.setText(good.getSpec().toString());
		holder.infoView.setText("x" + String.valueOf(good.getQuantity()));
		holder.valueView.setText("¥" + FormatUtils.getTwoDecimals(good.getPrice()));
		
		return convertView;
	}
}
