/*
 * Click listener created on each bind for orders with status 4. It keeps the adapter and the order
 * it was built for, and on click forwards that order's getId() value through the adapter's
 * receiveOrderListener.
 */
package com.app.cornerstore.adapter;

import android.view.View;

import com.app.cornerstore.entity.MyOrderEntity;

class MyOrderReceiveClickListener implements View.OnClickListener {
    final MyOrderListAdapter adapter;
    private final MyOrderEntity order;

    MyOrderReceiveClickListener(MyOrderListAdapter orderListAdapter, MyOrderEntity entity) {
        adapter = orderListAdapter;
        order = entity;
    }

    /**
     * Hands the order's id to the fragment's MyOrderReceiveListener. With no listener set, the
     * click is ignored.
     */
    public void onClick(View v) {
        if (adapter.receiveOrderListener != null) {
            adapter.receiveOrderListener.receiveOrder(order.getId());
        }
    }
}
