/*
 * Routes order-count broadcasts to the MyOrderActivity fragment it was built with, updating one
 * badge or all three depending on the action.
 */
package com.app.cornerstore.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ToSendBroadcast extends BroadcastReceiver {

    final MyOrderActivity activity;

    public ToSendBroadcast(MyOrderActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Constant-first equals lets an intent with no action fall through every branch. The
        // all-orders action refreshes all three badges from the extras toSend, toPay and
        // toReceive: toSend=2 and toPay=0 with no toReceive shows "2" on the to-send badge and
        // hides the other two.
        if("allOrder_action".equals(intent.getAction())){
            activity.updateBadge(intent,"toSend",activity.toSendBadge,activity.toSendCountText);
            activity.updateBadge(intent,"toPay",activity.toPayBadge,activity.toPayCountText);
            activity.updateBadge(intent,"toReceive",activity.toReceiveBadge,activity.toReceiveCountText);
        }
        if("toSend_action".equals(intent.getAction())){
            activity.updateBadge(intent,"toSend",activity.toSendBadge,activity.toSendCountText);
        }
        if("toPay_action".equals(intent.getAction())){
            activity.updateBadge(intent,"toPay",activity.toPayBadge,activity.toPayCountText);
        }
        if("toReceive_action".equals(intent.getAction())){
            activity.updateBadge(intent,"toReceive",activity.toReceiveBadge,activity.toReceiveCountText);
        }
    }
}
