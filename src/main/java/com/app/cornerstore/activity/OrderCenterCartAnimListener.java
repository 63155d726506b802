/*
 * Listener for a nineoldandroids animation, tied to the single view given at construction.
 * onAnimationStart and onAnimationEnd switch that view's visibility, and onAnimationEnd then
 * starts two 200 ms scale animations on OrderCenterActivity's cartIcon. The cancel and repeat
 * callbacks are empty, and because the view is fixed, each animated view needs its own listener.
 */
package com.app.cornerstore.activity;

import android.view.View;

/**
 * Shows the moving view while it runs, then hides it and bounces the cart icon when it ends.
 */
class OrderCenterCartAnimListener
  implements com.nineoldandroids.animation.Animator.AnimatorListener
{
  /**
   * cartIcon is read when the run ends, not when the listener is made, so the icon the activity
   * holds at that moment is the one that bounces.
   */
  final OrderCenterActivity activity;
  private final View view;

  OrderCenterCartAnimListener(OrderCenterActivity activity, View view)
  {
    this.activity = activity;
    this.view = view;
  }

  public void onAnimationCancel(com.nineoldandroids.animation.Animator animation)
  {
  }

  public void onAnimationEnd(com.nineoldandroids.animation.Animator animation)
  {
    // GONE, so the finished view no longer takes layout space.
    this.view.setVisibility(View.GONE);
    // short bounce of the cart icon once the animated view has arrived
    com.nineoldandroids.animation.ObjectAnimator.ofFloat(this.activity.cartIcon, "scaleX", new float[] { 1.0F, 1.2F, 1.0F }).setDuration(200L).start();
    // Started right after the X scale so both axes grow to 1.2 and back in step.
    com.nineoldandroids.animation.ObjectAnimator.ofFloat(this.activity.cartIcon, "scaleY", new float[] { 1.0F, 1.2F, 1.0F }).setDuration(200L).start();
  }

  public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation)
  {
  }

  public void onAnimationStart(com.nineoldandroids.animation.Animator animation)
  {
    // The view only appears once the run begins.
    this.view.setVisibility(View.VISIBLE);
  }
}
