/*
 * Restyles the count field and minus icon of GoodsCountDialog on each text change, so typed input
 * gets the same look as the plus and minus buttons give. An empty or zero value shows the zero
 * style, and any other number shows the non-zero style.
 */
package com.app.cornerstore.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import com.app.cornerstore.R;

/**
 * 文字修改监听器
 * 
 * 
 */
class GoodsCountTextWatcher implements TextWatcher {
	/** 对话框 */
	final GoodsCountDialog dialog;

	/**
	 * @param dialog
	 *            对话框
	 */
	GoodsCountTextWatcher(GoodsCountDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// This check comes first so that the parse below never sees an empty string.
		if (s.toString().equals("")) {// 默认输出为空的时候,数量为0
			dialog.countEdit.setBackgroundResource(R.drawable.bg_corner_darkred_null);
			dialog.countEdit.setTextColor(dialog.context.getResources()
					.getColor(R.color.h_orige));
			dialog.minusView
					.setImageResource(R.drawable.selector_data_minus_enable);
		} else if (Integer.parseInt(s.toString()) == 0) {// 当输入数量为0时,填充颜色
			dialog.countEdit.setBackgroundResource(R.drawable.bg_corner_darkred_null);
			dialog.countEdit.setTextColor(dialog.context.getResources()
					.getColor(R.color.h_orige));
			dialog.minusView
					.setImageResource(R.drawable.selector_data_minus_enable);
		}else{
			dialog.countEdit.setBackgroundResource(R.drawable.bg_corner_darkred);
			dialog.countEdit.setTextColor(dialog.context.getResources()
					.getColor(R.color.blue_text));
			dialog.minusView
					.setImageResource(R.drawable.selector_data_minus);
		}
		

	}

}
