/*
 * Click listener that ignores the clicked view and calls clearKeyboard on the OrderCenterActivity_
 * it was built with.
 */
package com.app.cornerstore.activity;

import android.view.View;

class OrderCenterClearKeyboardListener
  implements View.OnClickListener
{
  final OrderCenterActivity_ activity;

  OrderCenterClearKeyboardListener(OrderCenterActivity_ activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.clearKeyboard();
  }
}
