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

public final class SearchListComponent2 extends SearchListComponent implements OnViewChangedListener {

	private Context context3;
	private Handler uiHandler = new Handler(Looper.getMainLooper());

	private SearchListComponent2(Context context) {
		context3 = context;
		attachContext();
	}

	private void attachContext() {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		context = context3;
		if (context3 instanceof Activity) {
			activity = ((Activity) context3);
		} else {
			Log.w("SearchListComponent_", "Due to Context class " + context3.getClass().getSimpleName() + ", the @RootContext Activity won't be populated");
		}
		networkHelper = NetworkHelper_.getInstance_(context3);
	}

	public static SearchListComponent2 getInstance_(Context context) {
		return new SearchListComponent2(context);
	}

	@Override
	public void addHistore(final String key, final String areaId, final HttpSender httpSender) {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
			@Override
			public void execute() {
				try {
					SearchListComponent2.super.addHistore(key, areaId, httpSender);
				} catch (Throwable e) {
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
				SearchListComponent2.super.dissDialog();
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
		context3 = context;
		attachContext();
	}

	@Override
	public void remoteSearchList(final String goodsName, final int pageNum, final String areaId, final String uid, final int listQuery, final HttpSender httpSender) {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
			@Override
			public void execute() {
				try {
					SearchListComponent2.super.remoteSearchList(goodsName, pageNum, areaId, uid, listQuery, httpSender);
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	public void uiNullGoods(final int query) {
		uiHandler.post(new Runnable() {

			@Override
			public void run() {
				SearchListComponent2.super.uiNullGoods(query);
			}

		});
	}

	@Override
	public void uiSearchList(final List<GoodsListEntity> listGoods, final int query) {
		uiHandler.post(new Runnable() {

			@Override
			public void run() {
				SearchListComponent2.super.uiSearchList(listGoods, query);
			}

		});
	}

}
