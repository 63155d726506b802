/*
 * Subclass of the order screen that binds its views and tab listeners once its view exists.
 * onCreate swaps in this instance's notifier while the superclass runs, so this instance registers
 * on it; onViewCreated later fires that notifier, which calls onViewChanged with this instance,
 * whose findViewById searches the root view kept from onCreateView. onViewChanged assigns the view
 * fields, attaches the four tab listeners and then calls init().
 */
package com.app.cornerstore.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.cornerstore.R;

public final class MyOrderActivityImpl extends MyOrderActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    private final org.androidannotations.api.view.OnViewChangedNotifier notifier = new org.androidannotations.api.view.OnViewChangedNotifier();
    /**
     * Set in onCreateView; until then findViewById returns null for every id.
     */
    private View rootView;

    /**
     * The static call registers this instance on whichever notifier is current, so it must run
     * while onCreate has this.notifier swapped in.
     */
    private void registerViewChangedListener(Bundle bundle) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Returns a new builder for this screen on each call.
     */
    public static MyOrderFragmentBuilder builder() {
        return new MyOrderFragmentBuilder();
    }

    @Override
    public View findViewById(int id) {
        return this.rootView == null ? null : this.rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved so it can be restored after super.onCreate; without the
        // restore, later registrations elsewhere would land on this instance's notifier.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.notifier);
        registerViewChangedListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the inflated root so findViewById can search it; it stays null if the superclass
        // returns no view.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        return this.rootView;
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Any id absent from the layout leaves its field null; only the four tabs are null-checked
        // before a listener is set.
        this.tabToReceive = (TextView) hasViews.findViewById(R.id.tab_to_receive);
        this.titleText = (TextView) hasViews.findViewById(R.id.title_text);
        this.cursorImage = (ImageView) hasViews.findViewById(R.id.cursor_image);
        this.tabToSend = (TextView) hasViews.findViewById(R.id.tab_to_send);
        this.toReceiveBadge = (FrameLayout) hasViews.findViewById(R.id.to_receive_badge);
        this.viewPager = (ViewPager) hasViews.findViewById(R.id.view_pager);
        this.tabAll = (TextView) hasViews.findViewById(R.id.tab_all);
        this.toReceiveCountText = (TextView) hasViews.findViewById(R.id.to_receive_count_text);
        this.headerLayout = (FrameLayout) hasViews.findViewById(R.id.header_layout);
        this.toPayBadge = (FrameLayout) hasViews.findViewById(R.id.to_pay_badge);
        this.toPayCountText = (TextView) hasViews.findViewById(R.id.to_pay_count_text);
        this.toSendCountText = (TextView) hasViews.findViewById(R.id.to_send_count_text);
        this.toSendBadge = (FrameLayout) hasViews.findViewById(R.id.to_send_badge);
        this.tabToPay = (TextView) hasViews.findViewById(R.id.tab_to_pay);
        if (this.tabAll != null) {
            this.tabAll.setOnClickListener(new MyOrderAllTabListener(this));
        }
        if (this.tabToPay != null) {
            this.tabToPay.setOnClickListener(new MyOrderToPayTabListener(this));
        }
        if (this.tabToSend != null) {
            this.tabToSend.setOnClickListener(new MyOrderToSendTabListener(this));
        }
        if (this.tabToReceive != null) {
            this.tabToReceive.setOnClickListener(new MyOrderToReceiveTabListener(this));
        }
        // Called last, after every field and listener is bound, so init can use them.
        init();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the superclass finishes, so rootView is set and the lookups in onViewChanged
        // resolve.
        this.notifier.notifyViewChanged(this);
    }
}
