/*
 * Opens the order details screen on a view click with the same three extras as
 * OrderItemClickListener: the order's id, its order number, and the adapter's current page, which
 * is read at click time.
 */
package com.app.cornerstore.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.app.cornerstore.R;
import com.app.cornerstore.activity.OrderDetailsActivity_;
import com.app.cornerstore.entity.MyOrderEntity;

class PageDetailClickListener implements View.OnClickListener {
    final MyOrderListAdapter adapter;
    private final MyOrderEntity order;

    PageDetailClickListener(MyOrderListAdapter orderListAdapter, MyOrderEntity entity) {
        adapter = orderListAdapter;
        order = entity;
    }

    public void onClick(View v) {
        Intent orderdetailIntent = new Intent(adapter.context, OrderDetailsActivity_.class);
        orderdetailIntent.putExtra("id", order.getId());
        orderdetailIntent.putExtra("orderid", order.getOrderid());
        orderdetailIntent.putExtra("page", adapter.page);
        
        // Starts the screen before the transition call, which casts the adapter's context to
        // Activity and so needs an Activity context.
        adapter.context.startActivity(orderdetailIntent);
        ((Activity)adapter.context).overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
    }
}
