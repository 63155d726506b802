package com.app.cornerstore.activity;

import org.androidannotations.api.BackgroundExecutor;

class OrderCenterLoadTask extends BackgroundExecutor.Task
{
  final OrderCenterActivity_ activity;
  private final String first;
  private final int second;
  private final String third;

  /**
   * Arguments arrive as first, third, second and are forwarded in that same order, not in
   * field-name order.
   */
  OrderCenterLoadTask(OrderCenterActivity_ activity, String id, int delay, String serial, String first, String third, int second)
  {
    super(id, delay, serial);
    this.activity = activity;
    this.first = first;
    this.third = third;
    this.second = second;
  }

  public void execute()
  {
    try
    {
      OrderCenterActivity_.callSuperOrderListRomete(this.activity, this.first, this.third, this.second);
    }
    catch (Throwable e)
    {
      // Sends any failure to the default uncaught-exception handler, so it is reported like a
      // crash.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
