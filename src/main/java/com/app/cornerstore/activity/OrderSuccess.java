/*
 * Confirmation screen shown after an order: it hides the top frame, shows the total from the
 * "allprice" extra, empties the local cart table, runs OrderSuccessHomeTask two seconds later and
 * swallows key presses.
 */
package com.app.cornerstore.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.entity.ShopCartEntity;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity
public class OrderSuccess extends BaseActivity {

    @ViewById(R.id.title_text)
    TextView titleText;
    @ViewById(R.id.top_frame_layout)
    FrameLayout statusLayout;
    @ViewById(R.id.order_success_price)
    TextView priceText;
    @Extra("allprice")
    String allPrice;

    private DbUtils dbUtils;
    /**
     * Created with the activity on the main thread, so the delayed task runs on that thread.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /**
         * Set the contentLayout
         * Set view's properties
         */
        setContentLayout(R.layout.activity_order_success);
        /**
         * Set title text and visibility
         */
        titleText.setText(R.string.success_order_title);
        statusLayout.setVisibility(View.GONE);
        /**
         * Get extra of orders
         */
        priceText.setText(allPrice);
        /**
         * Upload success, and need to clear the cart
         */
        dbUtils = DbUtils.create(this, "ShopCart");
        try {
            // Removes the ShopCartEntity table from the "ShopCart" database; on DbException only
            // the stack trace is printed, and the delayed task is still scheduled.
            dbUtils.dropTable(ShopCartEntity.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        handler.postDelayed(new OrderSuccessHomeTask(this), 2 * 1000);
    }

    /**
     * Do not return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks every key as handled, back included, so no key can leave this
        // screen before the delayed task runs.
        return true;
    }

}
