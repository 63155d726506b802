/*
 * Click listener that ignores the clicked view and calls restart on the OrderCenterActivity_ it
 * was built with.
 */
package com.app.cornerstore.activity;

import android.view.View;

class OrderCenterRestartListener
  implements View.OnClickListener
{
  final OrderCenterActivity_ activity;

  OrderCenterRestartListener(OrderCenterActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.restart();
  }
}
