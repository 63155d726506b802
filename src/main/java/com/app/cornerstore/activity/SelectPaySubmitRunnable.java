/*
 * Pairs a SelectPayActivity_ with one ResultBean so the order-submit UI step can be handed over as
 * a Runnable. Both fields are final, so each result needs a new instance.
 */
package com.app.cornerstore.activity;

import com.app.cornerstore.entity.ResultBean;

/**
 * Defers SelectPayActivity_.callSuperUiSubmitOrder with the captured result until run, on whichever
 * thread runs it.
 */
class SelectPaySubmitRunnable
        implements Runnable
{

    SelectPaySubmitRunnable(SelectPayActivity_ activity, ResultBean result)
    {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run()
    {
        SelectPayActivity_.callSuperUiSubmitOrder(activity, result);
    }

    final SelectPayActivity_ activity;
    private final ResultBean result;
}
