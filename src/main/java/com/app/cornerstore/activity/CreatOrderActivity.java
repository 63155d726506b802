/*
 * Collects the buyer's phone, remark and delivery choice for an order. It hands them, with the
 * shown price and the user id, to SelectPayActivity_ to choose payment. onCreate sets the layout,
 * builds one HttpSender that it passes to the order bean's initOrder, attaches a radio listener
 * that receives this activity, and stamps the current time. The subclass fills the beans, the
 * views and the userid and areaid extras before this onCreate runs.
 */
package com.app.cornerstore.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.component.OrderConfirmPage;
import com.app.cornerstore.component.WXPayHelper;
import com.app.cornerstore.helper.KeyboardHelper;
import com.app.cornerstore.helper.NetworkHelper;
import com.app.cornerstore.helper.StringResources;
import com.app.cornerstore.helper.ToastHelper;
import com.app.cornerstore.customview.ClearEditText;
import com.app.cornerstore.util.HttpSender;

import java.util.Date;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity
public class CreatOrderActivity extends BaseActivity {

    /**
     * Refilled from the remark field on each submit.
     */
    private String remark = "";
    private HttpSender httpRequester;
    private Context context;
    /**
     * Starts at 2 and is sent as a string, so "2" goes out unless the delivery radio listener
     * changes it before submit.
     */
    int sendType = 2;
    private String phone;
    @Bean
    OrderConfirmPage orderManager;
    @Bean
    WXPayHelper wxPayService;
    @Bean
    KeyboardHelper keyboardHelper;
    @Bean
    NetworkHelper networkHelper;
    @ViewById(R.id.title)
    TextView titleView;
    @ViewById(R.id.phone)
    ClearEditText phoneEdit;
    @Bean
    StringResources messages;
    @ViewById(R.id.dateText)
    TextView dateView;
    @Bean
    ToastHelper toastHelper;
    @ViewById(R.id.order_msg_sendtype)
    RadioGroup sendTypeGroup;
    @ViewById(R.id.order_msg_remark)
    ClearEditText remarkEdit;
    @ViewById(R.id.order_price)
    TextView priceView;
    @Extra("userid")
    String userId;
    @Extra("areaid")
    String areaId;

    /**
     * Hides the keyboard before finishing. The slide runs left-in, right-out, the reverse of the
     * forward transition used in submitOrder.
     */
    @Click(R.id.back)
    public void back() {
        keyboardHelper.dissmissKeyboard(titleView);
        finish();
        overridePendingTransition(R.anim.slide_in_from_left,
                R.anim.slide_out_from_right);
    }

    /**
     * The price view must hold plain decimal text, since Double.valueOf throws
     * NumberFormatException on anything else, empty text included. For text 12.50 the extra is the
     * double 12.5. This activity is not finished, so backing out of payment returns here.
     */
    @Click(R.id.order_submit)
    public void submitOrder() {
        remark = remarkEdit.getText().toString();
        phone = phoneEdit.getText().toString();
        Intent intent = new Intent(this, SelectPayActivity_.class);
        intent.putExtra("userremark", remark);
        intent.putExtra("userPhone", phone);
        intent.putExtra("OrderPrice", Double
                .valueOf(priceView.getText().toString()));
        intent.putExtra("sendType", String.valueOf(sendType));
        intent.putExtra("userid", userId);
        intent.putExtra("ORDER_TYPE", 100);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_from_right,
                R.anim.slide_out_from_left);

    }

    /**
     * httpRequester must exist before initOrder, which takes it. The view fields are used straight
     * after setContentLayout, so they rely on that call having set the content view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_create_order);
        context = this;
        httpRequester = new HttpSender(context);
        titleView.setText(R.string.submit_order_txt);
        orderManager.initOrder(areaId, userId, httpRequester);
        sendTypeGroup
                .setOnCheckedChangeListener(new CreatOrderRadioListener(this));
        // Date, then 24-hour time to the second, taken once at creation and not refreshed
        // afterwards.
        dateView.setText(org.apache.commons.lang3.time.DateFormatUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
    }
}
