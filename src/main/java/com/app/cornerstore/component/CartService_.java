/*
 * Subclass of CartService that supplies its context and its price, count and badge views, and
 * routes three methods by thread. countCart and noGoods are posted to the main looper as
 * CountCartRunnable and NoGoodsRunnable. remoteCartList runs on BackgroundExecutor as a
 * RemoteCartListTask. Each of these is built with this object and the call's arguments.
 */
package com.app.cornerstore.component;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.entity.ShopCartAllEntity;
import com.app.cornerstore.util.HttpSender;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CartService_ extends CartService implements OnViewChangedListener {
    private Handler mainHandler;
    private Context rootContext;

    /**
     * Private; getInstance_ returns a new service on every call.
     */
    private CartService_(Context context) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.rootContext = context;
        this.initialize();
    }

    /**
     * Only context is filled in here; no activity or helper fields are set, unlike the other
     * components.
     */
    private void initialize() {
        // Registered before the views exist, so onViewChanged can set the view fields once the
        // host's views are bound.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.context = this.rootContext;
    }

    public static CartService_ getInstance_(Context context) {
        return new CartService_(context);
    }

    @Override
    public void countCart(List<ShopCartAllEntity> shopCarts) {
        // shopCarts is handed over by reference, so the parent counts whatever the list holds when
        // the runnable runs.
        this.mainHandler.post(new CountCartRunnable(this, shopCarts));
    }

    @Override
    public void noGoods() {
        this.mainHandler.post(new NoGoodsRunnable(this));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The home ids fill priceText, countText and cartBadgeFrame, and the search ids fill the
        // db fields. A layout with only one of these sets leaves the other set null.
        this.priceText = (TextView)hasViews.findViewById(R.id.home_goodsprice_tv);
        this.dbCountText = (TextView)hasViews.findViewById(R.id.search_cartnum_tv);
        this.dbPriceText = (TextView)hasViews.findViewById(R.id.search_goodsprice_tv);
        this.labelRight = (TextView)hasViews.findViewById(R.id.shopcart_totalprice_tv);
        this.labelLeft = (TextView)hasViews.findViewById(R.id.shopcart_totalnumber_tv);
        this.countText = (TextView)hasViews.findViewById(R.id.home_cartnum_tv);
        this.dbCartBadgeFrame = (FrameLayout)hasViews.findViewById(R.id.searchlist_num_fl);
        this.cartBadgeFrame = (FrameLayout)hasViews.findViewById(R.id.home_num_fl);
    }

    /**
     * Swaps the context and reruns initialize, which registers for view binding again.
     */
    public void rebind(Context context) {
        this.rootContext = context;
        this.initialize();
    }

    @Override
    public void remoteCartList(String areaid, String userid, HttpSender httpSender) {
        BackgroundExecutor.execute(new RemoteCartListTask(this, "", 0, "", areaid, userid, httpSender));
    }

    // Called from the posted runnables and background tasks to run the original implementations
    void superNoGoods() {
        super.noGoods();
    }

    void superRemoteCartList(String areaid, String userid, HttpSender httpSender) {
        super.remoteCartList(areaid, userid, httpSender);
    }

    /**
     * Takes a raw List, so the elements are not type-checked on the way back to the parent.
     */
    void superCountCart(List shopCarts) {
        super.countCart(shopCarts);
    }
}
