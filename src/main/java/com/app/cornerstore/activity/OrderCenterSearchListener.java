/*
 * Click listener that ignores the clicked view and calls toSearch on the OrderCenterActivity_ it
 * was built with.
 */
package com.app.cornerstore.activity;

import android.view.View;

class OrderCenterSearchListener
  implements View.OnClickListener
{
  final OrderCenterActivity_ activity;

  OrderCenterSearchListener(OrderCenterActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.toSearch();
  }
}
