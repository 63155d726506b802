/*
 * Background task that runs the activity's static callSuperRemoteAutoLogin hook with the username,
 * password and device id captured at construction, under the task id, delay and serial key given
 * to BackgroundExecutor.Task.
 */
package com.app.cornerstore.activity;

import org.androidannotations.api.BackgroundExecutor;

class PosterFetchTask extends BackgroundExecutor.Task
{
  final PosterActivity_ activity;
  private final String username;
  private final String password;
  private final String deviceId;

  PosterFetchTask(PosterActivity_ activity, String id, int delay, String serial, String username, String password, String deviceId)
  {
    super(id, delay, serial);
    this.activity = activity;
    this.username = username;
    this.password = password;
    this.deviceId = deviceId;
  }

  public void execute()
  {
    try
    {
      PosterActivity_.callSuperRemoteAutoLogin(this.activity, this.username, this.password, this.deviceId);
    }
    catch (Throwable e)
    {
      // Any Throwable from the login call is passed to the default uncaught-exception handler for
      // the current thread rather than propagating out of execute.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
