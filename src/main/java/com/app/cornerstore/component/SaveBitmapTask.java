/*
 * Runnable that holds a downloaded bitmap and passes it to component.superSaveBitmap when it runs.
 */
package com.app.cornerstore.component;

import android.graphics.Bitmap;

class SaveBitmapTask implements Runnable {
	final PosterHelper_ component;
	private final Bitmap bitmap;

	SaveBitmapTask(PosterHelper_ component, Bitmap bitmap) {
		this.component = component;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		component.superSaveBitmap(bitmap);
	}

}
