/*
 * Drives the search screen. init creates the HTTP sender and the history list, and reads the area
 * and user ids from AppState. @Background methods send the history, hot-keyword, add-history and
 * delete requests off the UI thread and pass parsed replies to @UiThread methods that update
 * adapters and visibility. search and the item click listeners share areaId, userId and
 * historyItems to open SearchListActivity_ with a keyword. init must run before any request,
 * because httpClient and historyItems are null until it does.
 */
package com.app.cornerstore.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ant.liao.GifView;
import com.app.cornerstore.R;
import com.app.cornerstore.activity.SearchListActivity_;
import com.app.cornerstore.adapter.KeywordAdapter;
import com.app.cornerstore.adapter.ObjectNameAdapter;
import com.app.cornerstore.helper.KeyboardHelper;
import com.app.cornerstore.helper.NetworkHelper;
import com.app.cornerstore.helper.StringResources;
import com.app.cornerstore.helper.ToastHelper;
import com.app.cornerstore.common.AppState;
import com.app.cornerstore.customview.ClearEdit;
import com.app.cornerstore.customview.MyGridView;
import com.app.cornerstore.customview.MyListView;
import com.app.cornerstore.entity.ResultBean;
import com.app.cornerstore.entity.SearchHotEntity;
import com.app.cornerstore.util.HttpSender;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

@EBean
public class SearchComponent {

	@Bean
	KeyboardHelper keyboardHelper;
	@RootContext
	Context context;
	@RootContext
	Activity activity;
	@Bean
	ToastHelper toastHelper;
	@Bean
	StringResources stringResources;
	@Bean
	NetworkHelper networkHelper;
	@ViewById(R.id.hot_loading_layout)
	LinearLayout hotLoadingLayout;
	@ViewById(R.id.loading_gif)
	GifView loadingGif;
	@ViewById(R.id.search_hint_text)
	TextView hintText;
	@ViewById(R.id.hot_list_layout)
	ScrollView scrollView;
	@ViewById(R.id.hot_grid)
	MyGridView hotGrid;
	@ViewById(R.id.history_list)
	MyListView historyList;
	@ViewById(R.id.empty_history_layout)
	RelativeLayout emptyHistoryLayout;
	@ViewById(R.id.delete_history_layout)
	LinearLayout deleteLayout;
	@ViewById(R.id.search_edit)
	ClearEdit searchEdit;
	@ViewById(R.id.placeholder_loading_layout)
	LinearLayout placeholderLayout;
	private KeywordAdapter hotAdapter;
	private ObjectNameAdapter historyAdapter;
	List<SearchHotEntity> historyItems;
	private HttpSender httpClient;

	String areaId = "";

	String userId = "";

	/**
	 * Posts the area and user ids on a worker thread. Nothing on screen depends on the reply.
	 */
	@Background
	public void addHistore(String areaId, String userId) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("areaid", areaId));
		params.add(new BasicNameValuePair("userid", userId));
		httpClient.sendSyncHttpRequest(params,
				"http://www.shop-server.example/CornerV2/Mobile/SpCart/KDBCartList.do")
				.isSuccess();
	}

	/**
	 * Connectivity is checked first. When offline, only a toast shows and no request is queued.
	 * The user id is read directly from AppState, not from the userId field.
	 */
	@Click(R.id.delete_history_layout)
	public void delete() {
		if (networkHelper.isConnected()) {
			deleteHistory(AppState.shopBoss.getUser().getId(), httpClient);
		} else {
			toastHelper.showCenterToast(stringResources.noNetworkText);
		}
	}

	/**
	 * The on-screen history is cleared only after the server reports success. On failure the list
	 * is left unchanged.
	 */
	@Background
	public void deleteHistory(String userId, HttpSender httpClient) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("userId", userId));
		if (httpClient.sendSyncHttpRequest(params,
				"http://www.shop-server.example/CornerV2/Mobile/Search/deleteDianBaoUserActionRecord.do")
				.isSuccess()) {
			uiDeleteHistory();
		}
	}

	@AfterViews
	public void init() {
		httpClient = new HttpSender(context);
		historyItems = new ArrayList<SearchHotEntity>();
		// The adapter wraps historyItems itself, so history redraws by running clear/addAll on
		// that list and then notifyDataSetChanged.
		historyAdapter = new ObjectNameAdapter(historyItems, context);
		historyList.setAdapter(historyAdapter);

		// Both ids are read only when a store exists. Otherwise they keep their empty defaults and
		// are sent that way.
		if (null != AppState.shopBoss.getStore()) {

			areaId = AppState.shopBoss.getStore().getAreaid();
			userId = AppState.shopBoss.getUser().getId();
		}

	}

	/**
	 * Fetches the user's saved keywords. On success, the message is parsed as a JSON array of
	 * SearchHotEntity and posted to the UI thread. The keyboard is raised afterwards whether or
	 * not the request succeeded.
	 */
	@Background
	public void remoteHistory(String userId, HttpSender httpClient) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("userId", userId));
		ResultBean result = httpClient
				.sendSyncHttpRequest(params,
						"http://www.shop-server.example/CornerV2/Mobile/Search/getDianBaoUserActionRecord.do");
		if (ResultBean.isSuccess(result)) {
			uiSearchHistory(JSON.parseArray(result.getMessage().toString(),
					SearchHotEntity.class));
		}
		upKeyboard();

	}

	/**
	 * Fetches hot keywords for the area. On failure nothing is posted, so the loading layouts stay
	 * visible.
	 */
	@Background
	public void remoteHot(String areaId, HttpSender httpClient) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("areaId", areaId));

		ResultBean result = httpClient
				.sendSyncHttpRequest(params,
						"http://www.shop-server.example/CornerV2/Mobile/Search/getDianBaoHotItem.do");
		if (ResultBean.isSuccess(result)) {
			uiSearchHot(JSON.parseArray(result.getMessage().toString(),
					SearchHotEntity.class));
		}
	}

	/**
	 * An empty keyword only shows a toast. Otherwise the keyboard is dismissed, the add-history
	 * request is queued and the list screen opens at once with the keyword and both ids.
	 * Navigation does not wait for the request.
	 */
	@Click(R.id.search_btn)
	public void search() {
		String keyword = searchEdit.getText().toString();

		if (TextUtils.isEmpty(keyword)) {
			toastHelper.showCenterToast(stringResources.enterKeywordText);
		} else {
			keyboardHelper.dissmissKeyboard(searchEdit);

			addHistore(areaId, userId);

			Intent intent = new Intent(context, SearchListActivity_.class);
			intent.putExtra("keyword", keyword);
			intent.putExtra("areaid", areaId);
			intent.putExtra("userId", userId);
			context.startActivity(intent);
			activity.overridePendingTransition(R.anim.in_from_right,
					R.anim.out_to_left);
		}
	}

	/**
	 * Runs on the UI thread because historyItems backs the list adapter. Clearing the list and
	 * notifying together keeps the list and adapter in step.
	 */
	@UiThread
	public void uiDeleteHistory() {
		historyItems.clear();
		historyAdapter.notifyDataSetChanged();
		emptyHistoryLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * An empty reply only shows the empty layout and leaves earlier items in place. A non-empty
	 * reply replaces the list contents and attaches the click listener, which reads historyItems
	 * by position.
	 */
	@UiThread
	public void uiSearchHistory(List<SearchHotEntity> hotList) {

		if (hotList.size() == 0) {
			emptyHistoryLayout.setVisibility(View.VISIBLE);
		} else {
			historyItems.clear();
			emptyHistoryLayout.setVisibility(View.GONE);
			historyItems.addAll(hotList);
			historyAdapter.notifyDataSetChanged();

			historyList
					.setOnItemClickListener(new SearchHistoryItemClickListener(
							this));
		}

	}

	/**
	 * The loading layouts are hidden only for a non-null list. The adapter and click listener are
	 * rebuilt on every call, and each holds that call's list.
	 */
	@UiThread
	public void uiSearchHot(List<SearchHotEntity> hotList) {
		if (hotList != null) {
			placeholderLayout.setVisibility(View.GONE);
			hotLoadingLayout.setVisibility(View.GONE);
			scrollView.setVisibility(View.VISIBLE);
		}
		hotAdapter = new KeywordAdapter(context, hotList);
		hotGrid.setAdapter(hotAdapter);
		hotGrid.setOnItemClickListener(new SearchHotItemClickListener(this,
				hotList));
	}

	/**
	 * Posted to the UI thread because remoteHistory calls it from a worker thread.
	 */
	@UiThread
	public void upKeyboard() {
		keyboardHelper.upKeyboard(searchEdit);
	}
}
