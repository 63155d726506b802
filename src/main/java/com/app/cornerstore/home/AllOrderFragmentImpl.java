/*
 * Subclass of AllOrderFragment that fills in its helper beans, binds its views and click handlers,
 * and routes its calls to the thread each one needs. onCreate makes this fragment's notifier
 * current, registers the fragment on it and fetches the singleton helpers. onCreateView keeps the
 * root view, and onViewCreated fires the notifier, which calls onViewChanged to bind the views and
 * then init. remoteOrderAllList and receiveOrder run the inherited work on a BackgroundExecutor
 * thread. haveOrderAllList, noOrderAllList and uiReceiveOrder post the inherited UI work to the
 * main looper.
 */
package com.app.cornerstore.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ant.liao.GifView;
import com.app.cornerstore.R;
import com.app.cornerstore.component.WXPayHelper_;
import com.app.cornerstore.helper.NetworkHelper_;
import com.app.cornerstore.helper.StringResources_;
import com.app.cornerstore.helper.ToastHelper_;
import com.app.cornerstore.customview.OrderListView;
import com.app.cornerstore.entity.OrderEntity;
import com.app.cornerstore.entity.ResultBean;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AllOrderFragmentImpl extends AllOrderFragment
        implements HasViews, OnViewChangedListener {
    /**
     * Root view returned by the superclass onCreateView. findViewById searches only inside it and
     * gives null before it is set.
     */
    private View rootView;
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Main-looper handler: runnables posted here run on the UI thread even when the caller is a
     * BackgroundExecutor thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    /**
     * Called from onCreate while this fragment's notifier is current, so the registration goes to
     * that notifier and onViewChanged runs once the view is ready. The helpers are fetched with
     * getActivity(), which is available by the time onCreate runs.
     */
    private void injectBeans(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        messageStrings = StringResources_.getInstance_(getActivity());
        orderService = WXPayHelper_.getInstance_(getActivity());
        networkChecker = NetworkHelper_.getInstance_(getActivity());
        toaster = ToastHelper_.getInstance_(getActivity());
    }

    public static AllOrderFragmentBuilder builder() {
        return new AllOrderFragmentBuilder();
    }

    @Override
    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void haveOrderAllList(final OrderEntity orderEntity) {
        // Only queues the work, so the call returns at once. The superclass handles orderEntity
        // later on the UI thread, in the order the work was posted.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                AllOrderFragmentImpl.super.haveOrderAllList(orderEntity);
            }
        });
    }

    @Override
    public void noOrderAllList() {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                AllOrderFragmentImpl.super.noOrderAllList();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap wraps both injectBeans and super.onCreate. Putting previousNotifier back
        // afterwards stops the static current notifier from pointing at this fragment once
        // creation ends.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        injectBeans(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through findViewById above, so a view missing from the layout leaves
        // its field null instead of failing.
        emptyLayout = ((LinearLayout) hasViews.findViewById(R.id.no_handler_order));
        retryButton = ((Button) hasViews.findViewById(R.id.restart_get_order));
        noNetworkLayout = ((LinearLayout) hasViews.findViewById(R.id.no_network));
        orderListView = ((OrderListView) hasViews.findViewById(R.id.all_order_list));
        loadingGif = ((GifView) hasViews.findViewById(R.id.loading_gif));
        loadingLayout = ((LinearLayout) hasViews.findViewById(R.id.loadingLayout));
        // The shop-center view is not kept in a field. Its listener is attached only if the layout
        // has that view.
        View view = hasViews.findViewById(R.id.to_shop_center);
        if (view != null) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    toShopCenter();
                }
            });
        }
        if (retryButton != null) {
            retryButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    restartNetWork();
                }
            });
        }
        // init runs after every field and listener is set, so it can use any of them.
        init();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass has set up the view, and starts onViewChanged on this
        // fragment.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void receiveOrder() {
        // With zero delay the task is handed to the executor at once, and this method returns
        // without waiting for the request.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    // Calls the inherited method directly. Calling remoteOrderAllList here would
                    // hit this override and queue another task.
                    AllOrderFragmentImpl.super.receiveOrder();
                } catch (Throwable e) {
                    // Anything thrown on the worker thread is reported through the process-wide
                    // default handler, with that worker thread as the source.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void remoteOrderAllList() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    AllOrderFragmentImpl.super.remoteOrderAllList();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void uiReceiveOrder(final ResultBean resultBean) {
        // resultBean is captured as it is and reaches the superclass on the UI thread after
        // anything this handler already has queued.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                AllOrderFragmentImpl.super.uiReceiveOrder(resultBean);
            }
        });
    }
}
