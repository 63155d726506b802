/*
 * Handles taps on one row of the flat cart list, keyed by a single position. Minus and plus change
 * the count by one and save it through CartListAdapter.saveBuyNum; tapping the number opens
 * GoodsCountDialog with the adapter as its listener.
 */
package com.app.cornerstore.adapter;

import android.view.View;

import com.app.cornerstore.R;
import com.app.cornerstore.dialog.GoodsCountDialog;

class CartListClickListener implements View.OnClickListener {
	final CartListAdapter adapter;
	CartListViewHolder holder;
	int position;
	
	public CartListClickListener(CartListAdapter adapter,
			CartListViewHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		int buyNum = adapter.getItem(position).getBuyNum();
		switch (v.getId()) {
		case R.id.image_cartitem_decrease:
			// A count of zero ignores the minus tap, so this button never takes the count below
			// zero. From 1 the count becomes 0 and the button switches to minu_normal.
			if(buyNum == 0){
				return;
			}
			
			buyNum = buyNum - 1;
			if(buyNum == 0){
				holder.decreaseButton.setImageResource(R.drawable.minu_normal);
			}
			holder.numberText.setText(String.valueOf(buyNum));
			
			adapter.saveBuyNum(position, buyNum);
			
			break;
			
		case R.id.image_cartitem_increase:
			buyNum = buyNum + 1;
			holder.numberText.setText(String.valueOf(buyNum));
			if(buyNum > 0){
				holder.decreaseButton.setImageResource(R.drawable.minu_height);
			}
			
			adapter.saveBuyNum(position, buyNum);
			
			break;

		case R.id.edittext_cartitem_number:
			GoodsCountDialog goodsCountDialog = new GoodsCountDialog(adapter.context, holder.numberText.getText().toString(), position);
			goodsCountDialog.show();
			goodsCountDialog.setInputGoods(adapter);
			
			break;
			
		default:
			break;
		}
	}

}
