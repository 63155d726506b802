/*
 * Handles the minus, plus and count views of one cart row. Minus and plus change the row's buy
 * count and choose flag, persist the count through updateGoodsInCart and broadcast all-row totals.
 * A tap on the count opens a GoodsCountDialog, whose result comes back to the adapter through
 * inputGoodsSure.
 */
package com.app.cornerstore.adapter;

import android.view.View;

import com.app.cornerstore.R;
import com.app.cornerstore.dialog.GoodsCountDialog;
import com.app.cornerstore.entity.ShopCartListEntity;

import java.util.Iterator;

class QuantityClickListener implements View.OnClickListener {

    GoodsViewHolder holder;
    final ShopCartAdapter owner;
    int position;

    public QuantityClickListener(ShopCartAdapter owner, int position, GoodsViewHolder holder) {
        super();
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        boolean allChosen = true;
        // The count is read from the row's data at tap time, not from the count text.
        int count = owner.datas.get(position).getBuyCount();
        switch (v.getId()) {
            case R.id.minus:
                // Minus at zero does nothing, so the count never goes below 0.
                if (count == 0) {
                    break;
                }
                (owner.datas.get(position)).
                        setChoose(true);
                count--;
                // Reaching zero unchooses the row and clears select-all. Example: count 1 becomes
                // 0, the minus icon turns gray and the row is unchosen.
                if (count == 0) {
                    owner.selectAllBox.setChecked(false);
                    (owner.datas.get(position)).
                            setChoose(false);
                    holder.minusButton.setImageResource(R.drawable.minus_gray_xxhdpi);
                }
                owner.notifyDataSetChanged();
                holder.countView.setText(String.valueOf(count));
                // Message code 1 tells the handler this came from minus; updateGoodsInCart also
                // writes the new count into the row data.
                owner.updateGoodsInCart(position, count, 1);
                if ((owner.datas.get(position)).isChoose()) {
                    owner.sendCartBroadcast(position);
                } else {
                    owner.sendCartBroadcast(position);
                }
                break;

            // Plus always chooses the row, so select-all can only turn on once every row is
            // chosen.
            case R.id.plus:
                (owner.datas.get(position)).setChoose(true);
                owner.notifyDataSetChanged();
                count++;
                holder.countView.setText(String.valueOf(count));
                // After an increment the count is at least 1, so this always runs.
                if (count > 0) {
                    holder.minusButton.setImageResource(R.drawable.subtract_click_bg);
                }
                // allChosen stays true only if every row, including this one, is chosen.
                for (Iterator<ShopCartListEntity> iterator = owner.datas.iterator(); iterator.hasNext(); ) {
                    ShopCartListEntity bean = iterator.next();
                    allChosen = bean.isChoose() && allChosen;
                }

                owner.selectAllBox.setChecked(allChosen);
                owner.updateGoodsInCart(position, count, 2);
                owner.sendCartBroadcast(position);
                break;

            case R.id.cart_goods_count:
                // The dialog starts from the count text on screen and keeps the position so the
                // result can be routed back.
                owner.goodsDialog = new GoodsCountDialog(owner.context, holder.countView.getText().toString(),
                        position);
                owner.goodsDialog.show();
                // Because the adapter is the dialog's InputGoodsListener, its confirm goes to
                // inputGoodsSure with message code 3.
                owner.goodsDialog.setInputGoods(owner);
                break;
        }
    }
}
