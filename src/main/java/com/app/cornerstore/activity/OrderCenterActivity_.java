/*
 * Subclass of OrderCenterActivity that supplies its helper beans, binds its views and click
 * listeners, and moves some base methods onto other threads. onCreate installs this activity's
 * notifier, fills the bean fields and then runs the base onCreate. Each setContentView call
 * triggers onViewChanged, which looks up the views by id and attaches listeners. The remote
 * loaders orderListRomete, remoteStoreInfo and sortListRemote are queued on BackgroundExecutor,
 * and stopLoad and the ui* methods are posted to the main looper, so either group returns before
 * the base work runs. The static callSuper* methods reach the base bodies directly, without that
 * dispatch.
 */
package com.app.cornerstore.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ant.liao.GifView;
import com.app.cornerstore.R;
import com.app.cornerstore.helper.KeyboardHelper_;
import com.app.cornerstore.helper.NetworkHelper_;
import com.app.cornerstore.helper.StringResources_;
import com.app.cornerstore.helper.ToastHelper_;
import com.app.cornerstore.component.CartService_;
import com.app.cornerstore.component.CartComponent_;
import com.app.cornerstore.customview.AnimatedExpandableListView;
import com.app.cornerstore.customview.XListView;
import com.app.cornerstore.entity.GoodsListEntity;
import com.app.cornerstore.entity.SortMenuEntity;
import com.app.cornerstore.entity.StoreOrderEntity;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderCenterActivity_
    extends OrderCenterActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Collects the listener registered in init_ and is notified after each setContentView, which
     * is how onViewChanged gets called.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper rather than the calling thread, so posts made from background tasks
     * still run on the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in before init_ so that registerOnViewChangedListener attaches
        // this activity to onViewChangedNotifier_. The bean fields are filled before
        // super.onCreate so the base onCreate can use them, and the previous notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Each bean field comes from its getInstance_ factory with this activity as context; field
        // names differ from the bean types, e.g. commonHelper holds StringResources_ and
        // cartUploader holds CartComponent_.
        commonHelper = StringResources_.getInstance_(this);
        toaster = ToastHelper_.getInstance_(this);
        cartUploader = CartComponent_.getInstance_(this);
        networkChecker = NetworkHelper_.getInstance_(this);
        cartService = CartService_.getInstance_(this);
        keyboardHelper = KeyboardHelper_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // View fields stay null until one of these overloads runs; notifying after
        // super.setContentView lets onViewChanged find the views of the new layout, and a second
        // call rebinds every field.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Returns a new intent builder for this activity from a Context; the overload below takes a
     * support Fragment instead.
     */
    public static OrderCenterIntentBuilder intent(Context context) {
        return new OrderCenterIntentBuilder(context);
    }

    public static OrderCenterIntentBuilder intent(Fragment supportFragment) {
        return new OrderCenterIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Only below ECLAIR (API 5), where the platform has no onBackPressed dispatch, is a first
        // back press (repeat count 0) routed to onBackPressed; the event still goes to
        // super.onKeyDown in every case.
        if ((SdkVersionHelper.getSdkInt() <(Build.VERSION_CODES.ECLAIR))&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A field whose id is absent from the current layout is left null, and the null checks
        // below then skip its listener.
        orderList = ((XListView) hasViews.findViewById(R.id.order_center_remote));
        cartCountText = ((TextView) hasViews.findViewById(R.id.order_center_remote_total_count));
        headerFrame = ((FrameLayout) hasViews.findViewById(R.id.top_frame_layout));
        posterText = ((TextView) hasViews.findViewById(R.id.order_center_poster_text));
        cartIcon = ((ImageView) hasViews.findViewById(R.id.cart_layout_cart_icon));
        posterLayout = ((LinearLayout) hasViews.findViewById(R.id.order_center_poster));
        categoryList = ((AnimatedExpandableListView) hasViews.findViewById(R.id.order_center_category));
        searchIcon = ((ImageView) hasViews.findViewById(R.id.title_right_button));
        settingsIcon = ((ImageView) hasViews.findViewById(R.id.title_left_button));
        createOrderButton = ((Button) hasViews.findViewById(R.id.cart_create_order));
        retryButton = ((Button) hasViews.findViewById(R.id.retry_load));
        titleText = ((TextView) hasViews.findViewById(R.id.title_text));
        loadingGif = ((GifView) hasViews.findViewById(R.id.loading_gif));
        experienceBanner = ((ImageView) hasViews.findViewById(R.id.page_top_banner));
        subTitleText = ((TextView) hasViews.findViewById(R.id.title_sub_text));
        noGoodsLayout = ((LinearLayout) hasViews.findViewById(R.id.no_goods));
        cartTotalText = ((TextView) hasViews.findViewById(R.id.order_center_total));
        emptyLayout = ((LinearLayout) hasViews.findViewById(R.id.order_center_content_empty));
        hintText = ((TextView) hasViews.findViewById(R.id.order_center_hint));
        searchBar = ((LinearLayout) hasViews.findViewById(R.id.title_search));
        if (settingsIcon!= null) {
            // Each listener is built with this activity, so its click handling acts on this
            // instance.
            settingsIcon.setOnClickListener(new OrderCenterSetClickListener(this));
        }
        if (posterText!= null) {
            posterText.setOnClickListener(new OrderCenterPosterClickListener(this));
        }
        if (createOrderButton!= null) {
            createOrderButton.setOnClickListener(new OrderCenterCreateOrderListener(this));
        }
        if (experienceBanner!= null) {
            experienceBanner.setOnClickListener(new OrderCenterCancelListener(this));
        }
        if (subTitleText!= null) {
            subTitleText.setOnClickListener(new OrderCenterMyOrderListener(this));
        }
        if (searchIcon!= null) {
            searchIcon.setOnClickListener(new OrderCenterSearchListener(this));
        }
        {
            // poster_close and cart_icon are not kept in fields and are looked up only to attach a
            // listener; cart_icon is a different id from cart_layout_cart_icon, which is what
            // cartIcon holds.
            View view = hasViews.findViewById(R.id.poster_close);
            if (view!= null) {
                view.setOnClickListener(new OrderCenterClosePosterListener(this));
            }
        }
        if (retryButton!= null) {
            retryButton.setOnClickListener(new OrderCenterRestartListener(this));
        }
        {
            View view = hasViews.findViewById(R.id.cart_icon);
            if (view!= null) {
                view.setOnClickListener(new OrderCenterShopCartListener(this));
            }
        }
        if (searchBar!= null) {
            searchBar.setOnClickListener(new OrderCenterClearKeyboardListener(this));
        }
    }

    // Let the split-out runnables and background tasks reach the annotated super methods.
    static void callSuperUiOrderList(OrderCenterActivity_ activity) {
        // Each forwarder calls a private superX method that runs the base implementation directly,
        // on the caller's thread, with no posting or background queueing.
        activity.superUiOrderList();
    }

    static void callSuperUiStoreInfo(OrderCenterActivity_ activity, StoreOrderEntity storeInfo) {
        activity.superUiStoreInfo(storeInfo);
    }

    static void callSuperRemoteStoreInfo(OrderCenterActivity_ activity, String storeId) {
        activity.superRemoteStoreInfo(storeId);
    }

    static void callSuperOrderListRomete(OrderCenterActivity_ activity, String areaId, String sortId, int page) {
        activity.superOrderListRomete(areaId, sortId, page);
    }

    /**
     * Overload of the no-argument callSuperUiOrderList above, told apart only by the list
     * parameter.
     */
    static void callSuperUiOrderList(OrderCenterActivity_ activity, List<GoodsListEntity> orders) {
        activity.superUiOrderList(orders);
    }

    static void callSuperStopLoad(OrderCenterActivity_ activity) {
        activity.superStopLoad();
    }

    static void callSuperSortListRemote(OrderCenterActivity_ activity, String areaId) {
        activity.superSortListRemote(areaId);
    }

    static void callSuperUiSortList(OrderCenterActivity_ activity, List<SortMenuEntity> sorts) {
        activity.superUiSortList(sorts);
    }

    /**
     * A static method has no super, so these private methods give the static forwarders a way to
     * run the base bodies on this instance.
     */
    private void superUiOrderList() {
        super.uiOrderList();
    }

    private void superUiStoreInfo(StoreOrderEntity storeInfo) {
        super.uiStoreInfo(storeInfo);
    }

    private void superRemoteStoreInfo(String storeId) {
        super.remoteStoreInfo(storeId);
    }

    private void superOrderListRomete(String areaId, String sortId, int page) {
        super.orderListRomete(areaId, sortId, page);
    }

    private void superUiOrderList(List<GoodsListEntity> orders) {
        super.uiOrderList(orders);
    }

    private void superStopLoad() {
        super.stopLoad();
    }

    private void superSortListRemote(String areaId) {
        super.sortListRemote(areaId);
    }

    private void superUiSortList(List<SortMenuEntity> sorts) {
        super.uiSortList(sorts);
    }

    @Override
    public void orderListRomete(final String areaId, final String sortId, final int page) {
        // Returns at once; the base orderListRomete runs later on a BackgroundExecutor thread with
        // the captured areaId, sortId and page, so nothing it sets is visible to the caller on
        // return.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                OrderCenterActivity_.super.orderListRomete(areaId, sortId, page);
            }

        });
    }

    @Override
    public void remoteStoreInfo(final String storeId) {
        // Same dispatch as orderListRomete: the base remoteStoreInfo runs off the calling thread
        // with storeId captured.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                OrderCenterActivity_.super.remoteStoreInfo(storeId);
            }

        });
    }

    @Override
    public void sortListRemote(final String areaId) {
        // Same background dispatch, with areaId captured.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                OrderCenterActivity_.super.sortListRemote(areaId);
            }

        });
    }

    @Override
    public void stopLoad() {
        // Always posted, even when called on the UI thread, so the base stopLoad runs after the
        // current message finishes rather than inline.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                OrderCenterActivity_.super.stopLoad();
            }
        });
    }

    @Override
    public void uiOrderList() {
        // Posts made one after another from the same thread run in that order, because the handler
        // queue keeps equal-time messages in FIFO order.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                OrderCenterActivity_.super.uiOrderList();
            }
        });
    }

    @Override
    public void uiOrderList(final List<GoodsListEntity> orders) {
        // The same list object reaches the base method when the post runs, so changes the caller
        // makes to it before then are what the base method sees.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                OrderCenterActivity_.super.uiOrderList(orders);
            }
        });
    }

    @Override
    public void uiSortList(final List<SortMenuEntity> sorts) {
        // Same main-thread posting as uiOrderList, with the sorts list captured.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                OrderCenterActivity_.super.uiSortList(sorts);
            }
        });
    }

    @Override
    public void uiStoreInfo(final StoreOrderEntity storeInfo) {
        // Posted like the other ui* methods, with storeInfo captured as passed.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                OrderCenterActivity_.super.uiStoreInfo(storeInfo);
            }
        });
    }

}
