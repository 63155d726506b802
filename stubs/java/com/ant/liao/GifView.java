// Stand-in for the GifView widget (com.ant.liao): a view that shows the image resource it is
// given (the first frame of a GIF; no animation).
package com.ant.liao;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifView extends ImageView {

	public GifView(Context context) {
		super(context);
	}

	public GifView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GifView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setGifImage(int resId) {
		// The resource is shown as a still image here, while the GifView library plays the GIF's
		// frames.
		setImageResource(resId);
	}
}
