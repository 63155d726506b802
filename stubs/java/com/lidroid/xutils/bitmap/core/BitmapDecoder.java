// Stand-in for xUtils 2's BitmapDecoder: decodes an image file into a Bitmap (null when the file
// cannot be decoded).
package com.lidroid.xutils.bitmap.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapDecoder {

	public static Bitmap decodeFile(String path) {
		return BitmapFactory.decodeFile(path);
	}
}
