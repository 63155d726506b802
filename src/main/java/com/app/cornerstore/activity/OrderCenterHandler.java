/*
 * Handler that refreshes the order center's cart badge for message codes 1, 2 and 3, passing the
 * whole message along; any other code is ignored.
 */
package com.app.cornerstore.activity;

import android.os.Handler;
import android.os.Message;

class OrderCenterHandler extends Handler {
    final OrderCenterActivity activity;

    OrderCenterHandler(OrderCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 2) {
            OrderCenterActivity.showCartBadge(this.activity, msg);
        } else if (msg.what == 1) {
            OrderCenterActivity.showCartBadge(this.activity, msg);
        } else if (msg.what == 3) {
            OrderCenterActivity.showCartBadge(this.activity, msg);
        }
    }
}
