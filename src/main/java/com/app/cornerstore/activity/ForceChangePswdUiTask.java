/*
 * Runnable that hands a ResultBean back to the activity's static callSuperUiProceChangePswd. It
 * does not switch threads itself, so whoever posts it decides which thread it runs on.
 */
package com.app.cornerstore.activity;

import com.app.cornerstore.entity.ResultBean;

class ForceChangePswdUiTask
    implements Runnable
{

    final ForceChangePswdActivity_ activity;
    private final ResultBean result;

    ForceChangePswdUiTask(ForceChangePswdActivity_ activity, ResultBean result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        ForceChangePswdActivity_.callSuperUiProceChangePswd(activity, result);
    }
}
