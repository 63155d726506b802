/*
 * Opens HelloActivity_ from the banner page, finishes the hosting activity and plays a zoom-in and
 * fade-out transition.
 */
package com.app.cornerstore.home;

import android.content.Intent;
import android.view.View;

import com.app.cornerstore.R;
import com.app.cornerstore.activity.HelloActivity_;

class HomeBannerClickListener implements View.OnClickListener {
    final HomeBannerFragment owner;

    HomeBannerClickListener(HomeBannerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
		Intent intent = new Intent(owner.getActivity(), HelloActivity_.class);
		owner.startActivity(intent);
		// The transition is set after startActivity and finish, so it applies to this switch.
		owner.getActivity().finish();
		owner.getActivity().overridePendingTransition(
				R.anim.zoom_enter, R.anim.abc_fade_out);
    }
}
