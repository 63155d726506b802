package com.app.cornerstore.dialog;

import android.view.View;

class ReceiveGoodsConfirmListener implements View.OnClickListener {
    final ReceiveGoodsDialogFragment dialog;

    ReceiveGoodsConfirmListener(final ReceiveGoodsDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        // Does not dismiss; the listener decides what happens to the dialog. A dialog restored
        // without its listener can only close.
        if (dialog.receiveGoodsListener != null) {
            dialog.receiveGoodsListener.receiveGoods();
        } else {
            dialog.dismiss();
        }
    }
}
