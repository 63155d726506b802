/*
 * Extends GuideActivity to bind its pager and its three dot images once a content view is set.
 * onCreate swaps in its own view-change notifier, runs init_, calls the parent onCreate and
 * restores the old notifier. Each setContentView overload fires the notifier, which calls
 * onViewChanged.
 */
package com.app.cornerstore.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.cornerstore.R;

import java.util.ArrayList;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GuideActivity_
  extends GuideActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Current only during onCreate, so init_ registers this activity with it.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  /**
   * Creates the dots list before any layout is set, so onViewChanged can always clear and refill
   * it.
   */
  private void init_(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.dots = new ArrayList<ImageView>();
  }

  /**
   * Returns a builder bound to the given context for starting this activity.
   */
  public static GuideActivityBuilder intent(Context context)
  {
    return new GuideActivityBuilder(context);
  }

  /**
   * Same builder, started from a support fragment.
   */
  public static GuideActivityBuilder intent(Fragment fragment)
  {
    return new GuideActivityBuilder(fragment);
  }

  /**
   * Restoring the previous notifier last keeps later activities from registering with this one.
   */
  public void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Platforms before API 5 do not route the back key to onBackPressed()
    if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
      onBackPressed();
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Clears first so that setting a layout again does not stack duplicate dots. Dots missing from
   * the layout are skipped: with only the first and third present the list holds two entries, and
   * index 1 is the third dot.
   */
  public void onViewChanged(HasViews hasViews)
  {
    this.dots.clear();
    this.viewPager = ((ViewPager)hasViews.findViewById(R.id.guide_vp));
    ImageView firstDot = (ImageView)hasViews.findViewById(R.id.one_point_iv);
    if (firstDot != null)
      this.dots.add(firstDot);
    ImageView secondDot = (ImageView)hasViews.findViewById(R.id.two_point_iv);
    if (secondDot != null)
      this.dots.add(secondDot);
    ImageView thirdDot = (ImageView)hasViews.findViewById(R.id.three_point_iv);
    if (thirdDot != null)
      this.dots.add(thirdDot);
  }

  /**
   * The notify follows super so the lookups in onViewChanged see the new layout.
   */
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  public void setContentView(View view)
  {
    super.setContentView(view);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
}
