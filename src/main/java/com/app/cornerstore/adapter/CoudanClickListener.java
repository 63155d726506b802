/*
 * Opens CoudanActivity_ for one shop's spId and closes the current screen. owner.context must be
 * an Activity, since it is cast for finish and overridePendingTransition. The transition is set
 * right after startActivity so the slide applies to that switch.
 */
package com.app.cornerstore.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.app.cornerstore.R;
import com.app.cornerstore.activity.CoudanActivity_;
import com.app.cornerstore.entity.ShopCartAllEntity;

class CoudanClickListener implements View.OnClickListener {

    private final ShopCartAllEntity item;
    final ShopListAdapter owner;

    CoudanClickListener(final ShopListAdapter owner, final ShopCartAllEntity item) {
        super();
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(final View v) {
        final Intent mgp = new Intent(owner.context, CoudanActivity_.class);
        mgp.putExtra("spId", this.item.getSpId());
        owner.context.startActivity(mgp);
        ((Activity) owner.context).finish();
        ((Activity) owner.context).overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
    }
}
