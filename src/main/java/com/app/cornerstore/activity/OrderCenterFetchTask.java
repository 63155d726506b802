/*
 * Background task that fetches store information for the captured storeId through the activity's
 * static callSuperRemoteStoreInfo hook, scheduled under the task id, delay and serial key given to
 * BackgroundExecutor.Task.
 */
package com.app.cornerstore.activity;

import org.androidannotations.api.BackgroundExecutor;

class OrderCenterFetchTask extends BackgroundExecutor.Task
{
  final OrderCenterActivity_ activity;
  private final String storeId;

  OrderCenterFetchTask(OrderCenterActivity_ activity, String id, int delay, String serial, String storeId)
  {
    super(id, delay, serial);
    this.activity = activity;
    this.storeId = storeId;
  }

  public void execute()
  {
    try
    {
      OrderCenterActivity_.callSuperRemoteStoreInfo(this.activity, this.storeId);
    }
    catch (Throwable e)
    {
      // Any Throwable from the remote call goes to the default uncaught-exception handler for the
      // current thread instead of propagating out of execute.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
