/*
 * Subclass of CartComponent that supplies its context, activity, network, toast and string helpers
 * and the submit button, then routes its methods by thread. The navigation and dialog methods are
 * posted to the main looper, while uploadCart runs on BackgroundExecutor. Each wrapper only calls
 * the parent's version with the same arguments, so the upload runs off the main thread and the
 * screen-changing calls run on it.
 */
package com.app.cornerstore.component;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Button;

import com.app.cornerstore.R;
import com.app.cornerstore.helper.NetworkHelper_;
import com.app.cornerstore.helper.StringResources_;
import com.app.cornerstore.helper.ToastHelper_;
import com.app.cornerstore.entity.ResultBean;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CartComponent_ extends com.app.cornerstore.component.CartComponent
        implements OnViewChangedListener {

    private Context context;

    /**
     * Private constructor; getInstance_ builds a new component on every call, and nothing is
     * cached.
     */
    private CartComponent_(Context context) {
        this.context = context;
        init_();
    }

    private void init_() {
        // Registered before any view exists, so onViewChanged can set submitButton once the host's
        // views are bound.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        if (context instanceof Activity) {
            activity = ((Activity) context);
        } else {
            // For a non-Activity context, activity keeps its earlier value, which is null on a new
            // instance.
            Log.w("CartComponent_", "Due to Context class " + context.getClass().getSimpleName() + ", the @RootContext Activity won't be populated");
        }
        super.context = context;
        networkHelper = NetworkHelper_.getInstance_(context);
        toaster = ToastHelper_.getInstance_(context);
        toastMessages = StringResources_.getInstance_(context);
    }

    public static CartComponent_ getInstance_(Context context) {
        return new CartComponent_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // submitButton stays null when the bound layout has no btnSumit view.
        submitButton = ((Button) hasViews.findViewById(R.id.btnSumit));
    }

    /**
     * Points the component at a new context and repeats init_, which also registers it for view
     * binding again.
     */
    public void rebind(Context context) {
        this.context = context;
        init_();
    }

    /**
     * Field initializers run before the constructor body calls init_, so the handler exists for
     * every posted call.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void dismissDialog() {
        mainHandler.post(new Runnable() {

            public void run() {
                CartComponent_.super.dismissDialog();
            }

        }
        );
    }

    @Override
    public void toCreatOrder(final ResultBean result, final String userId, final String areaId) {
        // result, userId and areaId are captured as final, so the posted runnable uses the
        // references passed at the time of the call.
        mainHandler.post(new Runnable() {

            public void run() {
                CartComponent_.super.toCreatOrder(result, userId, areaId);
            }

        }
        );
    }

    @Override
    public void toOrderCenter() {
        mainHandler.post(new Runnable() {

            public void run() {
                CartComponent_.super.toOrderCenter();
            }

        }
        );
    }

    @Override
    public void toSearch(final ResultBean result, final String userId, final String areaId) {
        mainHandler.post(new Runnable() {

            public void run() {
                CartComponent_.super.toSearch(result, userId, areaId);
            }

        }
        );
    }

    @Override
    public void toShopCart(final ResultBean result, final String userId, final String areaId) {
        mainHandler.post(new Runnable() {

            public void run() {
                CartComponent_.super.toShopCart(result, userId, areaId);
            }

        }
        );
    }

    @Override
    public void toShopCartFinish(final ResultBean result, final String userId, final String areaId) {
        mainHandler.post(new Runnable() {

            public void run() {
                CartComponent_.super.toShopCartFinish(result, userId, areaId);
            }

        }
        );
    }

    @Override
    public void uploadCart(final String userId, final String areaId, final String cart, final com.app.cornerstore.util.HttpSender httpSender, final int startType) {
        // Runs the upload off the main thread and passes startType through unchanged. Any
        // throwable goes to the default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            public void execute() {
                try {
                    CartComponent_.super.uploadCart(userId, areaId, cart, httpSender, startType);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
