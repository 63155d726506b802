package com.app.cornerstore.adapter;

import android.view.View;

import com.app.cornerstore.entity.MyOrderEntity;

class ReceiveClickListener2 implements View.OnClickListener {
    final OrderListAdapter2 adapter;
    private final MyOrderEntity order;

    ReceiveClickListener2(OrderListAdapter2 myOrderViewFragment, MyOrderEntity entity) {
        adapter = myOrderViewFragment;
        order = entity;
    }

    /**
     * Hands the order's id to the fragment's ReceiveOrderListener2. With no listener set, the
     * click is ignored.
     */
    public void onClick(View v) {
        if (adapter.receiveOrderListener != null) {
            adapter.receiveOrderListener.receiveOrder(order.getId());
        }
    }
}
