/*
 * Click listener that ignores the clicked view and calls toMyOrder on the OrderCenterActivity_ it
 * was built with.
 */
package com.app.cornerstore.activity;

import android.view.View;

class OrderCenterMyOrderListener
  implements View.OnClickListener
{
  final OrderCenterActivity_ activity;

  OrderCenterMyOrderListener(OrderCenterActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.toMyOrder();
  }
}
