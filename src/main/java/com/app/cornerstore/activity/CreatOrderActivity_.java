/*
 * Extends CreatOrderActivity to supply its six helper beans, the areaid and userid extras, its
 * views, and its back and submit click handlers. onCreate swaps in this activity's view-change
 * notifier, runs init_ to fill beans and extras, calls the parent onCreate, then restores the
 * earlier notifier. Each setContentView overload fires the notifier, which calls onViewChanged to
 * bind views and listeners, so the parent can use its views only once its layout has been set.
 */
package com.app.cornerstore.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.component.OrderConfirmPage_;
import com.app.cornerstore.component.WXPayHelper_;
import com.app.cornerstore.helper.KeyboardHelper_;
import com.app.cornerstore.helper.NetworkHelper_;
import com.app.cornerstore.helper.StringResources_;
import com.app.cornerstore.helper.ToastHelper_;
import com.app.cornerstore.customview.ClearEditText;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreatOrderActivity_
  extends CreatOrderActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Made current during onCreate so that init_ registers this activity with it and not with
   * another notifier.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  /**
   * Only keys that are present overwrite fields. An intent lacking areaid keeps the earlier value,
   * and a missing bundle changes nothing.
   */
  private void injectExtras_()
  {
    Bundle extras = getIntent().getExtras();
    if (extras != null)
    {
      if (extras.containsKey("areaid"))
        this.areaId = extras.getString("areaid");
      if (extras.containsKey("userid"))
        this.userId = extras.getString("userid");
    }
  }

  /**
   * Runs before the parent onCreate, which passes areaId and userId to initOrder, so the extras
   * must already be in place.
   */
  private void init_(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.wxPayService = WXPayHelper_.getInstance_(this);
    this.keyboardHelper = KeyboardHelper_.getInstance_(this);
    this.messages = StringResources_.getInstance_(this);
    this.networkHelper = NetworkHelper_.getInstance_(this);
    this.orderManager = OrderConfirmPage_.getInstance_(this);
    this.toastHelper = ToastHelper_.getInstance_(this);
    injectExtras_();
  }

  /**
   * Returns a builder bound to the given context for starting this activity.
   */
  public static CreatOrderActivityBuilder intent(Context context)
  {
    return new CreatOrderActivityBuilder(context);
  }

  /**
   * Same builder, started from a support fragment.
   */
  public static CreatOrderActivityBuilder intent(Fragment fragment)
  {
    return new CreatOrderActivityBuilder(fragment);
  }

  /**
   * The restore must come last so that activities created later do not register with this
   * notifier.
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
   * View fields take whatever each lookup returns, possibly null. The back and submit targets get
   * listeners only when present, so a layout without them leaves those controls without a click
   * action.
   */
  public void onViewChanged(HasViews hasViews)
  {
    this.phoneEdit = ((ClearEditText)hasViews.findViewById(R.id.user_phone_cet));
    this.priceView = ((TextView)hasViews.findViewById(R.id.creatorder_price_tv));
    this.dateView = ((TextView)hasViews.findViewById(R.id.create_ordertime_tv));
    this.remarkEdit = ((ClearEditText)hasViews.findViewById(R.id.sbmit_order_cet));
    this.sendTypeGroup = ((RadioGroup)hasViews.findViewById(R.id.submit_order_rg));
    this.titleView = ((TextView)hasViews.findViewById(R.id.head_title_tv));
    View backView = hasViews.findViewById(R.id.head_giveback_fl);
    if (backView != null)
      backView.setOnClickListener(new CreatOrderBackClickListener(this));
    View submitView = hasViews.findViewById(R.id.creatorder_topay_bt);
    if (submitView != null)
      submitView.setOnClickListener(new CreatOrderSubmitClickListener(this));
  }

  /**
   * The notify follows super so that onViewChanged sees the newly set layout.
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

  /**
   * Re-reads the extras whenever the intent is replaced, so userId and areaId follow the newest
   * intent that carries them.
   */
  public void setIntent(Intent newIntent)
  {
    super.setIntent(newIntent);
    injectExtras_();
  }
}
