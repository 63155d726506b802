/*
 * Dialog offering camera, album or cancel when a photo is needed. onCreate inflates and scales its
 * layout, sets it as content at full width, and then wires all three buttons to one
 * PhotoSelectClickListener. That click listener reads photoSelectListener, set through
 * setPhotoSelect, to report the choice.
 */
package com.app.cornerstore.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.app.cornerstore.R;
import com.app.cornerstore.util.ViewScaler;

/**
 * 拍照时,多选一窗口
 * 
 * 
 */
public class PhotoSelectDialog extends Dialog {

	/**
	 * 上下文
	 */
	private Context context;

	/**
	 * Package-visible for PhotoSelectClickListener; null means the buttons only dismiss the
	 * dialog.
	 */
	PhotoSelectListener photoSelectListener;

	/**
	 * 拍照
	 */
	private Button photoButton;
	/**
	 * 相册
	 */
	private Button albumButton;
	/**
	 * 取消
	 */
	private Button cancelButton;
	/** 点击监听器 */
	private android.view.View.OnClickListener clickListener = new PhotoSelectClickListener(
			this);

	/**
	 * 
	 * @param ctx
	 *            上下文
	 */
	public PhotoSelectDialog(Context ctx) {
		super(ctx, R.style.DialogNullView);
		this.context = ctx;

	}

	/**
	 * 初始化视图
	 * 
	 */
	private void initViews() {

		photoButton = (Button) findViewById(R.id.bt_photo);
		albumButton = (Button) findViewById(R.id.bt_photoalbum);
		cancelButton = (Button) findViewById(R.id.photo_cancle_bt);
		photoButton.setOnClickListener(clickListener);
		albumButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		View contentView = LayoutInflater.from(context).inflate(
				R.layout.dialog_photoselect, null);
		ViewScaler.scaleContentView((ViewGroup) contentView);
		// A MATCH_PARENT width lets the content span the dialog window, while its height follows
		// its content.
		setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		// initViews uses the dialog's findViewById, so it must run after setContentView.
		initViews();
	}

	public void setPhotoSelect(PhotoSelectListener listener) {
		this.photoSelectListener = listener;
	}

}
