/*
 * Drops the logo image from above its place toward the middle of the screen. As it falls, it grows
 * from zero scale and its alpha dips to 0 and back to 1. The animation plays once when the view is
 * created and again each time the page becomes visible. The second time it uses the default
 * overshoot and lasts 1000 ms instead of 800.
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

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.app.cornerstore.R;
import com.app.cornerstore.util.ViewScaler;

import org.androidannotations.annotations.EFragment;

@EFragment
public class HomeLogoFragment extends Fragment {

	private ImageView logoImage;

	private int screenHeight;
	private int logoHeight;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.item_home_title, null, false);
		ViewScaler.scaleContentView((ViewGroup) view);
		logoImage = (ImageView) view.findViewById(R.id.home_logo_img);
		WindowManager wm = (WindowManager) getActivity().getSystemService(
				Context.WINDOW_SERVICE);
		screenHeight = wm.getDefaultDisplay().getHeight();// 获取屏幕高度
		int w = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		// Measured with UNSPECIFIED specs to get its natural height before layout, for the start
		// and end positions.
		logoImage.measure(w, h);
		logoHeight = logoImage.getMeasuredHeight();// 获取logo高度
		AnimatorSet scale = new AnimatorSet();
		// Starts one logo height above its place. The end uses integer math left to right:
		// logoHeight / 3 * 2. For example, screen height 1920 and logo height 200 give 960 - 66 *
		// 2 = 828.
		scale.playTogether(ObjectAnimator.ofFloat(logoImage, "translationY",
				-logoHeight, screenHeight / 2 - logoHeight / 3
						* 2), ObjectAnimator.ofFloat(logoImage, "scaleX",
				0, 1), ObjectAnimator.ofFloat(logoImage, "scaleY", 0,
				1), ObjectAnimator.ofFloat(logoImage, "alpha", 1, 0, 1));
		// A tension of 0 gives a plain ease-out with no overshoot past the end values.
		scale.setInterpolator(new OvershootInterpolator(0));
		scale.setDuration(800);
		scale.start();
		return view;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// logoImage is null until onCreateView runs, so an early hint does nothing.
		if (isVisibleToUser && logoImage != null) {
			AnimatorSet set = new AnimatorSet();
			set.playTogether(ObjectAnimator.ofFloat(logoImage, "translationY",
					-logoHeight, screenHeight / 2 - logoHeight / 3
							* 2), ObjectAnimator.ofFloat(logoImage, "scaleX",
					0, 1), ObjectAnimator.ofFloat(logoImage, "scaleY", 0,
					1), ObjectAnimator.ofFloat(logoImage, "alpha", 1, 0, 1));
			set.setInterpolator(new OvershootInterpolator());
			set.setDuration(1000);
			set.start();
		}
	}
}
