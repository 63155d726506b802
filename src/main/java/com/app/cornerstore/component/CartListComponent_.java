/*
 * Subclass of CartListComponent that wires up the shopping-cart screen. It supplies the context,
 * activity and helpers, including a CartComponent_ of its own, finds the cart views by id and
 * attaches their click handlers. Work is split by thread: countCart, nullShopCart and
 * uiDeleteGoods are posted to the main looper, while deleteGoods and remoteCartList run on
 * BackgroundExecutor. Each wrapper calls the parent's method with the same arguments. The views
 * must be bound through onViewChanged before init() and the methods that touch views are used.
 */
package com.app.cornerstore.component;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ant.liao.GifView;
import com.app.cornerstore.R;
import com.app.cornerstore.helper.NetworkHelper_;
import com.app.cornerstore.helper.StringResources_;
import com.app.cornerstore.helper.ToastHelper_;
import com.app.cornerstore.entity.ResultBean;
import com.app.cornerstore.entity.ShopCartAllEntity;
import com.app.cornerstore.util.HttpSender;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that fills in dependencies and views. Methods marked to run on the UI thread are posted
 * to the main looper, and methods marked for the background run on BackgroundExecutor.
 */
public final class CartListComponent_
    extends CartListComponent
    implements OnViewChangedListener
{

    /**
     * The context given at construction or by rebind; init_ copies it into the parent's context
     * field.
     */
    private Context boundContext;
    /**
     * Handler on the main looper, used by every override that must run on the UI thread.
     */
    private Handler mainHandler;

    /**
     * Private; instances come only from getInstance_, and each call makes a new one.
     */
    private CartListComponent_(Context context)
    {
        // Built first, so the handler is ready before any override can be called.
        mainHandler = new Handler(Looper.getMainLooper());
        boundContext = context;
        init_();
    }

    /**
     * Registers for view binding before the views exist, so onViewChanged can fill the view fields
     * later. activity stays null when the context is not an Activity, and init() would then fail
     * on getIntent.
     */
    private void init_()
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        if(boundContext instanceof Activity)
            activity = (Activity)boundContext;
        else
            Log.w("CartListComponent_", (new StringBuilder()).append("Due to Context class ").append(boundContext.getClass().getSimpleName()).append(", the @RootContext Activity won't be populated").toString());
        // context is the parent's field; init_ sets it equal to boundContext on every run,
        // including after rebind.
        context = boundContext;
        // The helpers are fetched from the bound context each time init_ runs, so rebind swaps
        // them too.
        messages = StringResources_.getInstance_(boundContext);
        network = NetworkHelper_.getInstance_(boundContext);
        toastHelper = ToastHelper_.getInstance_(boundContext);
        // CartComponent_.getInstance_ builds a new object on every call, so this screen has its
        // own cart component and each rebind replaces it.
        cartService = CartComponent_.getInstance_(boundContext);
    }

    public static CartListComponent_ getInstance_(Context context)
    {
        return new CartListComponent_(context);
    }

    @Override
    public void countCart(final List<ShopCartAllEntity> shopEntity)
    {
        // Always posted, even on the main thread, so the call runs later rather than inline.
        mainHandler.post(new Runnable() {

            public void run()
            {
                // shopEntity is captured by reference, so any change made to that list before the
                // runnable runs is visible to the parent.
                CartListComponent_.super.countCart(shopEntity);
            }

        }
);
    }

    @Override
    public void deleteGoods(final String cartIds)
    {
        // An error from the request goes to the default uncaught-exception handler instead of
        // being lost on the executor thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            public void execute()
            {
                try {
                    CartListComponent_.super.deleteGoods(cartIds);
                } catch (Throwable throwable) {
                // Same routing as remoteCartList: a failed delete reaches the default handler, and
                // nothing here reports it to the screen.
                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
            }
            }
    }
        );
    }

    @Override
    public void nullShopCart()
    {
        // Posted like countCart, so the parent's nullShopCart runs on the main thread after the
        // current message has finished.
        mainHandler.post(new Runnable() {

            public void run()
            {
                CartListComponent_.super.nullShopCart();
            }

        }
);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // Fills the view fields by resource id. Click handlers are attached only to views that
        // were found. init() runs last because it needs listView and the loading views.
        listView = (ListView)hasViews.findViewById(R.id.shop_cart_lv);
        // Each lookup returns null when the bound layout lacks that id. The null checks below
        // guard only the views that get click handlers.
        deleteBar = (RelativeLayout)hasViews.findViewById(R.id.cart_delete_rl);
        freightText = (TextView)hasViews.findViewById(R.id.cart_yunfei_tv);
        totalPriceText = (TextView)hasViews.findViewById(R.id.cart_allmoney_tv);
        loadingLayout = (LinearLayout)hasViews.findViewById(R.id.ordercenter_load_ll);
        deleteAllBox = (CheckBox)hasViews.findViewById(R.id.delectall_cb);
        editButton = (TextView)hasViews.findViewById(R.id.head_right_tv);
        emptyLayout = (LinearLayout)hasViews.findViewById(R.id.cart_null_ll);
        checkoutButton = (LinearLayout)hasViews.findViewById(R.id.cart_compute_ll);
        settlementBar = (LinearLayout)hasViews.findViewById(R.id.cart_jiesuan_ll);
        selectAllBox = (CheckBox)hasViews.findViewById(R.id.shopcart_delectall_cb);
        errorText = (TextView)hasViews.findViewById(R.id.ordercenter_load_tv);
        countText = (TextView)hasViews.findViewById(R.id.cart_compute_tv);
        loadingGif = (GifView)hasViews.findViewById(R.id.order_center_gif);
        // The null checks let the same binding code serve layouts that lack some of these views.
        if(editButton != null)
            editButton.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    edit();
                }

            }
);
        // This delete button and the two views found further down only get listeners; they are not
        // kept in fields.
        View view = hasViews.findViewById(R.id.shopcart_delete_bt);
        if(view != null)
            view.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    delete();
                }

            }
);
        // checkoutButton is a LinearLayout, so a click anywhere on that layout starts
        // toCreateOrder.
        if(checkoutButton != null)
            checkoutButton.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    toCreateOrder();
                }

            }
);
        // Click listeners, not checked-change listeners, so these handlers fire only on user taps
        // and not when code calls setChecked.
        if(deleteAllBox != null)
            deleteAllBox.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    deleteAll();
                }

            }
);
        View view1 = hasViews.findViewById(R.id.head_giveback_fl);
        if(view1 != null)
            view1.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    back();
                }

            }
);
        if(selectAllBox != null)
            selectAllBox.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    selectAll();
                }

            }
);
        View view2 = hasViews.findViewById(R.id.shopcart_null_bt);
        if(view2 != null)
            view2.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    toOrderCenter();
                }

            }
);
        init();
    }

    /**
     * Runs dependency setup again with a new context. This registers for view binding again and
     * does not reset the view fields.
     */
    public void rebind(Context context)
    {
        boundContext = context;
        init_();
    }

    /**
     * uiDeleteGoods calls this from the main thread, and the request still runs in the background.
     */
    @Override
    public void remoteCartList(final String areaId, final String userId, final HttpSender requester)
    {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            public void execute()
            {
                try {
                    CartListComponent_.super.remoteCartList(areaId, userId, requester);
                } catch (Throwable throwable) {
                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
    }
        );
    }

    @Override
    public void uiDeleteGoods(final ResultBean response)
    {
        // Posted rather than run inline, so the parent's uiDeleteGoods always handles response on
        // the main thread, whatever thread calls this.
        mainHandler.post(new Runnable() {

            public void run()
            {
                CartListComponent_.super.uiDeleteGoods(response);
            }

        }
);
    }
}
