/*
 * Click listener that ignores the clicked view and calls toSet on the OrderCenterActivity_ it was
 * built with.
 */
package com.app.cornerstore.activity;

import android.view.View;

class OrderCenterSetClickListener
  implements View.OnClickListener
{
  final OrderCenterActivity_ activity;

  OrderCenterSetClickListener(OrderCenterActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.toSet();
  }
}
