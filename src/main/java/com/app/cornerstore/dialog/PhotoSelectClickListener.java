/*
 * Routes the three PhotoSelectDialog buttons: camera and album call the matching
 * PhotoSelectListener method when one is set, and each of the three buttons, cancel included,
 * dismisses the dialog.
 */
package com.app.cornerstore.dialog;

import android.view.View;

import com.app.cornerstore.R;

class PhotoSelectClickListener implements android.view.View.OnClickListener {

	final PhotoSelectDialog dialog;

	PhotoSelectClickListener(PhotoSelectDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_photo:
			if (dialog.photoSelectListener != null) {
				dialog.photoSelectListener.photo();
			}
			dialog.dismiss();
			break;
		case R.id.bt_photoalbum:
			if (dialog.photoSelectListener != null) {
				dialog.photoSelectListener.photoAlbum();
			}
			dialog.dismiss();
			break;
		case R.id.photo_cancle_bt:
			dialog.dismiss();
			break;

		}
	}
}
