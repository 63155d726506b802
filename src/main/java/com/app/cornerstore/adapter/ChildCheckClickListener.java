/*
 * Handles a tap on one cart row's checkbox. It stores the box's state on that row, recomputes
 * count and money over the chosen rows only, and broadcasts those totals. It then syncs the
 * owner's select-all box and posts handler message 6 or 7 through notifySelectAll.
 */
package com.app.cornerstore.adapter;

import android.view.View;

class ChildCheckClickListener implements View.OnClickListener {

    private final GoodsViewHolder holder;
    private final int position;
    final ShopCartAdapter owner;

    ChildCheckClickListener(ShopCartAdapter shopCartAdapter, GoodsViewHolder goodsViewHolder, int position) {
        owner = shopCartAdapter;
        holder = goodsViewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        boolean isCheck = holder.checkBox.isChecked();
        owner.datas.get(position).setChoose(isCheck);
        double sum = 0;
        int number = 0;
        // true only while every item is chosen; totals cover chosen items only
        boolean bChoose = true;
        for (int i = 0; i < owner.datas.size(); i++) {
            // Once one unchosen row is met, bChoose stays false for the rest of the loop.
            if (owner.datas.get(i).isChoose() && bChoose) {
                bChoose = true;
            } else {
                bChoose = false;
            }
            // Example: row A chosen with 2 at 3.0 and row B unchosen with 1 at 5.0 gives number 2,
            // sum 6.0 and bChoose false.
            if (owner.datas.get(i).isChoose()) {
                number += owner.datas.get(i).getBuyCount();
                sum += owner.datas.get(i).getBuyCount()
                        * owner.datas.get(i).getAreaPrice();
            }
        }
        // Sent through sendCartTotals, so unlike sendCartBroadcast the intent has no ChildPosition
        // extra.
        owner.sendCartTotals(number, sum);
        owner.selectAllBox.setChecked(bChoose);
        owner.notifySelectAll(isCheck, position);
    }
}
