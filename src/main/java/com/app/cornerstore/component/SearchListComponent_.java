/*
 * Wraps SearchListComponent so that search requests and history saving run on background threads,
 * while result, empty-result and dialog handling run on the main thread. Each override builds an
 * anonymous BackgroundExecutor.Task or Runnable that calls SearchListComponent_.super directly, so
 * no bridge methods are needed. attachContext fills context, activity and the network helper.
 * onViewChanged binds the list, text and layout views and then calls the inherited init.
 */
package com.app.cornerstore.component;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.helper.NetworkHelper_;
import com.app.cornerstore.customview.XListView;
import com.app.cornerstore.entity.GoodsListEntity;
import com.app.cornerstore.util.HttpSender;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchListComponent_ extends SearchListComponent implements OnViewChangedListener {

	private Context rootContext;
	/**
	 * Bound to the main looper when the object is built, before attachContext runs, so the posting
	 * overrides work from any thread.
	 */
	private Handler uiHandler = new Handler(Looper.getMainLooper());

	private SearchListComponent_(Context context) {
		rootContext = context;
		attachContext();
	}

	private void attachContext() {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		context = rootContext;
		// activity is assigned only for an Activity context. Otherwise it keeps its current value
		// and a warning is logged.
		if (rootContext instanceof Activity) {
			activity = ((Activity) rootContext);
		} else {
			Log.w("SearchListComponent_", "Due to Context class " + rootContext.getClass().getSimpleName() + ", the @RootContext Activity won't be populated");
		}
		networkHelper = NetworkHelper_.getInstance_(rootContext);
	}

	public static SearchListComponent_ getInstance_(Context context) {
		return new SearchListComponent_(context);
	}

	@Override
	public void addHistore(final String areaId, final String userId, final HttpSender httpClient) {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
			@Override
			public void execute() {
				try {
					SearchListComponent_.super.addHistore(areaId, userId, httpClient);
				} catch (Throwable e) {
					// Failures are handed to the default uncaught-exception handler on the worker
					// thread.
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	public void dissDialog() {
		uiHandler.post(new Runnable() {

			@Override
			public void run() {
				SearchListComponent_.super.dissDialog();
			}

		});
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		emptyText = ((TextView) hasViews.findViewById(R.id.empty_text));
		resultList = ((XListView) hasViews.findViewById(R.id.list_view));
		badgeCountText = ((TextView) hasViews.findViewById(R.id.search_cartnum_tv));
		loadingLayout = ((LinearLayout) hasViews.findViewById(R.id.loading_layout));
		badgeLayout = ((FrameLayout) hasViews.findViewById(R.id.searchlist_num_fl));
		priceText = ((TextView) hasViews.findViewById(R.id.search_goodsprice_tv));
		init();
	}

	public void rebind(Context context) {
		rootContext = context;
		attachContext();
	}

	@Override
	public void remoteSearchList(final String keyword, final int spGroupId, final String areaId, final String userId, final int page, final HttpSender httpClient) {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
			@Override
			public void execute() {
				try {
					SearchListComponent_.super.remoteSearchList(keyword, spGroupId, areaId, userId, page, httpClient);
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	public void uiNullGoods(final int page) {
		uiHandler.post(new Runnable() {

			@Override
			public void run() {
				SearchListComponent_.super.uiNullGoods(page);
			}

		});
	}

	@Override
	public void uiSearchList(final List<GoodsListEntity> tempGoods, final int page) {
		uiHandler.post(new Runnable() {

			@Override
			public void run() {
				SearchListComponent_.super.uiSearchList(tempGoods, page);
			}

		});
	}

}
