/*
 * Runnable that keeps a raw List from construction and, when run, forwards it with its activity to
 * the static callSuperUiOrderList hook.
 */
package com.app.cornerstore.activity;

import java.util.List;

class OrderCenterListTask
  implements Runnable
{
  final OrderCenterActivity_ activity;
  private final List list;

  OrderCenterListTask(OrderCenterActivity_ activity, List list)
  {
    this.activity = activity;
    this.list = list;
  }

  public void run()
  {
    OrderCenterActivity_.callSuperUiOrderList(this.activity, this.list);
  }
}
