/*
 * Subclass that carries out MainActivity's annotations: it injects the helper beans and intent
 * extras before the base onCreate runs, binds the annotated views and click listeners whenever a
 * content view is set, and reroutes the @Background and @UiThread methods. The notifier swap in
 * onCreate makes init_ register this activity with its own notifier, which setContentView later
 * fires to reach onViewChanged. remoteStoreInfo and uiStoreInfo are overridden to queue work, and
 * the private super methods reach the base bodies without passing back through those overrides.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.entity.StoreOrderEntity;
import com.app.cornerstore.helper.NetworkHelper_;
import com.app.cornerstore.helper.ToastHelper_;
import com.app.cornerstore.component.CartService_;
import com.app.cornerstore.component.CartComponent_;

import java.util.ArrayList;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainActivity_
        extends MainActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Fires onViewChanged after each setContentView on this instance.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread posts
     * them.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    /**
     * Must run before super.onCreate, because MainActivity.onCreate already uses networkState,
     * cartService and addPage. The view lists start empty and are filled in onViewChanged.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        tabTexts = new ArrayList<TextView>();
        tabIcons = new ArrayList<ImageView>();
        cartUploader = CartComponent_.getInstance_(this);
        networkState = NetworkHelper_.getInstance_(this);
        cartService = CartService_.getInstance_(this);
        toastHelper = ToastHelper_.getInstance_(this);
        injectExtras();
    }

    /**
     * A key absent from the extras leaves its field unchanged, so with no extras addPage stays 0
     * and the activity opens on the home tab.
     */
    private void injectExtras(){
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("AddPage")) {
                this.addPage = extras_.getInt("AddPage");
            }
            if (extras_.containsKey("page")) {
                this.initialPage = extras_.getInt("page");
            }
        }
    }

    // let the posted tasks reach the annotated base implementations
    static void runUiStoreInfo(MainActivity_ activity, StoreOrderEntity orderEntity) {
        // Goes through the private bridge, so the MainActivity body runs rather than this class's
        // override.
        activity.superUiStoreInfo(orderEntity);
    }

    static void runRemoteStoreInfo(MainActivity_ activity, String storeId) {
        activity.superRemoteStoreInfo(storeId);
    }

    /**
     * Entry points that return a MainActivityIntentBuilder for starting this activity from a
     * Context or a support Fragment.
     */
    public static MainActivityIntentBuilder intent(Context context) {
        return new MainActivityIntentBuilder(context);
    }

    public static MainActivityIntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new MainActivityIntentBuilder(supportFragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The current notifier is swapped for this instance's own during setup and restored
        // afterwards, so the registration in init_ lands on onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Activity has no onBackPressed routing below API level 5, so there a first, non-repeated
        // back press is sent to it by hand.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Cleared first so that a second setContentView does not append duplicates.
        tabTexts.clear();
        tabIcons.clear();
        cartCountView = ((TextView) hasViews.findViewById(R.id.home_cartnum_tv));
        cartPriceView = ((TextView) hasViews.findViewById(R.id.home_goodsprice_tv));
        closeIcon = ((ImageView) hasViews.findViewById(R.id.iv_need_do));
        cartBadgeLayout = ((FrameLayout) hasViews.findViewById(R.id.home_num_fl));
        // Texts and icons are added home first, then cart, giving the 0/1 order updateTabs
        // indexes; a view missing from the layout is skipped and shifts the entries after it.
        View view_title_text_home = hasViews.findViewById(R.id.title_text_home);
        if (view_title_text_home!= null) {
            tabTexts.add(((TextView) view_title_text_home));
        }
        View view_title_text_cart = hasViews.findViewById(R.id.title_text_cart);
        if (view_title_text_cart!= null) {
            tabTexts.add(((TextView) view_title_text_cart));
        }
        View view_icon_nav_home = hasViews.findViewById(R.id.icon_nav_home);
        if (view_icon_nav_home!= null) {
            tabIcons.add(((ImageView) view_icon_nav_home));
        }
        View view_icon_nav_cart = hasViews.findViewById(R.id.icon_nav_cart);
        if (view_icon_nav_cart!= null) {
            tabIcons.add(((ImageView) view_icon_nav_cart));
        }
        // Each click target gets a listener object that holds this activity.
        View view_home = hasViews.findViewById(R.id.nav_home);
        if (view_home!= null) {
            view_home.setOnClickListener(new MainChangeViewHomeListener(this));
        }
        View view_cart = hasViews.findViewById(R.id.nav_cart);
        if (view_cart!= null) {
            view_cart.setOnClickListener(new MainChangeViewCartListener(this));
        }
        View view_to_shop_cart = hasViews.findViewById(R.id.rl_to_shop_cart);
        if (view_to_shop_cart!= null) {
            view_to_shop_cart.setOnClickListener(new MainShopCartListener(this));
        }
        View view_tv_to_shop_cart = hasViews.findViewById(R.id.tv_to_shop_cart);
        if (view_tv_to_shop_cart!= null) {
            view_tv_to_shop_cart.setOnClickListener(new MainShopCartTextListener(this));
        }
        if (closeIcon!= null) {
            closeIcon.setOnClickListener(new MainDismissIvListener(this));
        }
    }

    @Override
    public void remoteStoreInfo(String storeId) {
        // Queues the request on BackgroundExecutor instead of running it on the calling thread.
        BackgroundExecutor.execute(new MainActivityBackgroundTask(this,"",0,"",storeId));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Extras are read again when a new intent is set, though addPage only picks the tab during
        // onCreate.
        super.setIntent(newIntent);
        injectExtras();
    }

    @Override
    public void uiStoreInfo(final StoreOrderEntity orderEntity) {
        // Posts to the main-thread handler, so the background request can call this directly.
        handler_.post(new MainActivityUpdateRunnable(this, orderEntity));
    }

    /**
     * Private bridges to the MainActivity bodies; calling the public methods here would post or
     * queue the work again.
     */
    private void superUiStoreInfo(StoreOrderEntity orderEntity) {
        super.uiStoreInfo(orderEntity);
    }

    private void superRemoteStoreInfo(String storeId) {
        super.remoteStoreInfo(storeId);
    }

}
