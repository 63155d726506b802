/*
 * Extends CoudanActivity to supply its helper beans, the spId extra, its views and its click
 * handlers. It also moves the remoteGoods work onto a background thread and the uiGoods and
 * uiNoGoods work onto the main thread. onCreate installs this activity's own view-change notifier,
 * fills beans and extras through init_, runs the parent onCreate, then restores the earlier
 * notifier. Every setContentView overload fires that notifier, which calls onViewChanged to look
 * up views and attach listeners, so view fields stay null until some content view is set.
 */
package com.app.cornerstore.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.component.CartService_;
import com.app.cornerstore.component.CartComponent_;
import com.app.cornerstore.helper.NetworkHelper_;
import com.app.cornerstore.helper.StringResources_;
import com.app.cornerstore.helper.ToastHelper_;
import com.app.cornerstore.customview.XListView;
import com.app.cornerstore.entity.GoodsListEntity;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CoudanActivity_
  extends CoudanActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Holds this activity as its listener. It is made current in onCreate so that the registration
   * in init_ lands here and not on another activity's notifier.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  /**
   * Bound to the main looper, so runnables posted from the background goods task reach the UI
   * thread.
   */
  private Handler handler_ = new Handler(Looper.getMainLooper());

  /**
   * Copies spId from the current intent. A missing bundle or key leaves the field as it was, so a
   * later intent without spId keeps the old value.
   */
  private void injectExtras_()
  {
    Bundle extras = getIntent().getExtras();
    if (extras != null)
      if (extras.containsKey("spId"))
        spId = extras.getString("spId");
    
  }

  /**
   * Must run before the parent onCreate so the beans and spId are already set when the parent's
   * code reads them.
   */
  private void init_(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    shopConfig = StringResources_.getInstance_(this);
    toastHelper = ToastHelper_.getInstance_(this);
    networkChecker = NetworkHelper_.getInstance_(this);
    cartUploader = CartComponent_.getInstance_(this);
    cartService = CartService_.getInstance_(this);
    injectExtras_();
  }

  // Let the split-out task and runnables reach the annotated super methods.
  static void callSuperRemoteGoods(CoudanActivity_ activity)
  {
    activity.superRemoteGoods();
  }

  static void callSuperUiGoods(CoudanActivity_ activity, List<GoodsListEntity> list)
  {
    activity.superUiGoods(list);
  }

  static void callInjectExtras(CoudanActivity_ activity)
  {
    activity.injectExtras_();
  }

  private void superRemoteGoods()
  {
    super.remoteGoods();
  }

  private void superUiGoods(List<GoodsListEntity> list)
  {
    super.uiGoods(list);
  }

  /**
   * Returns a builder bound to the given context for starting this activity.
   */
  public static CoudanActivityBuilder intent(Context context)
  {
    return new CoudanActivityBuilder(context);
  }

  /**
   * Same builder, started from a support fragment instead of a context.
   */
  public static CoudanActivityBuilder intent(Fragment fragment)
  {
    return new CoudanActivityBuilder(fragment);
  }

  /**
   * Order matters here. The notifier swap comes first so init_ registers with it, and the restore
   * comes last so activities created later do not register with this one.
   */
  public void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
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
   * Runs after each setContentView. The five view fields take whatever each lookup returns,
   * possibly null, while the three click targets get listeners only when they exist in the layout.
   */
  public void onViewChanged(HasViews hasViews)
  {
    countText = ((TextView)hasViews.findViewById(R.id.search_cartnum_tv));
    titleView = ((TextView)hasViews.findViewById(R.id.head_title_tv));
    goodsListView = ((XListView)hasViews.findViewById(R.id.coudan_lv));
    cartBadgeLayout = ((FrameLayout)hasViews.findViewById(R.id.searchlist_num_fl));
    priceText = ((TextView)hasViews.findViewById(R.id.search_goodsprice_tv));
    View actionView = hasViews.findViewById(R.id.goods_price_ll);
    if (actionView != null)
      actionView.setOnClickListener(new CoudanToShopCartClickListener(this));
    View cartView = hasViews.findViewById(R.id.home_cart_fl);
    if (cartView != null)
      cartView.setOnClickListener(new CoudanToShopCartIconClickListener(this));
    View backView = hasViews.findViewById(R.id.head_giveback_fl);
    if (backView != null)
      backView.setOnClickListener(new CoudanToShopCartBackClickListener(this));
  }

  /**
   * Returns at once; the parent's remoteGoods body runs later on a BackgroundExecutor thread, so
   * any view work it needs must go through uiGoods or uiNoGoods.
   */
  public void remoteGoods()
  {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
    {
      public void execute()
      {
        CoudanActivity_.super.remoteGoods();
      }
    });
  }

  /**
   * The notify follows super so that onViewChanged looks up views in the layout just installed;
   * the other two overloads keep the same order.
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
   * Re-reads the extras whenever the intent is replaced, so spId follows the newest intent that
   * carries it.
   */
  public void setIntent(Intent newIntent)
  {
    super.setIntent(newIntent);
    injectExtras_();
  }

  /**
   * Posts to the main-looper handler, so a call from the background task returns before the list
   * is shown, and the same list reference is handed on later.
   */
  public void uiGoods(final List<GoodsListEntity> list)
  {
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        CoudanActivity_.super.uiGoods(list);
      }
    });
  }

  /**
   * Posts the empty-result handling to the main thread for the same reason as uiGoods.
   */
  public void uiNoGoods()
  {
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        CoudanActivity_.super.uiNoGoods();
      }
    });
  }
}
