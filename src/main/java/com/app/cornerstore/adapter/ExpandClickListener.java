/*
 * Switches a goods list between its first three items and all of them on each label click. It
 * edits the adapter's shared visibleGoods list and expanded flag, refreshes the list, then swaps
 * the icon, label text and hint visibility; lists of three or fewer goods never change.
 */
package com.app.cornerstore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.entity.OrderListEntity;

import java.util.List;

class ExpandClickListener implements View.OnClickListener {
	final GoodsAdapter adapter;
	private final List<OrderListEntity> goods;
	private final ImageView icon;
	private final TextView label;
	private final TextView hint;

	ExpandClickListener(
			GoodsAdapter adapter, List<OrderListEntity> goods, ImageView imageView, TextView label,
			TextView hint) {
		this.adapter = adapter;
		this.goods = goods;
		this.icon = imageView;
		this.label = label;
		this.hint = hint;
	}

	public void onClick(View v) {
		if (!adapter.expanded) {
			if (this.goods.size()>3) {
				// Starts at the current visible count, so with five goods and three shown it
				// appends indices 3 and 4; this relies on visibleGoods holding exactly the first
				// three goods.
				for (int i = adapter.visibleGoods.size(); i<this.goods.size(); i++) {
					adapter.visibleGoods.add(goods.get(i));
				}
				adapter.notifyDataSetChanged();
				this.icon.setImageResource(R.drawable.wl_pull_up);
				this.label.setText(R.string.collapse_goods_info);
				this.adapter.expanded = true;
				this.hint.setVisibility(View.GONE);
			}
		} else if(this.goods.size()>3) {
			adapter.visibleGoods.clear();
			for (int i = 0; i<3; i++) {
				adapter.visibleGoods.add(goods.get(i));
			}
			adapter.notifyDataSetChanged();
			this.icon.setImageResource(R.drawable.wl_pull_down);
			this.label.setText(R.string.expand_goods_info);
			this.adapter.expanded = false;
			this.hint.setVisibility(View.VISIBLE);
		}
	}
}
