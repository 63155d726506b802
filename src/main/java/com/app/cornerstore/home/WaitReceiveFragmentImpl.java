/*
 * Wires up WaitReceiveFragment's annotated behaviour by hand. The UI-thread methods are posted to
 * a main-looper Handler, the background methods run on BackgroundExecutor, and views and click
 * listeners are bound once the view exists. The lifecycle goes onCreate (notifier registration and
 * NetworkHelper lookup), then onCreateView (the root view is kept), then onViewCreated
 * (notification). The notification leads to onViewChanged, which fills the base fields, attaches
 * listeners and calls init. findViewById reads only from the kept root view.
 */
package com.app.cornerstore.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ant.liao.GifView;
import com.app.cornerstore.R;
import com.app.cornerstore.customview.OrderListView;
import com.app.cornerstore.entity.OrderEntity;
import com.app.cornerstore.entity.ResultBean;
import com.app.cornerstore.helper.NetworkHelper_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WaitReceiveFragmentImpl
  extends WaitReceiveFragment
  implements HasViews, OnViewChangedListener
{
  private View rootView;
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
  /**
   * Lets background tasks hand their results back to the main thread.
   */
  private Handler mainHandler = new Handler(Looper.getMainLooper());
  
  /**
   * Registers this fragment with whichever notifier is current. onCreate swaps in this.notifier
   * first, so the registration lands on this fragment's own notifier.
   */
  private void initFromBundle(Bundle savedInstanceState)
  {
 	  OnViewChangedNotifier.registerOnViewChangedListener(this);
 	  this.networkHelper = NetworkHelper_.getInstance_(getActivity());
  }
  
  public static WaitReceiveFragmentBuilder builder()
  {
    return new WaitReceiveFragmentBuilder();
  }
  
  @Override
  public View findViewById(int id)
  {
    // Returns null for every id until onCreateView has stored the root view.
    if (this.rootView == null) {
      return null;
    }
    return this.rootView.findViewById(id);
  }
  
  @Override
  public void haveWaitReceiveOrder(final OrderEntity orderEntity)
  {
    // The base method runs later on the main thread through a post, even when called from a
    // background task, and posts keep their order.
    this.mainHandler.post(new Runnable()
    {
      public void run()
      {
        WaitReceiveFragmentImpl.super.haveWaitReceiveOrder(orderEntity);
      }
    });
  }
  
  @Override
  public void noWaitReceiveOrder()
  {
    this.mainHandler.post(new Runnable()
    {
      public void run()
      {
        WaitReceiveFragmentImpl.super.noWaitReceiveOrder();
      }
    });
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // This fragment's notifier is installed only for the duration of initFromBundle and
    // super.onCreate. The previous notifier is then restored so registrations made elsewhere are
    // unaffected.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
    initFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.rootView = super.onCreateView(inflater, container, savedInstanceState);
    return this.rootView;
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // Fills the base class's view fields from the root view. An id that is not found leaves the
    // field null.
    loadingGif = (GifView)hasViews.findViewById(R.id.order_center_gif);
    loadingLayout = (LinearLayout)hasViews.findViewById(R.id.ordercenter_load_ll);
    networkErrorLayout = (LinearLayout)hasViews.findViewById(R.id.no_network_ll);
    shopCartButton = (Button)hasViews.findViewById(R.id.shopcart_null_bt);
    restartButton = (Button)hasViews.findViewById(R.id.no_network_bt);
    emptyLayout = (LinearLayout)hasViews.findViewById(R.id.null_order_ll);
    orderListView = (OrderListView)hasViews.findViewById(R.id.my_order_lv);
    // Click handlers are attached only when the button was found.
    if (this.restartButton != null) {
      this.restartButton.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          WaitReceiveFragmentImpl.this.restartNetWork();
        }
      });
    }
    if (this.shopCartButton != null) {
      this.shopCartButton.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          WaitReceiveFragmentImpl.this.shopCartNull();
        }
      });
    }
    // init runs last because setupList uses orderListView and loadingGif, which must already be
    // assigned.
    init();
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Firing the notifier here triggers onViewChanged once the view hierarchy exists.
    this.notifier.notifyViewChanged(this);
  }
  
  @Override
  public void receiveOrder()
  {
    // The base call runs as a BackgroundExecutor task. Any Throwable goes to the default uncaught
    // exception handler instead of being lost on the worker thread.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
    {
      public void execute()
      {
        try
        {
          WaitReceiveFragmentImpl.super.receiveOrder();
          return;
        }
        catch (Throwable e)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }
  
  @Override
  public void remoteWaitReceiveOrder()
  {
    // Each load runs as its own background task, so the synchronous HTTP call never blocks the UI
    // thread.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
    {
      public void execute()
      {
        try
        {
          WaitReceiveFragmentImpl.super.remoteWaitReceiveOrder();
          return;
        }
        catch (Throwable e)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }
  
  @Override
  public void uiReceiveOrder(final ResultBean resultBean)
  {
    // Posted to the main thread so that dismissing the dialog and changing the list happen on the
    // UI thread.
    this.mainHandler.post(new Runnable()
    {
      public void run()
      {
        WaitReceiveFragmentImpl.super.uiReceiveOrder(resultBean);
      }
    });
  }
}
