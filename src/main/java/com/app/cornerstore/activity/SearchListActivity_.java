/*
 * Extends SearchListActivity to fill in its six beans, its intent extras and its views. onCreate
 * installs a private notifier, registers this activity on it, fetches the bean instances and reads
 * the extras. It then runs the superclass onCreate and restores the previous notifier. Each
 * setContentView overload notifies that notifier, and onViewChanged binds the list, error layout,
 * title, cart count and keyword input. It also attaches click listeners to the search, restart and
 * back controls and to both cart controls. setIntent re-reads the extras, and the static intent
 * methods return a SearchListIntentBuilder for a Context or a support Fragment.
 */
package com.app.cornerstore.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.component.CartService_;
import com.app.cornerstore.component.SearchListComponent_;
import com.app.cornerstore.component.CartComponent_;
import com.app.cornerstore.helper.NetworkHelper_;
import com.app.cornerstore.helper.StringResources_;
import com.app.cornerstore.helper.ToastHelper_;
import com.app.cornerstore.customview.ClearEdit;
import com.app.cornerstore.customview.XListView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchListActivity_
    extends SearchListActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The old notifier is saved and put back after creation, so the swap affects only this
        // activity's setup.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectBeans(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Reads "userId", "areaid" and "keyword". Any key missing from the bundle, or a null bundle,
     * leaves that field as it was.
     */
    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("userId")) {
                userId = extras_.getString("userId");
            }
            if (extras_.containsKey("areaid")) {
                areaId = extras_.getString("areaid");
            }
            if (extras_.containsKey("keyword")) {
                keyword = extras_.getString("keyword");
            }
        }
    }

    private void injectBeans(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        searchService = SearchListComponent_.getInstance_(this);
        toastHelper = ToastHelper_.getInstance_(this);
        cartService = CartComponent_.getInstance_(this);
        messages = StringResources_.getInstance_(this);
        networkHelper = NetworkHelper_.getInstance_(this);
        cartDbService = CartService_.getInstance_(this);
        // This runs here so that keyword, areaId and userId are set before
        // SearchListActivity.onCreate sends its first search and puts keyword into the input.
        readExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super.setContentView lets onViewChanged find the views in the layout
        // that was just installed.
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

    public static SearchListIntentBuilder intent(Context context) {
        return new SearchListIntentBuilder(context);
    }

    public static SearchListIntentBuilder intent(Fragment supportFragment) {
        return new SearchListIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // before API 5 the back key does not reach onBackPressed by itself
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // resultList is looked up by list_view and cartCountText by search_cartnum_tv, so the
        // layout needs those ids for onCreate and toShopCart to find these views.
        resultList = ((XListView) hasViews.findViewById(R.id.list_view));
        errorLayout = ((LinearLayout) hasViews.findViewById(R.id.network_error_layout));
        titleText = ((TextView) hasViews.findViewById(R.id.titleText));
        cartCountText = ((TextView) hasViews.findViewById(R.id.search_cartnum_tv));
        keywordInput = ((ClearEdit) hasViews.findViewById(R.id.input));
        View view_searchButton = hasViews.findViewById(R.id.searchButton);
        if (view_searchButton!= null) {
            view_searchButton.setOnClickListener(new SearchListSearchListener(this));
        }
        View view_restart = hasViews.findViewById(R.id.restart);
        if (view_restart != null) {
            view_restart.setOnClickListener(new SearchListRestartListener(this));
        }
        View view_back = hasViews.findViewById(R.id.back);
        if (view_back != null) {
            view_back.setOnClickListener(new SearchListBackListener(this));
        }
        // mCartId and cartButton each get their own listener, and SearchListActivity maps both ids
        // to toShopCart.
        View view_mCartId = hasViews.findViewById(R.id.mCartId);
        if (view_mCartId!= null) {
            view_mCartId.setOnClickListener(new SearchListShopCartListener(this));
        }
        View view_cartButton = hasViews.findViewById(R.id.cartButton);
        if (view_cartButton != null) {
            view_cartButton.setOnClickListener(new SearchListCartButtonListener(this));
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading the extras does not rerun the search or change the input text. Restart and
        // load-more use the new keyword, areaId and userId.
        readExtras();
    }

}
