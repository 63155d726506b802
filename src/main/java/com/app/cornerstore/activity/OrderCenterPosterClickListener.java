/*
 * Click listener that ignores the clicked view and calls toLookPosterPic on the
 * OrderCenterActivity_ it was built with.
 */
package com.app.cornerstore.activity;

import android.view.View;

class OrderCenterPosterClickListener
  implements View.OnClickListener
{
  final OrderCenterActivity_ activity;

  OrderCenterPosterClickListener(OrderCenterActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.toLookPosterPic();
  }
}
