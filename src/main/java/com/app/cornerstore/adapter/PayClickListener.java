/*
 * Opens the payment selection screen for an order. It passes the order's id, its order number, a
 * fixed order type of 200, and a payable amount built from the order's rebate and price.
 */
package com.app.cornerstore.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.app.cornerstore.R;
import com.app.cornerstore.activity.SelectPayActivity_;
import com.app.cornerstore.entity.MyOrderEntity;

import java.math.BigDecimal;

class PayClickListener implements View.OnClickListener {
    final MyOrderListAdapter adapter;
    private final MyOrderEntity order;

    PayClickListener(MyOrderListAdapter orderListAdapter, MyOrderEntity entity) {
        adapter = orderListAdapter;
        order = entity;
    }

    public void onClick(View v) {
        Intent payIntent = new Intent(adapter.context, SelectPayActivity_.class);
        payIntent.putExtra("OrderId", order.getId()); // 订单id
        // The BigDecimal sum is turned into a double for the extra, so a rebate of 2.00 and an
        // order price of 18.50 give 20.5.
        BigDecimal decimal =  order.getRebate().add(new BigDecimal(order.getOrderprice()));
        payIntent.putExtra("OrderPrice",decimal.doubleValue()); // 订单价格 double
        payIntent.putExtra("OrderNum", order.getOrderid());
        payIntent.putExtra("ORDER_TYPE",200);
        adapter.context.startActivity(payIntent);
        ((Activity)adapter.context).overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
    }
}
