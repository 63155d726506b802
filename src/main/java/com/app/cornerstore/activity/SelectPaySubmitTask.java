/*
 * Task for the AndroidAnnotations BackgroundExecutor that submits an order through
 * SelectPayActivity_.callSuperRemoteSubmitOrder. It holds the nine order strings captured when the
 * task is made, and execute passes them on in the order the constructor received them. Any
 * throwable goes to the default uncaught-exception handler, so execute never throws.
 */
package com.app.cornerstore.activity;

import org.androidannotations.api.BackgroundExecutor;

class SelectPaySubmitTask extends BackgroundExecutor.Task
{
  final SelectPayActivity_ activity;
  private final String userId;
  private final String contact;
  private final String userremark;
  private final String payType;
  private final String storeName;
  private final String sendType;
  private final String discount;
  private final String mobile;
  private final String address;

  /**
   * The strings after serial must follow the parameter order of callSuperRemoteSubmitOrder. They
   * share one type, so a swapped pair would compile without error.
   */
  SelectPaySubmitTask(SelectPayActivity_ activity, String id, int delay, String serial, String userId, String contact,
      String userremark, String payType, String storeName, String sendType, String discount, String mobile, String address)
  {
    super(id, delay, serial);
    this.activity = activity;
    this.userId = userId;
    this.contact = contact;
    this.userremark = userremark;
    this.payType = payType;
    this.storeName = storeName;
    this.sendType = sendType;
    this.discount = discount;
    this.mobile = mobile;
    this.address = address;
  }

  public void execute()
  {
    try
    {
      SelectPayActivity_.callSuperRemoteSubmitOrder(this.activity, userId, contact, userremark, payType, storeName, sendType, discount, mobile, address);
    }
    catch (Throwable e)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
