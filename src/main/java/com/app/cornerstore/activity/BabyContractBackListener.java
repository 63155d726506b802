/*
 * Click listener that forwards any click on its view to the contract activity's back method,
 * whatever view fired it.
 */
package com.app.cornerstore.activity;

import android.view.View;

class BabyContractBackListener implements View.OnClickListener {
    final BabyContractActivity_ activity;

    BabyContractBackListener(BabyContractActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.back();
    }
}
