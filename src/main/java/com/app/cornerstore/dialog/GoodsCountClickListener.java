/*
 * Handles the plus, minus, cancel and confirm buttons of GoodsCountDialog. It edits the count in
 * the dialog's text field and styles the field and the minus icon by whether the count is zero.
 * Confirm parses the field, reading empty as 0, passes the count to each of the dialog's two
 * listeners that is set, then hides the keyboard and dismisses.
 */
package com.app.cornerstore.dialog;

import android.view.View;

import com.app.cornerstore.R;

class GoodsCountClickListener implements android.view.View.OnClickListener {

	/** 对话框 */
	final GoodsCountDialog dialog;

	/**
	 * @param dialog
	 *            商品数量设置窗
	 */
	GoodsCountClickListener(GoodsCountDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		int cur;
		// An empty field counts as 0, so pressing plus on an empty field gives 1.
		if (dialog.countEdit.getText().toString().equals("")) {
			cur = 0;
		} else {
			cur = Integer.parseInt(dialog.countEdit.getText().toString());
		}
		switch (v.getId()) {
		case R.id.count_plus:
			cur++;
			dialog.countEdit.setText(String.valueOf(cur));
			// Places the cursor after the new text; for example, when 9 becomes 10 the cursor sits
			// at index 2.
			dialog.countEdit.setSelection(dialog.countEdit.getText().toString().length());
			if (cur > 0) {
				dialog.countEdit.setBackgroundResource(R.drawable.bg_corner_darkred);
				dialog.countEdit.setTextColor(dialog.context.getResources()
						.getColor(R.color.blue_text));
				dialog.minusView.setImageResource(R.drawable.selector_data_minus);
			}
			break;
		case R.id.count_minus:
			// Minus stops at 0: from 1 it gives 0 and switches to the zero style, and at 0 it
			// changes nothing.
			if (cur != 0) {
				cur--;
				if (cur == 0) {
					dialog.countEdit
							.setBackgroundResource(R.drawable.bg_corner_darkred_null);
					dialog.countEdit.setTextColor(dialog.context.getResources()
							.getColor(R.color.h_orige));
					dialog.minusView
							.setImageResource(R.drawable.selector_data_minus_enable);
				}
				dialog.countEdit.setText(String.valueOf(cur));
				dialog.countEdit.setSelection(dialog.countEdit.getText().toString().length());
			}
			break;

		case R.id.bt_cancel:
			dialog.keyboardHelper.dissmissKeyboard(dialog.cancelButton);
			dialog.dismiss();
			break;
		case R.id.dialog_sure_bt:
			int count;
			if (dialog.countEdit.getText().toString().equals("")) {
				count = 0;
			} else {
				count = Integer.parseInt(dialog.countEdit.getText().toString());
			}
			// Both listeners may be set, and each non-null one is told; the home listener also
			// receives the section.
			if (dialog.inputGoodsListener != null) {
				dialog.inputGoodsListener.inputGoodsSure(count, dialog.position);
			}
			if (dialog.homeInputListener != null) {
				dialog.homeInputListener.inputGoodsSure(count, dialog.section,
						dialog.position);
			}
			dialog.keyboardHelper.dissmissKeyboard(dialog.confirmButton);
			dialog.dismiss();
			break;

		default:
			break;
		}

	}

}
