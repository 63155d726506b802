package com.app.cornerstore.activity;

import org.androidannotations.api.BackgroundExecutor;

class PosterFetchTask extends BackgroundExecutor.Task
{
  final PosterActivity_ activity;
  private final String value1;
  private final String value2;
  private final String value3;

  /**
   * Delay is in milliseconds; a shared serial key runs tasks one at a time; values are forwarded
   * in order.
   */
  PosterFetchTask(PosterActivity_ activity, String id, int delay, String serial, String value1, String value2, String value3)
  {
    super(id, delay, serial);
    this.activity = activity;
    this.value1 = value1;
    this.value2 = value2;
    this.value3 = value3;
  }

  public void execute()
  {
    try
    {
      PosterActivity_.callSuperRemoteAutoLogin(this.activity, this.value1, this.value2, this.value3);
    }
    catch (Throwable e)
    {
      // Sends any failure to the default uncaught-exception handler, so it is reported like a
      // crash.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
