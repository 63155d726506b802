package com.app.cornerstore.activity;

import java.util.List;

class CoudanListRunnable
        implements Runnable
{

    CoudanListRunnable(CoudanActivity_ activity, List list)
    {
        this.activity = activity;
        // The list is kept by reference, so later changes by the caller reach uiGoods.
        items = list;
    }

    @Override
    public void run()
    {
        CoudanActivity_.callSuperUiGoods(activity, items);
    }

    final CoudanActivity_ activity;
    private final List items;
}
