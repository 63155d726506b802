/*
 * Screen showing one order's details: after its layout and title are set, it asks orderService for
 * the order named by the "id" extra if the network is up, and otherwise shows the no-network
 * toast.
 */
package com.app.cornerstore.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.helper.NetworkHelper;
import com.app.cornerstore.helper.StringResources;
import com.app.cornerstore.helper.ToastHelper;
import com.app.cornerstore.component.OrderBean;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity
public class OrderDetailsActivity extends BaseActivity {

    @Bean
    NetworkHelper network;
    @Bean
    StringResources messages;
    @Bean
    ToastHelper toaster;
    @Bean
    OrderBean orderService;
    @ViewById(R.id.title_text)
    TextView titleText;
    @Extra("id")
    String orderNumber;
    @Extra("orderid")
    String orderCode;
    @Extra("page")
    int pageIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.activity_orders_withlist);

        titleText.setText(R.string.order_details_title);

        // Only orderNumber, taken from the "id" extra, is sent, and nothing is requested while
        // offline.
        if (network.isConnected()) {

            orderService.remoteOrderDtail(orderNumber);
        } else {
            toaster.showToast(messages.noNetworkText);
        }
    }

    @Click(R.id.top_frame_layout)
    public void back() {
        // overridePendingTransition comes right after finish so the closing slide animation
        // applies to this exit.
        finish();
        overridePendingTransition(R.anim.translate_left_to_current, R.anim.translate_current_to_right);
    }

}
