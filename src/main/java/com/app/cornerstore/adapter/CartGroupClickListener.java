/*
 * Handles taps on one row of the sectioned cart list. The minus and plus buttons change the row's
 * buy count by one and save it through GroupedCartAdapter.saveBuyNum; tapping the number opens
 * GoodsCountDialog with the adapter as its HomeInputListener. Each instance is tied to the section
 * and row it was made for, so the adapter creates fresh ones on every bind.
 */
package com.app.cornerstore.adapter;

import android.view.View;

import com.app.cornerstore.R;
import com.app.cornerstore.dialog.GoodsCountDialog;

class CartGroupClickListener implements View.OnClickListener {

	final GroupedCartAdapter adapter;
	CartGroupItemViewHolder holder;
	int section;
	int row;
	
	public CartGroupClickListener(GroupedCartAdapter adapter,
			CartGroupItemViewHolder holder, int section, int row) {
		this.adapter = adapter;
		this.holder = holder;
		this.section = section;
		this.row = row;
	}
	
	@Override
	public void onClick(View v) {
		// The count is read from the model item, not the on-screen text, so each tap starts from
		// the saved value; for example, 1 minus one gives 0 and the button switches to
		// minu_normal.
		int selectNum = adapter.getItem(section, row).getBuyNum();
		switch (v.getId()) {
		case R.id.image_cartitem_decrease:
			if(selectNum == 0){
				return;
			}
			
			selectNum = selectNum - 1;
			if(selectNum == 0){
				holder.decreaseButton.setImageResource(R.drawable.minu_normal);
			}
			holder.numberText.setText(String.valueOf(selectNum));
			
			adapter.saveBuyNum(section, row, selectNum);
			
			break;
			
		case R.id.image_cartitem_increase:
			selectNum = selectNum + 1;
			holder.numberText.setText(String.valueOf(selectNum));
			if(selectNum > 0){
				holder.decreaseButton.setImageResource(R.drawable.minu_height);
			}
			
			adapter.saveBuyNum(section, row, selectNum);
			
			break;

		case R.id.edittext_cartitem_number:
			GoodsCountDialog goodsCountDialog = new GoodsCountDialog(adapter.context, holder.numberText.getText().toString(), section, row);
			goodsCountDialog.show();
			goodsCountDialog.setHomeInputGoods(adapter);
			
			break;
			
		default:
			break;
		}
	}

}
