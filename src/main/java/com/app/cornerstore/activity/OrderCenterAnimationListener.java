package com.app.cornerstore.activity;

import com.app.cornerstore.common.AppState;

class OrderCenterAnimationListener implements com.a.a.b {
    final OrderCenterActivity activity;

    OrderCenterAnimationListener(OrderCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(com.a.a.a_2 animator) {
    }

    @Override
    public void onAnimationRepeat(com.a.a.a_2 animator) {
    }

    @Override
    public void onAnimationEnd(com.a.a.a_2 animator) {
        // Only the end callback hides the poster (8 is View.GONE) and clears the showing flag;
        // cancel does neither.
        this.activity.posterLayout.setVisibility(8);
        AppState.isPosterShowing = false;
    }

    @Override
    public void onAnimationCancel(com.a.a.a_2 animator) {
    }
}
