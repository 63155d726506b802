/*
 * Receives a view and its window coordinates for the add-to-cart animation.
 */
package com.app.cornerstore.adapter;

import android.view.View;

public interface CartAnimator {

	void setAnim(View v, int[] start_location);
}
