/*
 * Cart screen that sets its title and shows a hint. Pressing back sends the cart to the server
 * with the user and area ids from the extras, instead of the default handling.
 */
package com.app.cornerstore.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.component.CartComponent;
import com.app.cornerstore.component.CartListComponent;
import com.app.cornerstore.util.HttpSender;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity
public class ShopCartActivity extends BaseActivity {
    @Bean
    CartListComponent cartService;
    @Bean
    CartComponent cartUploader;
    @ViewById(R.id.title)
    TextView titleView;
    @ViewById(R.id.title_hint)
    TextView hintView;
    @Extra("userid")
    String userId;
    @Extra("areaid")
    String areaId;
    private HttpSender httpClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.act_shopcart);

        titleView.setText(R.string.title_activity_shopcart);
        hintView.setVisibility(View.VISIBLE);
        hintView.setText(R.string.msg_shopcart);
        // Needed by onKeyDown, which passes it to uploadCart.
        httpClient = new HttpSender(this);
    }

    /**
     * The first back press (repeat count 0) calls uploadCart with argument 3 and returns true, so
     * the default back handling does not run for it. Repeats from a held key and all other keys go
     * to super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getRepeatCount() == 0) {
                    cartUploader.uploadCart(userId, areaId, httpClient, 3);
                    result = true;
                } else {
                    result = super.onKeyDown(keyCode, event);
                }
                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }
}
