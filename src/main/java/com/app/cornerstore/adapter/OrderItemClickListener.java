/*
 * Opens the order details screen when a list item is clicked, passing the order's id, its order
 * number and the adapter's page as extras.
 */
package com.app.cornerstore.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.app.cornerstore.R;
import com.app.cornerstore.activity.OrderDetailsActivity_;
import com.app.cornerstore.entity.MyOrderEntity;

class OrderItemClickListener implements AdapterView.OnItemClickListener {
    final MyOrderListAdapter adapter;
    private final MyOrderEntity order;

    OrderItemClickListener(MyOrderListAdapter orderListAdapter, MyOrderEntity entity) {
        adapter = orderListAdapter;
        order = entity;
    }

    /**
     * Position and id are ignored: whichever item is clicked, the order opened is the one given at
     * construction.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(adapter.context, OrderDetailsActivity_.class);
        intent.putExtra("id", order.getId());
        intent.putExtra("orderid", order.getOrderid());
        intent.putExtra("page", adapter.page);
        // The context must be an Activity, because the transition call after this casts it.
        adapter.context.startActivity(intent);
        ((Activity)adapter.context).overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
    }
}
