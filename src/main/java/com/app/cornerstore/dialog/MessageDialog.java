/*
 * Plain dialog showing a single message text, built entirely in the constructor so that the text
 * is set before show.
 */
package com.app.cornerstore.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.app.cornerstore.R;

/**
 * 错误提示
 * 
 * 
 * 
 */
public class MessageDialog extends Dialog {

	/**
	 * 错误信息
	 * 
	 * @param ctx
	 *            上下文
	 * @param msg
	 *            错误信息
	 */
	public MessageDialog(Context ctx, String msg) {
		super(ctx, R.style.DialogNullView);
		setContentView(R.layout.dialog_message);
		TextView mesageView = (TextView) findViewById(R.id.tv_mesage);
		mesageView.setText(msg);
		// Touching outside the dialog does not close the message.
		this.setCanceledOnTouchOutside(false);
	}
	

}
