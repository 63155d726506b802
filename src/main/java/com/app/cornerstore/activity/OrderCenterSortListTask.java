/*
 * Task for the AndroidAnnotations BackgroundExecutor that calls
 * OrderCenterActivity_.callSuperSortListRemote with the activity and one area id. Failures are
 * caught inside execute and are not thrown to the executor.
 */
package com.app.cornerstore.activity;

import org.androidannotations.api.BackgroundExecutor;

class OrderCenterSortListTask extends BackgroundExecutor.Task
{
  final OrderCenterActivity_ activity;
  private final String areaId;

  /**
   * In the executor, delay is in milliseconds and tasks sharing a serial key run one at a time.
   */
  OrderCenterSortListTask(OrderCenterActivity_ activity, String id, int delay, String serial, String areaId)
  {
    super(id, delay, serial);
    this.activity = activity;
    // The area id is captured at construction, so each task passes the value it was scheduled
    // with, whatever the activity holds later.
    this.areaId = areaId;
  }

  public void execute()
  {
    try
    {
      OrderCenterActivity_.callSuperSortListRemote(this.activity, this.areaId);
    }
    catch (Throwable e)
    {
      // Sends any failure to the default uncaught-exception handler, so it is reported like a
      // crash.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
