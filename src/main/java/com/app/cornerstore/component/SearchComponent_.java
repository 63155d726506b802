/*
 * Wraps SearchComponent so that search history and hot-keyword requests run on background threads,
 * while list updates, history clearing and keyboard display run on the main thread. Remote methods
 * queue tasks on BackgroundExecutor, and ui methods and upKeyboard post runnables to a main-looper
 * Handler. Each task or runnable enters the inherited code through a superX bridge.
 * initFromContext fills context, activity and four helpers. onViewChanged binds the views,
 * attaches the delete and search click listeners, and then calls the inherited init.
 */
package com.app.cornerstore.component;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ant.liao.GifView;
import com.app.cornerstore.R;
import com.app.cornerstore.helper.KeyboardHelper_;
import com.app.cornerstore.helper.NetworkHelper_;
import com.app.cornerstore.helper.StringResources_;
import com.app.cornerstore.helper.ToastHelper_;
import com.app.cornerstore.customview.ClearEdit;
import com.app.cornerstore.customview.MyGridView;
import com.app.cornerstore.customview.MyListView;
import com.app.cornerstore.entity.SearchHotEntity;
import com.app.cornerstore.util.HttpSender;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchComponent_ extends SearchComponent implements
		OnViewChangedListener {

	private Handler mainHandler;
	private Context rootContext;

	private SearchComponent_(Context rootContext) {
		super();
		// Assigned only after super() returns, so these overrides must not be reached from
		// SearchComponent's constructor.
		mainHandler = new Handler(Looper.getMainLooper());
		this.rootContext = rootContext;
		initFromContext();
	}

	private void initFromContext() {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Only an Activity context sets activity. Otherwise it stays null, or keeps the earlier
		// Activity after a rebind, and a warning naming the context's class is logged.
		if (rootContext instanceof Activity) {
			activity = (Activity) rootContext;
		} else {
			Log.w(
					"SearchComponent_",
					(new StringBuilder())
							.append("Due to Context class ")
							.append(rootContext.getClass().getSimpleName())
							.append(
									", the @RootContext Activity won't be populated")
							.toString());
		}
		context = rootContext;
		// The four helpers are fetched for the current root context on every call, so a rebind
		// replaces them.
		keyboardHelper = KeyboardHelper_.getInstance_(rootContext);
		networkHelper = NetworkHelper_.getInstance_(rootContext);
		toastHelper = ToastHelper_.getInstance_(rootContext);
		stringResources = StringResources_.getInstance_(rootContext);
	}

	/**
	 * Constructs a new instance on every call; nothing is shared between calls.
	 */
	public static SearchComponent_ getInstance_(Context rootContext) {
		return new SearchComponent_(rootContext);
	}

	@Override
	public void addHistore(String areaId, String userId) {
		BackgroundExecutor.execute(new AddHistoryTask(this, "", 0, "", areaId, userId));
	}

	@Override
	public void deleteHistory(String userId, HttpSender httpClient) {
		BackgroundExecutor.execute(new DeleteHistoryTask(this, "", 0, "", userId, httpClient));
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		deleteLayout = (LinearLayout) hasViews
				.findViewById(R.id.delete_history_layout);
		placeholderLayout = (LinearLayout) hasViews
				.findViewById(R.id.placeholder_loading_layout);
		hintText = (TextView) hasViews.findViewById(R.id.search_hint_text);
		emptyHistoryLayout = (RelativeLayout) hasViews
				.findViewById(R.id.empty_history_layout);
		hotLoadingLayout = (LinearLayout) hasViews
				.findViewById(R.id.hot_loading_layout);
		scrollView = (ScrollView) hasViews.findViewById(R.id.hot_list_layout);
		searchEdit = (ClearEdit) hasViews.findViewById(R.id.search_edit);
		loadingGif = (GifView) hasViews.findViewById(R.id.loading_gif);
		historyList = (MyListView) hasViews.findViewById(R.id.history_list);
		hotGrid = (MyGridView) hasViews.findViewById(R.id.hot_grid);
		if (deleteLayout != null) {
			deleteLayout.setOnClickListener(new DeleteButtonClickListener(this));
		}
		// The search button is not kept in a field; it only gets a click listener.
		View view = hasViews.findViewById(R.id.search_btn);
		if (view != null) {
			view.setOnClickListener(new SearchButtonClickListener(this));
		}
		// init runs after every view field and listener above is set, so whatever it does with
		// them sees the bound views.
		init();
	}

	/**
	 * Replaces the context-derived fields and helpers. View fields stay as the last onViewChanged
	 * left them.
	 */
	public void rebind(Context rootContext) {
		this.rootContext = rootContext;
		initFromContext();
	}

	@Override
	public void remoteHistory(String userId, HttpSender httpClient) {
		BackgroundExecutor.execute(new RemoteHistoryTask(this, "", 0, "", userId, httpClient));
	}

	@Override
	public void remoteHot(String areaId, HttpSender httpClient) {
		BackgroundExecutor.execute(new RemoteHotTask(this, "", 0, "", areaId, httpClient));
	}

	@Override
	public void uiDeleteHistory() {
		mainHandler.post(new UiDeleteHistoryRunnable(this));
	}

	@Override
	public void uiSearchHistory(List<SearchHotEntity> list) {
		mainHandler.post(new UiSearchHistoryRunnable(this, list));
	}

	@Override
	public void uiSearchHot(List<SearchHotEntity> list) {
		mainHandler.post(new UiSearchHotRunnable(this, list));
	}

	@Override
	public void upKeyboard() {
		mainHandler.post(new UpKeyboardRunnable(this));
	}

	// The methods below run the original SearchComponent implementations,
	// bypassing the thread dispatch done by the overrides above.

	void superUiDeleteHistory() {
		super.uiDeleteHistory();
	}

	void superDeleteHistory(String userId, HttpSender httpClient) {
		super.deleteHistory(userId, httpClient);
	}

	void superAddHistore(String areaId, String userId) {
		super.addHistore(areaId, userId);
	}

	void superUiSearchHot(List<SearchHotEntity> list) {
		super.uiSearchHot(list);
	}

	void superUpKeyboard() {
		super.upKeyboard();
	}

	void superRemoteHot(String areaId, HttpSender httpClient) {
		super.remoteHot(areaId, httpClient);
	}

	void superUiSearchHistory(List<SearchHotEntity> list) {
		super.uiSearchHistory(list);
	}

	void superRemoteHistory(String userId, HttpSender httpClient) {
		super.remoteHistory(userId, httpClient);
	}

}
