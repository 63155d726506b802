/*
 * Shrinks pictures for upload and writes bitmaps out as JPEG files. getimage reads each file
 * twice: first for its size, then for its pixels at a power-of-two sample chosen from that size.
 */
package com.app.cornerstore.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Loads pictures at upload size and saves bitmaps to the app's folder on external storage.
 */
public class ImageUtils {

	/** Longest side, in pixels, that a loaded picture keeps at most. */
	private static final int MAX_SIDE = 800;

	/**
	 * Decodes the file, sampled down by powers of two until its longest side fits MAX_SIDE.
	 */
	public static Bitmap getimage(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// Only the size is read here, and no pixels are allocated. An unreadable file leaves both
		// sides at -1, so the loop never runs and sample stays 1.
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// A 3000 × 2000 photo gives 3000, then 1500, then 750 at sample 4, so it decodes at about
		// 750 × 500.
		while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * Saves the bitmap as JPEG under &lt;external storage&gt;/dianbao/&lt;name&gt;.jpg and returns
	 * that path, or null if it could not be written.
	 */
	public static String bitmapSaveToSd(Bitmap bitmap, String name) {
		File dir = new File(Environment.getExternalStorageDirectory(), "dianbao");
		dir.mkdirs();
		File file = new File(dir, name + ".jpg");
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
			out.flush();
			// The stream is closed in finally after this path is chosen, and a failed close is
			// only printed.
			return file.getAbsolutePath();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
