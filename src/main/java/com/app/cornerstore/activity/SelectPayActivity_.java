/*
 * Subclass of SelectPayActivity that fills its extras from the intent, creates its helper beans,
 * and binds its views and click targets once a layout is set. It also moves the background and
 * UI-thread methods onto the right threads. onCreate installs this class's view notifier around
 * super.onCreate, so a setContentView call made during it runs onViewChanged before the superclass
 * touches its views. rePay and remoteSubmitOrder queue tasks on BackgroundExecutor. uiRePay and
 * uiSubmitOrder post runnables to a main-looper Handler.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.component.OrderConfirmPage_;
import com.app.cornerstore.component.WXPayHelper_;
import com.app.cornerstore.helper.NetworkHelper_;
import com.app.cornerstore.helper.StringResources_;
import com.app.cornerstore.helper.ToastHelper_;
import com.app.cornerstore.entity.ResultBean;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectPayActivity_
        extends SelectPayActivity
        implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread calls
     * uiRePay or uiSubmitOrder.
     */
    private Handler handler =
            new Handler(Looper.getMainLooper());

    /**
     * Each field is copied only when its key is present, so a missing key leaves its current
     * value: 0 for orderPrice and orderType, null for the strings on first load. With no extras
     * bundle at all, nothing changes.
     */
    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("OrderPrice")) {
                orderPrice = extras_.getDouble("OrderPrice");
            }
            if (extras_.containsKey("OrderId")) {
                orderId = extras_.getString("OrderId");
            }
            if (extras_.containsKey("OrderNum")) {
                orderNum = extras_.getString("OrderNum");
            }
            if (extras_.containsKey("userid")) {
                userId = extras_.getString("userid");
            }
            if (extras_.containsKey("userPhone")) {
                userPhone = extras_.getString("userPhone");
            }
            if (extras_.containsKey("sendType")) {
                sendType = extras_.getString("sendType");
            }
            if (extras_.containsKey("ORDER_TYPE")) {
                orderType = extras_.getInt("ORDER_TYPE");
            }
            if (extras_.containsKey("userremark")) {
                userRemark = extras_.getString("userremark");
            }
        }
    }

    /**
     * Runs before super.onCreate, so the beans already exist when the superclass's onCreate calls
     * network and favorableService. Registration goes to the notifier that onCreate has just
     * installed.
     */
    private void initBeans(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        favorableService = OrderConfirmPage_.getInstance_(this);
        wxPayService = WXPayHelper_.getInstance_(this);
        messages = StringResources_.getInstance_(this);
        toaster = ToastHelper_.getInstance_(this);
        network = NetworkHelper_.getInstance_(this);
        loadExtras();
    }

    // Entry points for the background and UI-thread tasks to run the annotated superclass bodies
    static void callSuperRePay(SelectPayActivity_ activity) {
        activity.superRePay();
    }

    static void callSuperUiRePay(SelectPayActivity_ activity, ResultBean result) {
        activity.superUiRePay(result);
    }

    static void callSuperRemoteSubmitOrder(SelectPayActivity_ activity, String userId, String contact, String userremark,
            String payType, String storeName, String sendType, String discount, String mobile, String address) {
        activity.superRemoteSubmitOrder(userId, contact, userremark, payType, storeName, sendType, discount, mobile, address);
    }

    static void callSuperUiSubmitOrder(SelectPayActivity_ activity, ResultBean result) {
        activity.superUiSubmitOrder(result);
    }

    public static SelectPayActivityBuilder intent(Context context) {
        return new SelectPayActivityBuilder(context);
    }

    public static SelectPayActivityBuilder intent(Fragment supportFragment) {
        return new SelectPayActivityBuilder(supportFragment);
    }

    @Override

    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is put back afterwards, so views set up later by other activities
        // are not reported to this one.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(viewNotifier);
        initBeans(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK versions below 5, the first back press also calls onBackPressed; the event still
        // passes on to super.onKeyDown.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs after each setContentView. A lookup returns null when the layout lacks that id, so each
     * listener is attached only to a view that was found.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        wxPayCheck = ((CheckBox) hasViews.findViewById(R.id.wx_zhifu_check));
        priceView = ((TextView) hasViews.findViewById(R.id.payment_pay_tv));
        wxLabel = ((TextView) hasViews.findViewById(R.id.wx_label));
        posterView = ((ImageView) hasViews.findViewById(R.id.poster));
        titleView = ((TextView) hasViews.findViewById(R.id.title));
        payButton = ((Button) hasViews.findViewById(R.id.pay));
        altLabel = ((TextView) hasViews.findViewById(R.id.alt_label));
        onlinePayCheck = ((CheckBox) hasViews.findViewById(R.id.payment_check));
        if (payButton != null) {
            payButton.setOnClickListener(new SelectPayPayListener(this));
        }
        View backView = hasViews.findViewById(R.id.back_btn);
        if (backView != null) {
            backView.setOnClickListener(new SelectPayBackListener(this));
        }
        if (wxPayCheck != null) {
            wxPayCheck.setOnClickListener(new SelectPayJudgeWxCheckListener(this));
        }
        View wxPayView = hasViews.findViewById(R.id.wx_pay);
        if (wxPayView != null) {
            wxPayView.setOnClickListener(new SelectPayJudgeWxPayListener(this));
        }
        if (onlinePayCheck != null) {
            onlinePayCheck.setOnClickListener(new SelectPayJudgePaymentCheckListener(this));
        }
        View paymentView = hasViews.findViewById(R.id.payment);
        if (paymentView != null) {
            paymentView.setOnClickListener(new SelectPayJudgePaymentListener(this));
        }
    }

    @Override
    public void rePay() {
        // Returns at once; the request runs later on a BackgroundExecutor thread, so toPay can
        // call it from a click handler.
        BackgroundExecutor.execute(new SelectPayRePayTask(this, "", 0, ""));
    }

    @Override
    public void remoteSubmitOrder(String userId, String contact, String userremark, String payType, String storeName, String sendType, String discount, String mobile, String address) {
        // All nine strings are captured in the task and passed unchanged to the superclass body
        // when it runs.
        BackgroundExecutor.execute(new SelectPaySubmitTask(this, "", 0, "", userId, contact, userremark, payType, storeName, sendType, discount, mobile, address));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

    @Override
    public void uiRePay(ResultBean result) {
        handler.post(new SelectPayRePayRunnable(this, result));
    }

    @Override
    public void uiSubmitOrder(ResultBean result) {
        handler.post(new SelectPaySubmitRunnable(this, result));
    }

    /**
     * These private bridges reach the superclass bodies that the overrides above hide, for the
     * static callSuper* entry points.
     */
    private void superRePay() {
        super.rePay();
    }

    private void superUiRePay(ResultBean result) {
        super.uiRePay(result);
    }

    private void superRemoteSubmitOrder(String userId, String contact, String userremark, String payType, String storeName,
            String sendType, String discount, String mobile, String address) {
        super.remoteSubmitOrder(userId, contact, userremark, payType, storeName, sendType, discount, mobile, address);
    }

    private void superUiSubmitOrder(ResultBean result) {
        super.uiSubmitOrder(result);
    }
}
