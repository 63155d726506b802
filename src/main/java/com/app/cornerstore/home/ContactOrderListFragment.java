/*
 * Shows a paged list of orders fetched from a server, with pull-to-refresh and load-more on an
 * OrderListView. Requests go through HttpSender with this fragment as the ResultListener. A
 * request type of 1 replaces the list and 0 appends to it. onSuccess and onFailure then update the
 * shared orderList, the adapter, and the empty, loading and no-network layouts. pageIndex is
 * shared state: onRefresh and onResume reset it to 1, onLoadMore raises it before asking, and
 * onFailure steps it back. Each successful response also broadcasts the to-pay count on the
 * "toPay_action" action.
 */
package com.app.cornerstore.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.ant.liao.GifView;
import com.app.cornerstore.R;
import com.app.cornerstore.adapter.MyOrderListAdapter;
import com.app.cornerstore.common.AppState;
import com.app.cornerstore.customview.OrderListView;
import com.app.cornerstore.customview.PullListener;
import com.app.cornerstore.entity.MyOrderEntity;
import com.app.cornerstore.entity.OrderEntity;
import com.app.cornerstore.entity.ResultBean;
import com.app.cornerstore.util.HttpSender;
import com.app.cornerstore.util.NetworkUtils;
import com.app.cornerstore.util.ResultListener;
import com.app.cornerstore.util.ViewScaler;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ContactOrderListFragment extends ShopBossFragment implements
		PullListener, ResultListener<String> {

	// ------------ 用户信息数据 -----------//
	private String userId = "";
	/**
	 * Created in onCreateView; every request in this fragment and in ReloadClickListener goes
	 * through it with this fragment as listener.
	 */
	private HttpSender httpClient;
	// ------------- 用户界面 -------------//
	private MyOrderListAdapter adapter;
	/**
	 * Package-visible so ReloadClickListener can show it when the retry finds no connection.
	 */
	LinearLayout noNetworkLayout;
	private LinearLayout emptyLayout;
	private LinearLayout loadingLayout;
	private GifView loadingView;
	private OrderListView orderListView;
	private Button toHomeButton;
	private Button reloadButton;
	/**
	 * Backing list handed to the adapter in initViews. It is cleared and refilled in place, never
	 * replaced, so the adapter keeps the same list and notifyDataSetChanged shows the new rows.
	 */
	private List<MyOrderEntity> orderList;

	// ------------ 数据请求页码 ------------//
	private int pageIndex = 1;
	/**
	 * False until the first onResume has run, so that first call sends no request; every later
	 * resume reloads page 1.
	 */
	private boolean inited = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater
				.inflate(R.layout.activity_order, null, false);
		ViewScaler.scaleContentView((ViewGroup) view);
		httpClient = new HttpSender(getActivity());
		// userId stays empty when the shared shopBoss has no id, and onResume then skips its
		// reload.
		if (AppState.shopBoss.getId() != null) {
			userId = AppState.shopBoss.getId();
		}
		// Must run before bindClickListeners, because the buttons the listeners are set on are
		// looked up here.
		initViews(view);
		bindClickListeners();
		return view;
	}

	/**
	 * 绑定点击事件
	 */
	private void bindClickListeners() {
		toHomeButton.setOnClickListener(new ToHomeClickListener(this));
		reloadButton.setOnClickListener(new ReloadClickListener(this));
	}

	/**
	 * 网络请求
	 * 
	 * @param pageindex
	 * @param reqsType
	 */
	final void requestOrders(int pageindex, int reqsType) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("userid", userId);
		params.addBodyParameter("pageIndex", String.valueOf(pageindex));
		// statustype is fixed at 2 for this list. reqsType is not sent to the server; it is passed
		// along with this listener so onSuccess gets it back as type and can choose between
		// replacing (1) and appending (0).
		params.addBodyParameter("statustype", String.valueOf(2));
		httpClient.sendHttpResquest(params, "https://www.store.example/CornerV2/Mobile/SpOrder/ContactOrderList.do", this,reqsType);
	}

	/**
	 * Silences the lint check on passing a color resource id where a color value is expected, as
	 * setBackColor is given R.color.backcolor2 below.
	 */
	@SuppressLint("ResourceAsColor")
	private void initViews(View view) {
		// 初始化界面数据
		emptyLayout = (LinearLayout) view.findViewById(R.id.empty_layout);
		orderListView = (OrderListView) view.findViewById(R.id.order_list);
		loadingLayout = (LinearLayout) view.findViewById(R.id.loading_layout);
		noNetworkLayout = (LinearLayout) view
				.findViewById(R.id.nonetwork_layout);
		loadingView = (GifView) view.findViewById(R.id.loading_gif);
		reloadButton = (Button) view.findViewById(R.id.retry_button);
		toHomeButton = (Button) view.findViewById(R.id.to_shop_center);
		loadingView.setGifImage(R.drawable.login_loading);
		// 设置OrderListView参数
		orderListView.setPullRefreshEnable(true);
		orderListView.setXListViewListener(this);
		orderListView.setBackColor(R.color.backcolor2);
		orderList = new ArrayList<MyOrderEntity>();
		adapter = new MyOrderListAdapter(getActivity(), orderList);
		adapter.setPage(1);
		orderListView.setAdapter(adapter);
	}

	/**
	 * 请求成功
	 */
	private void onRequestFinished() {
		// Ends both pull indicators whichever one started the request, then stamps the refresh
		// label with the current time as year-month-day and 24-hour time.
		orderListView.stopRefresh();
		orderListView.stopLoadMore();
		orderListView.setRefreshTime(org.apache.commons.lang3.time.DateFormatUtils.format(
				new Date(), "yyyy-MM-dd HH:mm:ss"));
	}

	/**
	 * 第一次访问网络
	 */
	public void initFirstData() {
		// The first load asks for page 1 and replaces the list (type 1), as a resume may have
		// loaded it already. Offline, the no-network layout is shown instead.
		if (NetworkUtils.isConnected(getActivity())) {
			requestOrders(1, 1);
		} else {
			noNetworkLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		Toast.makeText(getActivity(), "服务器异常", Toast.LENGTH_SHORT)
		.show();
		onRequestFinished();
		// A failed load-more asks for the same page next time.
		if (pageIndex > 1) {
			// For example, a failed request for page 3 drops pageIndex from 3 to 2, so the next
			// onLoadMore asks for page 3 again. Page 1 is never lowered to 0.
			pageIndex -= 1;
		}
	}

	@Override
	public void onHttpStart(int type) {

	}

	@Override
	public void onLoadMore() {
		if (NetworkUtils.isConnected(getActivity())) {
			// Raised before the request is sent; onFailure lowers it again if the request fails.
			pageIndex += 1;
			requestOrders(pageIndex, 0);
		} else {
			// Stops the footer spinner that the pull started, since no request will end it.
			orderListView.stopLoadMore();
			Toast.makeText(getActivity(), "网络未连接", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {

	}

	@Override
	public void onRefresh() {
		if (NetworkUtils.isConnected(getActivity())) {
			pageIndex = 1;
			requestOrders(pageIndex, 1);
		} else {
			orderListView.stopRefresh();
			Toast.makeText(getActivity(), "网络未连接", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onResume() {
		// 重新加载数据
		if (inited && NetworkUtils.isConnected(getActivity())) {
			if (!TextUtils.isEmpty(userId)) {
				pageIndex = 1;
				requestOrders(pageIndex, 1);
			}
		}
		inited = true;
		super.onResume();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, ResultBean resultBean, int type) {
		// Success needs both the success flag and a non-null message; anything else falls to the
		// else branch below.
		if (resultBean.isSuccess()&&resultBean.getMessage()!=null) {
			onRequestFinished();
			// Type 1 (refresh, resume, retry, first load) clears the list before adding; type 0
			// (load more) appends to what is there.
			if(type==1)
			{
				orderList.clear();
			}
			// The message is parsed as JSON into OrderEntity, and its items are copied one by one
			// onto the end of orderList.
			OrderEntity orderEntity = JSON.parseObject(resultBean
					.getMessage().toString(), OrderEntity.class);
			for (int i = 0; i < orderEntity.getList().size(); i++) {
				orderList.add(orderEntity.getList().get(i));
			}
			orderListView.setVisibility(View.VISIBLE);
			adapter.notifyDataSetChanged();
			// Load-more is switched back on after every success, since a failed later page turns
			// it off.
			orderListView.setPullLoadEnable(true);
			noNetworkLayout.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.GONE);
			loadingView.setVisibility(View.GONE);
			
			// Carries the to-pay count from the response's count object to any receiver of
			// "toPay_action".
			Intent intent = new Intent("toPay_action");
			intent.putExtra("toPay", orderEntity.getCount().getToPay());
			getActivity().sendBroadcast(intent);
		}
		else
		{
		// A failure on page 1 empties the list, ends the refresh, shows the empty layout and broadcasts a to-pay count of 0. On later
		// pages it ends both pull states and turns off load more.
		if (pageIndex == 1) {
			orderList.clear();
			adapter.notifyDataSetChanged();
			orderListView.stopRefresh();
			emptyLayout.setVisibility(View.VISIBLE);
			Intent intent = new Intent("toPay_action");
			intent.putExtra("toPay", 0);
			getActivity().sendBroadcast(intent);
		} else {
			orderListView.stopLoadMore();
			orderListView.stopRefresh();
			orderListView.setPullLoadEnable(false);
		}
	  }
	}

}
