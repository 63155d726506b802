/*
 * Runnable that keeps a raw List from construction and, when run, forwards it with its activity to
 * the static callSuperUiSortList hook.
 */
package com.app.cornerstore.activity;

import java.util.List;

class OrderCenterListUpdateTask
  implements Runnable
{
  final OrderCenterActivity_ activity;
  private final List list;

  OrderCenterListUpdateTask(OrderCenterActivity_ activity, List list)
  {
    this.activity = activity;
    this.list = list;
  }

  public void run()
  {
    OrderCenterActivity_.callSuperUiSortList(this.activity, this.list);
  }
}
