/*
 * Click listener that ignores the clicked view and calls back on the OrderDetailsActivity_ it was
 * built with.
 */
package com.app.cornerstore.activity;

import android.view.View;

class OrderDetailsBackListener
  implements View.OnClickListener
{
  final OrderDetailsActivity_ activity;

  OrderDetailsBackListener(OrderDetailsActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.back();
  }
}
