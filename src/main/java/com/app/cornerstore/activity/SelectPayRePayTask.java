/*
 * Task for the AndroidAnnotations BackgroundExecutor that calls SelectPayActivity_.callSuperRePay
 * on the executor's thread. It carries no data besides the activity, and execute never lets a
 * throwable escape to the executor.
 */
package com.app.cornerstore.activity;

import org.androidannotations.api.BackgroundExecutor;

class SelectPayRePayTask extends BackgroundExecutor.Task
{
  final SelectPayActivity_ activity;

  /**
   * Takes only the executor's id, delay in milliseconds and serial key.
   */
  SelectPayRePayTask(SelectPayActivity_ activity, String id, int delay, String serial)
  {
    super(id, delay, serial);
    this.activity = activity;
  }

  public void execute()
  {
    try
    {
      SelectPayActivity_.callSuperRePay(this.activity);
    }
    catch (Throwable e)
    {
      // Sends any failure to the default uncaught-exception handler, so it is reported like a
      // crash.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
