/*
 * Caches the views of one order row; OrderListAdapter fills it once when it inflates the row and
 * reuses it on later binds, and parent points back to that adapter.
 */
package com.app.cornerstore.adapter;

import android.widget.Button;
import android.widget.TextView;

import com.app.cornerstore.customview.MyListView;

class OrderViewHolder {
	final OrderListAdapter parent;

	TextView orderNoView;// 订单号
	TextView supplierView;// 供货商

	MyListView detailList;// 订单列表

	TextView countView;// 总数量
	TextView priceView;// 总价格
	TextView infoView;
	TextView freightView;// 运费

	TextView statusView;// 订单状态
	Button actionButton;// 处理按钮

	OrderViewHolder(OrderListAdapter parent) {
		this.parent = parent;
	}
}
