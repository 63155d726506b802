/*
 * Opens the order details screen for one order when a view is clicked. Only the order's id is
 * passed, as the "id" extra, and a right-to-left slide transition plays.
 */
package com.app.cornerstore.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.app.cornerstore.R;
import com.app.cornerstore.activity.OrderDetailsActivity_;
import com.app.cornerstore.entity.MyOrderEntity;

class OrderDetailClickListener implements View.OnClickListener {
    final MyOrderListAdapter adapter;
    private final MyOrderEntity order;

    OrderDetailClickListener(MyOrderListAdapter orderListAdapter, MyOrderEntity entity) {
        adapter = orderListAdapter;
        order = entity;
    }

    public void onClick(View v) {
        Intent orderDetailIntent = new Intent(adapter.context, OrderDetailsActivity_.class);
        orderDetailIntent.putExtra("id", order.getId());
        // The adapter's context must be an Activity, because the transition call after this casts
        // it.
        adapter.context.startActivity(orderDetailIntent);
        ((Activity)adapter.context).overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
    }
}
