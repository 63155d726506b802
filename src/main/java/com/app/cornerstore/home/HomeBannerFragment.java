/*
 * Builds a pager page that measures its left image and reads the screen width when the view is
 * created. Each time the page becomes visible to the user, two images slide sideways. Clicking the
 * arrow image leaves through HomeBannerClickListener.
 */
package com.app.cornerstore.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.app.cornerstore.R;
import com.app.cornerstore.util.ViewScaler;

import org.androidannotations.annotations.EFragment;

@EFragment
public class HomeBannerFragment extends Fragment {

	private ImageView arrowImage;
	private ImageView leftImage;
	private ImageView rightImage;

	private int screenWidth;
	private int leftImageHeight;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.item_home_banner, null, false);
		ViewScaler.scaleContentView((ViewGroup) view);
		arrowImage = (ImageView) view.findViewById(R.id.banner_arrow_image);
		leftImage = (ImageView) view.findViewById(R.id.banner_left_image);
		rightImage = (ImageView) view.findViewById(R.id.banner_right_image);
		WindowManager wm = (WindowManager) getActivity().getSystemService(
				Context.WINDOW_SERVICE);
		// Width in pixels of the default display; used as the right image's slide distance.
		screenWidth = wm.getDefaultDisplay().getWidth();//屏幕宽度
		int w = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		// Measured with UNSPECIFIED specs so its natural height is known before layout; that
		// height sets the left image's slide distance.
		leftImage.measure(w, h);
		leftImageHeight = leftImage.getMeasuredHeight();//图片高度
		arrowImage.setOnClickListener(new HomeBannerClickListener(this));
		return view;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// The visibility hint can arrive before onCreateView, so it animates only once the images
		// exist.
		if (isVisibleToUser && leftImage != null && rightImage != null) {
			ObjectAnimator setScale;
			// Moves right by the height plus half of it plus 30 px, with integer halving. For
			// example, a height of 101 gives 101 + (50 + 30) = 181.
			setScale = ObjectAnimator.ofFloat(leftImage, "translationX", 0,
					leftImageHeight + (leftImageHeight / 2 + 30));
			setScale.setInterpolator(new OvershootInterpolator());
			setScale.setDuration(800);
			setScale.start();
			// Slides the right image left by a full screen width, with overshoot, over 800 ms.
			setScale = ObjectAnimator.ofFloat(rightImage, "translationX", 0, -screenWidth);
			setScale.setInterpolator(new OvershootInterpolator());
			setScale.setDuration(800);
			setScale.start();
		}

	}
}
