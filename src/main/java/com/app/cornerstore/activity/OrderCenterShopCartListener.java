/*
 * Click listener that ignores the clicked view and calls toShopCart on the OrderCenterActivity_ it
 * was built with.
 */
package com.app.cornerstore.activity;

import android.view.View;

class OrderCenterShopCartListener
  implements View.OnClickListener
{
  final OrderCenterActivity_ activity;

  OrderCenterShopCartListener(OrderCenterActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.toShopCart();
  }
}
