/*
 * Click listener that ignores the clicked view and calls closePoster on the OrderCenterActivity_
 * it was built with.
 */
package com.app.cornerstore.activity;

import android.view.View;

class OrderCenterClosePosterListener
  implements View.OnClickListener
{
  final OrderCenterActivity_ activity;

  OrderCenterClosePosterListener(OrderCenterActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.closePoster();
  }
}
