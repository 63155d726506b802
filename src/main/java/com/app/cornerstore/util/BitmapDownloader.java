/*
 * Opens an HTTP connection to the URL, decodes the body into a Bitmap, and releases the stream and
 * connection once decoding has started.
 */
package com.app.cornerstore.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a picture over HTTP.
 */
public class BitmapDownloader {

	/**
	 * The decoded picture, or null if the reply is not a picture.
	 */
	public static Bitmap downloadBitmap(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// 10000 ms each, so connecting or waiting on a read gives up after ten seconds with an
		// IOException.
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(10000);
		// An HTTP error status such as 404 throws IOException here, so callers get an exception
		// rather than a null bitmap.
		InputStream in = connection.getInputStream();
		try {
			return BitmapFactory.decodeStream(in);
		} finally {
			in.close();
			connection.disconnect();
		}
	}
}
