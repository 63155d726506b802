/*
 * Click listener that ignores the clicked view and calls cancelExperience on the
 * OrderCenterActivity_ it was built with.
 */
package com.app.cornerstore.activity;

import android.view.View;

class OrderCenterCancelListener
  implements View.OnClickListener
{
  final OrderCenterActivity_ activity;

  OrderCenterCancelListener(OrderCenterActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.cancelExperience();
  }
}
