/*
 * Runnable posted with a delay by PosterHelper when the first start advert is unchanged. It opens
 * the poster screen, finishes the helper's activity and applies a fade.
 */
package com.app.cornerstore.component;

import android.content.Intent;

import com.app.cornerstore.activity.PosterActivity_;

class PosterLaunchTask implements Runnable {
	final PosterHelper helper;

	PosterLaunchTask(PosterHelper helper) {
		this.helper = helper;
	}

	@Override
	public void run() {
		// 转到
		Intent posterIntent = new Intent(helper.context, PosterActivity_.class);
		helper.context.startActivity(posterIntent);
		helper.activity.finish();
		helper.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
	
}
