package com.app.cornerstore.activity;

import com.app.cornerstore.entity.ResultBean;

class ForceChangePswdUiTask
    implements Runnable
{

    final ForceChangePswdActivity_ activity;
    private final ResultBean result;

    ForceChangePswdUiTask(ForceChangePswdActivity_ forcechangepswdactivity_, ResultBean resultbean) {
        this.activity = forcechangepswdactivity_;
        result = resultbean;
    }

    @Override
    public void run() {
        ForceChangePswdActivity_.callSuperUiProceChangePswd(activity, result);
    }
}
