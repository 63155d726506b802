/*
 * Pairs a SelectPayActivity_ with one ResultBean so the re-pay UI step can be handed over as a
 * Runnable. Both fields are final, so each result needs a new instance.
 */
package com.app.cornerstore.activity;

import com.app.cornerstore.entity.ResultBean;

/**
 * Defers SelectPayActivity_.callSuperUiRePay with the captured result until run, on whichever
 * thread runs it.
 */
class SelectPayRePayRunnable
        implements Runnable
{

    SelectPayRePayRunnable(SelectPayActivity_ activity, ResultBean result)
    {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run()
    {
        SelectPayActivity_.callSuperUiRePay(activity, result);
    }

    final SelectPayActivity_ activity;
    private final ResultBean result;
}
