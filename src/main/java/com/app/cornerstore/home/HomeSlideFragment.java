/*
 * Builds a pager page whose content image slides down and fades in while a second image grows from
 * zero, each time the page becomes visible. initViews takes the screen height and the scale
 * image's natural height once. The visibility hint animates only after these views exist.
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
public class HomeSlideFragment extends Fragment {
	private ImageView scaleImage;
	private ImageView contentImage;

	private int scaledHeight;
	private int screenHeight;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.item_home_slide, null, false);
		ViewScaler.scaleContentView((ViewGroup) view);
		// Must run before any visible hint can animate, since it fills the images and both
		// heights.
		initViews(view);
		return view;
	}

	/**
	 * 初始化
	 * 
	 * @param view
	 */
	private void initViews(View view) {
		contentImage = (ImageView) view.findViewById(R.id.home_slide_content);
		scaleImage = (ImageView) view.findViewById(R.id.home_slide_scale);
		WindowManager wm = (WindowManager) getActivity().getSystemService(
				Context.WINDOW_SERVICE);
		screenHeight = wm.getDefaultDisplay().getHeight();// 获取屏幕高度
		int w = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		// Measured with UNSPECIFIED specs so its natural height is known before layout.
		scaleImage.measure(w, h);
		scaledHeight = scaleImage.getMeasuredHeight();// 获取图片高度
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser && contentImage != null && scaleImage != null) {
			AnimatorSet setScale = new AnimatorSet();
			// The content image moves down by the screen height less the scale image's height. For
			// example, 1920 and 300 give 1620 px.
			setScale.playTogether(
					ObjectAnimator.ofFloat(contentImage, "translationY", 0,
							screenHeight - scaledHeight),
					ObjectAnimator.ofFloat(scaleImage, "scaleX", 0, 0, 1),
					ObjectAnimator.ofFloat(scaleImage, "scaleY", 0, 0, 1),
					ObjectAnimator.ofFloat(contentImage, "alpha", 0, 1));
			setScale.setInterpolator(new OvershootInterpolator());
			setScale.setDuration(800);
			setScale.start();
		}
	}
}
