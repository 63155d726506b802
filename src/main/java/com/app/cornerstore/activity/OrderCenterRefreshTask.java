/*
 * Runnable that, when run, calls the single-argument callSuperUiOrderList overload, which takes no
 * list, for its activity.
 */
package com.app.cornerstore.activity;

class OrderCenterRefreshTask
  implements Runnable
{
  final OrderCenterActivity_ activity;

  OrderCenterRefreshTask(OrderCenterActivity_ activity)
  {
    this.activity = activity;
  }

  public void run()
  {
    OrderCenterActivity_.callSuperUiOrderList(this.activity);
  }
}
