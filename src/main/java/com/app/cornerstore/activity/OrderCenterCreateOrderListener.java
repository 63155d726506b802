/*
 * Click listener that ignores the clicked view and calls toCreateOrder on the OrderCenterActivity_
 * it was built with.
 */
package com.app.cornerstore.activity;

import android.view.View;

class OrderCenterCreateOrderListener
  implements View.OnClickListener
{
  final OrderCenterActivity_ activity;

  OrderCenterCreateOrderListener(OrderCenterActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.toCreateOrder();
  }
}
