/*
 * Lists a customer's orders, one row per order showing a short order number, supplier, item count,
 * total, freight and a status line. Each order's items appear in a nested list backed by a new
 * OrderDetailAdapter. getView reuses rows through OrderViewHolder, then bindOrder fills the fields
 * and bindReceiveButton attaches a ReceiveClickListener for that position. Only status 4 shows the
 * action button, and a tap on it passes the order id to the ReceiveOrderListener given to
 * setDetailInterface, if one was given.
 */
package com.app.cornerstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.customview.MyListView;
import com.app.cornerstore.entity.MyOrderEntity;
import com.app.cornerstore.util.FormatUtils;
import com.app.cornerstore.util.ViewScaler;

import java.math.BigDecimal;
import java.util.List;

public class OrderListAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Package-private so ReceiveClickListener can read the order at its stored position.
	 */
	List<MyOrderEntity> orders;
	ReceiveOrderListener detailListener;

	/**
	 * Holds only the adapter of the row bound most recently; each bind replaces it.
	 */
	private OrderDetailAdapter detailAdapter;

	public OrderListAdapter(Context context, List<MyOrderEntity> orders) {
		this.context = context;
		this.orders = orders;
	}

	/**
	 * A new listener is made on every bind with the current position, so a recycled row fires for
	 * the order it now shows.
	 */
	private void bindReceiveButton(OrderViewHolder holder, final int position) {
		holder.actionButton.setOnClickListener(new ReceiveClickListener(this,
				position));
	}

	private void bindOrder(OrderViewHolder holder, MyOrderEntity order,
			int position) {

		StringBuilder sb = new StringBuilder();

		// Keeps the last three characters of the order id, e.g. A1234567 gives 567; an id shorter
		// than three characters throws StringIndexOutOfBoundsException.
		sb.append(order.getOrderid().substring(order.getOrderid().length() - 3,
				order.getOrderid().length()));
		// Numbering starts at 1, so position 0 reads as sub-order 1.
		holder.orderNoView.setText("分订单" + (position + 1) + ":" + sb);

		// With no supplier name, the row shows none.
		if (order.getSuppliernam() != null) {
			holder.supplierView.setText(order.getSuppliernam().toString());
		} else {
			holder.supplierView.setText("");
		}

		// Both views are set on every bind, so a recycled row always shows this order's values.
		holder.countView.setText("共" + order.getDetail().getTotalSize() + "件");
		holder.priceView.setText("\u00A5"
				+ FormatUtils.getTwoDecimals(order.getOrderprice()));

		// compareTo ignores scale, unlike equals, so a freight of zero at any scale, such as 0.00,
		// hides the freight line.
		if (new BigDecimal(order.getFreight()).compareTo(BigDecimal.ZERO) == 0) {
			holder.freightView.setVisibility(View.GONE);
		} else {
			holder.freightView.setVisibility(View.VISIBLE);
			holder.freightView.setText("运费¥:"
					+ FormatUtils.getOneDecimals(order.getFreight()));
		}

		// Statuses 1 to 3 share one label; a status outside 1 to 6 changes neither the status text
		// nor the button, so the row keeps whatever the recycled view showed.
		switch (order.getStatus()) {
		case 1:
		case 2:
		case 3:
			// 等待收货
			bindStatusButton(holder, context.getString(R.string.wait_receive),
					View.GONE);
			break;
		case 4:
			// 待收货
			bindStatusButton(holder, "", View.VISIBLE);
			break;
		case 5:
			// 已完成
			bindStatusButton(holder, context.getString(R.string.order_finished),
					View.GONE);
			break;
		case 6:
			// 已取消
			bindStatusButton(holder, context.getString(R.string.order_canceled),
					View.GONE);
			break;
		default:
			break;
		}

		// Each row gets its own detail adapter over this order's item list.
		detailAdapter = new OrderDetailAdapter(context, order.getDetail()
				.getList());
		holder.detailList.setAdapter(detailAdapter);
	}

	/**
	 * Sets the status text and the action button's visibility together, so every status case sets
	 * both.
	 */
	private void bindStatusButton(OrderViewHolder holder, String text,
			int visibility) {
		holder.statusView.setText(text);
		holder.actionButton.setVisibility(visibility);
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		OrderViewHolder holder;
		if (convertView == null) {
			holder = new OrderViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_order, null);
			ViewScaler.scaleContentView((ViewGroup) convertView);

			holder.orderNoView = (TextView) convertView
					.findViewById(R.id.order_num);
			holder.supplierView = (TextView) convertView
					.findViewById(R.id.order_tv_supplier);
			holder.detailList = (MyListView) convertView
					.findViewById(R.id.detail_list);

			holder.countView = (TextView) convertView
					.findViewById(R.id.order_count);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.order_price);
			holder.infoView = (TextView) convertView
					.findViewById(R.id.order_info);
			holder.freightView = (TextView) convertView
					.findViewById(R.id.order_tv_freight);

			holder.statusView = (TextView) convertView
					.findViewById(R.id.order_state);
			holder.actionButton = (Button) convertView
					.findViewById(R.id.order_action);

			convertView.setTag(holder);
		} else {
			holder = (OrderViewHolder) convertView.getTag();
		}

		MyOrderEntity info = orders.get(position);

		bindOrder(holder, info, position);
		bindReceiveButton(holder, position);

		return convertView;
	}

	/**
	 * Clicks made while no listener is set are ignored by ReceiveClickListener.
	 */
	public void setDetailInterface(ReceiveOrderListener detailInterface) {
		this.detailListener = detailInterface;
	}
}
