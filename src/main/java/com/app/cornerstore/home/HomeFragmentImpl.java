/*
 * Subclass of HomeFragment that fills in its helpers, binds its views and click handlers, and
 * moves each call to the thread it needs. The remote methods wrap the inherited request in a
 * HomeRemote task for the BackgroundExecutor. The ui methods and dismissDialog wrap the inherited
 * UI work in a Runnable posted to the main looper. Those tasks are separate classes, so they call
 * back through the package-private super methods; calling the public methods would re-enter these
 * overrides and queue the work again. Setup runs onCreate, then onCreateView, then onViewCreated,
 * whose notifier call runs onViewChanged and finally init.
 */
package com.app.cornerstore.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.cornerstore.R;
import com.app.cornerstore.customview.PinnedHeaderListView;
import com.app.cornerstore.component.CartComponent_;
import com.app.cornerstore.entity.HomePageGoodsEntity;
import com.app.cornerstore.entity.PosterEntity;
import com.app.cornerstore.entity.ResultBean;
import com.app.cornerstore.entity.SortMenuEntity;
import com.app.cornerstore.helper.NetworkHelper_;
import com.app.cornerstore.helper.StringResources_;
import com.app.cornerstore.helper.ToastHelper_;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeFragmentImpl extends HomeFragment implements HasViews, OnViewChangedListener {

    /**
     * Current notifier only during onCreate. The listener that init_ registers is attached to it,
     * and it fires from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root of the inflated layout. It stays null until onCreateView has run, and findViewById
     * depends on it.
     */
    private View contentView_;
    /**
     * Main-looper handler that carries the ui and dismissDialog runnables onto the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    public static HomeFragmentBuilder builder() {
        return new HomeFragmentBuilder();
    }

    @Override
    public View findViewById(int i) {
        if (this.contentView_ == null) {
            return null;
        }
        return this.contentView_.findViewById(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ must run while this notifier is current, and previousNotifier is put back only
        // after super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        // Adds this fragment to the notifier made current in onCreate, which later calls
        // onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.messages = StringResources_.getInstance_(getActivity());
        this.toaster = ToastHelper_.getInstance_(getActivity());
        this.networkMonitor = NetworkHelper_.getInstance_(getActivity());
        this.cartService = CartComponent_.getInstance_(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return this.contentView_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields stay null for ids missing from the layout, because findViewById returns null
        // rather than throwing.
        this.classifyAnchor = (LinearLayout) hasViews.findViewById(R.id.classify_anchor);
        this.maskLayout = (FrameLayout) hasViews.findViewById(R.id.mask_layout);
        this.goodsListView = (PinnedHeaderListView) hasViews.findViewById(R.id.goods_listview);
        this.noNetworkView = (LinearLayout) hasViews.findViewById(R.id.no_network_layout);
        this.arrowView = (ImageView) hasViews.findViewById(R.id.arrow);
        // Every listener holds this fragment and forwards a click to one of its methods. Each
        // listener is attached only if its view exists.
        View restartView = hasViews.findViewById(R.id.restart_network);
        if (restartView != null) {
            restartView.setOnClickListener(new HomeRestartNetworkClickListener(this));
        }
        View classifyView = hasViews.findViewById(R.id.show_classify);
        if (classifyView != null) {
            classifyView.setOnClickListener(new ShowClassifyListener(this));
        }
        View searchView = hasViews.findViewById(R.id.floatSearch);
        if (searchView != null) {
            searchView.setOnClickListener(new SearchClickListener(this));
        }
        View setView = hasViews.findViewById(R.id.floatSet);
        if (setView != null) {
            setView.setOnClickListener(new SetClickListener(this));
        }
        // maskLayout is the one clickable view that is also kept in a field, so its listener is
        // set through that field.
        if (this.maskLayout != null) {
            this.maskLayout.setOnClickListener(new PopupMaskClickListener(this));
        }
        // Called last, after all views and listeners are in place.
        init();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void remoteClassify() {
        // Returns at once; the task calls superRemoteClassify on a worker thread.
        BackgroundExecutor.execute(new HomeRemoteClassifyTask(this, "", 0, ""));
    }

    @Override
    public void remoteGoods() {
        BackgroundExecutor.execute(new HomeRemoteGoodsTask(this, "", 0, ""));
    }

    @Override
    public void remotePoster() {
        BackgroundExecutor.execute(new HomeRemotePosterTask(this, "", 0, ""));
    }

    @Override
    public void uiClassify(List<SortMenuEntity> menuCategories) {
        // The task keeps this same list reference, so the superclass gets it later on the UI
        // thread, together with any changes made to it in the meantime.
        this.handler_.post(new HomeUiClassifyTask(this, menuCategories));
    }

    @Override
    public void uiGoodsList(List<HomePageGoodsEntity> homeGoodsMenus) {
        this.handler_.post(new HomeUiGoodsListTask(this, homeGoodsMenus));
    }

    @Override
    public void uiNoGoodsList(ResultBean result) {
        this.handler_.post(new HomeUiNoGoodsListTask(this, result));
    }

    @Override
    public void uiPoster(List<PosterEntity> posterList) {
        this.handler_.post(new HomeUiPosterTask(this, posterList));
    }

    @Override
    public void dismissDialog() {
        // Dismissal is queued too, so it happens after any ui runnable posted to this handler
        // before it.
        this.handler_.post(new HomeDismissDialogTask(this));
    }

    // The inherited implementations, run by the queued tasks and posted runnables.
    void superRemoteClassify() {
        super.remoteClassify();
    }

    void superRemoteGoods() {
        super.remoteGoods();
    }

    void superRemotePoster() {
        super.remotePoster();
    }

    void superUiClassify(List<SortMenuEntity> menuCategories) {
        super.uiClassify(menuCategories);
    }

    void superUiGoodsList(List<HomePageGoodsEntity> homeGoodsMenus) {
        super.uiGoodsList(homeGoodsMenus);
    }

    void superUiNoGoodsList(ResultBean result) {
        super.uiNoGoodsList(result);
    }

    void superUiPoster(List<PosterEntity> posterList) {
        super.uiPoster(posterList);
    }

    void superDismissDialog() {
        super.dismissDialog();
    }
}
