/*
 * Runnable that calls OrderCenterActivity_.callSuperStopLoad for the captured activity. This lets
 * the call be posted to whatever thread or handler runs it.
 */
package com.app.cornerstore.activity;

class OrderCenterStopLoadTask
  implements Runnable
{
  final OrderCenterActivity_ activity;

  OrderCenterStopLoadTask(OrderCenterActivity_ activity)
  {
    this.activity = activity;
  }

  /**
   * Takes no arguments; each run repeats the same activity call.
   */
  public void run()
  {
    OrderCenterActivity_.callSuperStopLoad(this.activity);
  }
}
