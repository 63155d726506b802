/*
 * Requests hot keywords for areaId and search history for userId when the network is up, and
 * otherwise shows the network error layout. The same reload runs on creation, on each return to
 * the activity and on the retry control. Both requests share one HttpSender built from this
 * activity, and the back control hides the keyboard before finishing.
 */
package com.app.cornerstore.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ant.liao.GifView;
import com.app.cornerstore.R;
import com.app.cornerstore.component.SearchComponent;
import com.app.cornerstore.helper.KeyboardHelper;
import com.app.cornerstore.helper.NetworkHelper;
import com.app.cornerstore.util.HttpSender;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 搜索页面，展示热门搜索关键字，用户搜索历史
 */
@EActivity
public class SearchActivity extends BaseActivity {
	private Context context;
	@ViewById(R.id.container)
	LinearLayout rootLayout;
	@ViewById(R.id.loading)
	GifView loadingView;
	@ViewById(R.id.statusText)
	TextView statusText;
	@Bean
	SearchComponent searchService;
	@Bean
	KeyboardHelper keyboardHelper;
	@Bean
	NetworkHelper networkHelper;
	private HttpSender dataCallback;
	@ViewById(R.id.network_error_layout)
	LinearLayout errorLayout;
	@Extra("userid")
	String userId;
	@Extra("areaid")
	String areaId;

	@Click(R.id.back)
	public void back() {
		// The keyboard is dismissed while rootLayout is still attached, before finish() starts
		// closing the page.
		keyboardHelper.dissmissKeyboard(rootLayout);
		finish();
		overridePendingTransition(R.anim.backfadein, R.anim.backfadeout);
	}

	@Click(R.id.restart)
	public void restart() {
		if (networkHelper.isConnected()) {
			searchService.remoteHot(areaId, dataCallback);
			searchService.remoteHistory(userId, dataCallback);
		} else {
			errorLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Runs the same reload as restart each time the activity comes back to the foreground
		// after being stopped.
		if (networkHelper.isConnected()) {
			searchService.remoteHot(areaId, dataCallback);
			searchService.remoteHistory(userId, dataCallback);
		} else {
			errorLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.search_page);
		context = this;
		// The HttpSender is built once per activity and shared by the hot and history requests in
		// every later reload.
		dataCallback = new HttpSender(context);
		loadingView.setGifImage(R.drawable.loading);
		if (networkHelper.isConnected()) {
			searchService.remoteHot(areaId, dataCallback);
			searchService.remoteHistory(userId, dataCallback);
		} else {
			errorLayout.setVisibility(View.VISIBLE);
		}
	}
}
