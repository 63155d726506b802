/*
 * Ends the poster display in OrderCenterActivity when its animation finishes. onAnimationEnd hides
 * posterLayout and resets AppState.isPosterShowing, while the start, repeat and cancel callbacks
 * do nothing.
 */
package com.app.cornerstore.activity;

import android.view.View;

import com.app.cornerstore.common.AppState;

class OrderCenterPosterAnimListener implements com.nineoldandroids.animation.Animator.AnimatorListener {
    final OrderCenterActivity activity;

    OrderCenterPosterAnimListener(OrderCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(com.nineoldandroids.animation.Animator animator) {
    }

    @Override
    public void onAnimationRepeat(com.nineoldandroids.animation.Animator animator) {
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
        // Only the end callback hides the poster and clears the showing flag;
        // cancel does neither.
        this.activity.posterLayout.setVisibility(View.GONE);
        // isPosterShowing is a static field, so the reset is seen by any code that reads AppState,
        // not only by this activity.
        AppState.isPosterShowing = false;
    }

    @Override
    public void onAnimationCancel(com.nineoldandroids.animation.Animator animator) {
    }
}
