package com.app.cornerstore.dialog;

/**
 * 接收订货清单
 * 
 * 
 */
public interface ReceiveGoodsListener {

  /**
   * 接收订货清单确认
   */
  void receiveGoods();
}
