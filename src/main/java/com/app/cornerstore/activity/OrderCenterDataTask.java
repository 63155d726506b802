/*
 * Runnable that holds a StoreOrderEntity from construction and, when run, passes it with its
 * activity to the static callSuperUiStoreInfo hook.
 */
package com.app.cornerstore.activity;

import com.app.cornerstore.entity.StoreOrderEntity;

class OrderCenterDataTask
  implements Runnable
{
  final OrderCenterActivity_ activity;
  private final StoreOrderEntity data;

  OrderCenterDataTask(OrderCenterActivity_ activity, StoreOrderEntity data)
  {
    this.activity = activity;
    this.data = data;
  }

  public void run()
  {
    OrderCenterActivity_.callSuperUiStoreInfo(this.activity, this.data);
  }
}
