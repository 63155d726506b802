/*
 * Runs keyword searches for areaId, userId and the store's spGroupId, and pages the results into
 * an XListView. The first page is requested on creation. After that, pageNumber is reset to 1 by
 * restart and by a new search, and goes up by one on each load-more. A search also uploads the
 * cart and records history before querying. The cart count is re-read from the local database on
 * creation, on restart and on return, and opening the cart needs a nonzero count and a network
 * connection.
 */
package com.app.cornerstore.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.component.CartComponent;
import com.app.cornerstore.component.CartService;
import com.app.cornerstore.component.SearchListComponent;
import com.app.cornerstore.helper.NetworkHelper;
import com.app.cornerstore.helper.StringResources;
import com.app.cornerstore.helper.ToastHelper;
import com.app.cornerstore.common.AppState;
import com.app.cornerstore.customview.ClearEdit;
import com.app.cornerstore.customview.XListView;
import com.app.cornerstore.customview.XListViewListener;
import com.app.cornerstore.entity.ShopBossEntity;
import com.app.cornerstore.util.HttpSender;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 搜索结果列表
 */
@EActivity
public class SearchListActivity extends BaseActivity implements
		XListViewListener {
	/**
	 * The extra key is "userId", unlike the "userid" key that SearchActivity reads.
	 */
	@Extra("userId")
	String userId;
	@Extra("areaid")
	String areaId;
	@Extra("keyword")
	String keyword;
	@ViewById(R.id.searchList)
	XListView resultList;
	@ViewById(R.id.input)
	ClearEdit keywordInput;
	@ViewById(R.id.titleText)
	TextView titleText;
	@ViewById(R.id.mCartCount)
	TextView cartCountText;
	@Bean
	SearchListComponent searchService;
	@Bean
	ToastHelper toastHelper;
	@Bean
	NetworkHelper networkHelper;
	private HttpSender dataCallback;
	/**
	 * This is the 1-based page index sent with each search request; after the first page and two
	 * load-mores it is 3.
	 */
	private int pageNumber = 1;
	/**
	 * This stays 0 unless AppState.shopBoss and its store are both set when onCreate runs.
	 */
	private int spGroupId;
	@ViewById(R.id.network_error_layout)
	LinearLayout errorLayout;
	@Bean
	CartService cartDbService;
	@Bean
	CartComponent cartService;
	@Bean
	StringResources messages;

	@Click(R.id.back)
	public void back() {
		finish();
		overridePendingTransition(R.anim.backfadein, R.anim.backfadeout);
	}

	@Click(R.id.restart)
	public void restart() {
		if (networkHelper.isConnected()) {
			pageNumber = 1;
			searchService.remoteSearchList(keyword, spGroupId, areaId, userId,
					pageNumber, dataCallback);
			cartDbService.countCartFromDb();
		} else {
			errorLayout.setVisibility(View.VISIBLE);
		}
	}

	@Click(R.id.searchButton)
	public void search() {
		// The typed text replaces the keyword from the intent, so later restarts and load-mores
		// page through the new term.
		keyword = keywordInput.getText().toString();
		if (TextUtils.isEmpty(keyword)) {
			toastHelper.showToast(messages.enterKeywordText);
		} else {
			// uploadCart is passed 4 here and 1 in toShopCart.
			cartService.uploadCart(userId, areaId, dataCallback, 4);
			searchService.addHistore(areaId, userId, dataCallback);
			pageNumber = 1;
			searchService.remoteSearchList(keyword, spGroupId, areaId, userId,
					pageNumber, dataCallback);
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		cartDbService.countCartFromDb();
	}
	/**
	 * 查看购物车
	 */
	@Click({R.id.mCartId, R.id.cartButton})
	public void toShopCart() {
		// The count is compared as text, so only the exact string "0" counts as empty; "" or "00"
		// would go on to the network check.
		if (!cartCountText.getText().toString().equals("0")) {
			if (networkHelper.isConnected()) {
				cartService.uploadCart(userId, areaId, dataCallback, 1);
			} else
				toastHelper.showToast(messages.noNetworkText);
		} else
			toastHelper.showToast("购物车为空，请选购商品！");
	}
	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
		if (networkHelper.isConnected()) {
			// The page number goes up only when online. Offline, it stays the same and the
			// load-more indicator is stopped so the list does not keep waiting.
			pageNumber++;
			searchService.remoteSearchList(keyword, spGroupId, areaId, userId,
					pageNumber, dataCallback);
		} else {
			resultList.stopLoadMore();
			toastHelper.showToast(messages.noNetworkText);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.searchlist_page);
		ShopBossEntity shopBossEntity=AppState.shopBoss;
		if (shopBossEntity!=null&&shopBossEntity.getStore()!=null) {
			spGroupId=shopBossEntity.getStore().getSpGroupId();
		}
		dataCallback = new HttpSender(this);
		
		if (networkHelper.isConnected()) {
			searchService.searchList(keyword, spGroupId, areaId, userId,
					pageNumber, dataCallback);
			cartDbService.countCartFromDb();
		} else {
			errorLayout.setVisibility(View.VISIBLE);
		}
		keywordInput.setText(keyword);
		// keyword must be non-null here, so the starting intent has to carry the keyword extra;
		// the cursor is placed after its last character.
		keywordInput.setSelection(keyword.length());
		resultList.setXListViewListener(this);
	}
}
