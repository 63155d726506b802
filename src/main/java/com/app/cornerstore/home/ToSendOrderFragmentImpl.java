/*
 * The lifecycle order drives the wiring. onCreate swaps in this fragment's notifier and fetches
 * the helper singletons, and onCreateView keeps the root view. onViewCreated then fires the
 * notifier, so onViewChanged binds the views, attaches the retry and shop-center listeners and
 * calls init. remoteOrderList runs the inherited request on a BackgroundExecutor thread, while
 * haveOrder and noOrder post the inherited handling back to the main looper. Click handling is in
 * the separate RestartNetworkClickListener and ShopCenterClickListener classes, each holding this
 * fragment.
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
import com.app.cornerstore.component.WXPayHelper_;
import com.app.cornerstore.helper.NetworkHelper_;
import com.app.cornerstore.helper.StringResources_;
import com.app.cornerstore.helper.ToastHelper_;
import com.app.cornerstore.customview.OrderListView;
import com.app.cornerstore.entity.OrderEntity;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that wires ToSendOrderFragment's views, helpers and click listeners, and moves its
 * callbacks onto the right thread.
 */
public final class ToSendOrderFragmentImpl extends ToSendOrderFragment implements HasViews, OnViewChangedListener {
    /**
     * Collects the listeners registered during onCreate and notifies them once the view exists.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted runnables touch views on the UI thread whichever thread
     * calls haveOrder or noOrder.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set from the superclass onCreateView result; findViewById searches inside it.
     */
    private View rootView;

    private void initBeans(Bundle savedInstanceState) {
        // Must run while this fragment's notifier is installed (see onCreate), or onViewChanged
        // would never be called.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Each helper comes from its getInstance_ factory, using the activity this fragment is
        // attached to.
        toaster = ToastHelper_.getInstance_(getActivity());
        networkChecker = NetworkHelper_.getInstance_(getActivity());
        messageStrings = StringResources_.getInstance_(getActivity());
        orderService = WXPayHelper_.getInstance_(getActivity());
    }

    public static ToSendOrderFragmentBuilder builder() {
        return new ToSendOrderFragmentBuilder();
    }

    @Override
    public View findViewById(int id) {
        // Null before onCreateView has run, so lookups made too early get null instead of
        // throwing.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public void haveOrder(final OrderEntity orderEntity) {
        // Can be called from the background thread of remoteOrderList; the superclass work runs
        // later on the UI thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToSendOrderFragmentImpl.super.haveOrder(orderEntity);
            }
        });
    }

    @Override
    public void noOrder() {
        // Like haveOrder, this only queues the inherited call. It runs on the UI thread after
        // anything posted earlier through this handler.
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToSendOrderFragmentImpl.super.noOrder();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is installed only while setup runs, and the previous one is restored after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        initBeans(savedInstanceState);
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
        // A missing id leaves its field null, but an id that points at a view of another type
        // fails the cast with ClassCastException.
        noNetworkLayout = ((LinearLayout) hasViews.findViewById(R.id.nonetwork_layout));
        retryButton = ((Button) hasViews.findViewById(R.id.retry_button));
        emptyLayout = ((LinearLayout) hasViews.findViewById(R.id.empty_layout));
        loadingGif = ((GifView) hasViews.findViewById(R.id.loading_gif));
        orderListView = ((OrderListView) hasViews.findViewById(R.id.order_list));
        loadingLayout = ((LinearLayout) hasViews.findViewById(R.id.loading_layout));
        toShopCenterButton = ((Button) hasViews.findViewById(R.id.to_shop_center));
        // The null checks let layouts without these buttons still load.
        if (retryButton != null) {
            retryButton.setOnClickListener(new RestartNetworkClickListener(this));
        }
        if (toShopCenterButton != null) {
            toShopCenterButton.setOnClickListener(new ShopCenterClickListener(this));
        }
        // init runs only after every view field above is assigned.
        init();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so onViewChanged and init see the view the superclass
        // has finished setting up.
        notifier.notifyViewChanged(this);
    }

    @Override
    public void remoteOrderList() {
        // The superclass request runs off the UI thread, so its results come back through
        // haveOrder and noOrder.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    // Calls the inherited method directly. Calling remoteOrderList here would hit
                    // this override and queue yet another task.
                    ToSendOrderFragmentImpl.super.remoteOrderList();
                } catch (final Throwable e) {
                    // The failure is reported with the worker thread as its source thread.
                    Thread t = Thread.currentThread();
                    Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
                    handler.uncaughtException(t, e);
                }
            }
        });
    }
}
