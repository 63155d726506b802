package com.app.cornerstore.activity;

import org.androidannotations.api.BackgroundExecutor;

class OrderCenterLoadTask extends BackgroundExecutor.Task
{
  final OrderCenterActivity_ activity;
  private final String areaId;
  private final int page;
  private final String sortId;

  /**
   * Arguments arrive as area, sort id, page and are forwarded in that same order, not in
   * field order.
   */
  OrderCenterLoadTask(OrderCenterActivity_ activity, String id, int delay, String serial, String areaId, String sortId, int page)
  {
    super(id, delay, serial);
    this.activity = activity;
    this.areaId = areaId;
    this.sortId = sortId;
    this.page = page;
  }

  public void execute()
  {
    try
    {
      OrderCenterActivity_.callSuperOrderListRomete(this.activity, this.areaId, this.sortId, this.page);
    }
    catch (Throwable e)
    {
      // Sends any failure to the default uncaught-exception handler, so it is reported like a
      // crash.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
