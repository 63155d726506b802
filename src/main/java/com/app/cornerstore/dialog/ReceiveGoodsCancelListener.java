/*
 * Closes the ReceiveGoodsDialogFragment when its cancel button is clicked, without telling any
 * listener.
 */
package com.app.cornerstore.dialog;

import android.view.View;

class ReceiveGoodsCancelListener implements View.OnClickListener{
  /** 接收信息 */
  final ReceiveGoodsDialogFragment dialog;

    /**
     * @param dialog 接收信息
     */
  ReceiveGoodsCancelListener( ReceiveGoodsDialogFragment dialog) {
      this.dialog =dialog;
  }
    @Override
    public void onClick(final View v) {
      dialog.dismiss();
    }
}
