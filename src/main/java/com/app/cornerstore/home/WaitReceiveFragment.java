/*
 * Shows the orders that are waiting to be received in a paged pull-to-refresh list loaded from the
 * server with statustype 1, and lets the user confirm receipt of one of them. Each load sets
 * pageIndex and calls remoteWaitReceiveOrder on a background thread. Its result goes to
 * haveWaitReceiveOrder or noWaitReceiveOrder on the UI thread. Those methods fill the parallel
 * lists orders and orderDetails that the adapter reads, toggle the loading, empty and error
 * layouts, and broadcast the pending count. Confirmation runs receiveOrder(String), then the
 * dialog, receiveGoods, receiveOrder() and uiReceiveOrder, which reloads page one.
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
import com.app.cornerstore.adapter.MyOrderReceiveListener;
import com.app.cornerstore.common.AppState;
import com.app.cornerstore.customview.OrderListView;
import com.app.cornerstore.customview.PullListener;
import com.app.cornerstore.dialog.ReceiveGoodsDialogFragment;
import com.app.cornerstore.dialog.ReceiveGoodsListener;
import com.app.cornerstore.dialog.TipDialogFragment;
import com.app.cornerstore.entity.MyOrderEntity;
import com.app.cornerstore.entity.OrderEntity;
import com.app.cornerstore.entity.OrderListEntity;
import com.app.cornerstore.entity.ResultBean;
import com.app.cornerstore.helper.NetworkHelper;
import com.app.cornerstore.util.HttpSender;
import com.app.cornerstore.util.NetworkUtils;
import com.app.cornerstore.util.PreferencesUtil;
import com.app.cornerstore.util.ViewScaler;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 待收货
 * 
 */
@EFragment
public class WaitReceiveFragment extends ShopBossFragment implements
		MyOrderReceiveListener, PullListener ,ReceiveGoodsListener{
	
	@Bean
	NetworkHelper networkHelper;
	@ViewById(R.id.empty_layout)
	LinearLayout emptyLayout;
	@ViewById(R.id.orderlist)
	OrderListView orderListView;
	@ViewById(R.id.loading_layout)
	LinearLayout loadingLayout;
	@ViewById(R.id.network_error_layout)
	LinearLayout networkErrorLayout;
	@ViewById(R.id.loading_gif)
	GifView loadingGif;
	@ViewById(R.id.restart_btn)
	Button restartButton;
	@ViewById(R.id.shopcart)
	Button shopCartButton;
	private MyOrderListAdapter orderAdapter;
	private HttpSender requestSender;
	/**
	 * Index-aligned with orderDetails: entry i there is the detail list of order i here. Both are
	 * the same instances given to the adapter, so they are cleared and refilled in place and never
	 * replaced.
	 */
	private List<MyOrderEntity> orders;// 订单
	private List<List<OrderListEntity>> orderDetails;// 订单详情
	private ReceiveGoodsDialogFragment confirmDialog;
	/**
	 * Set when the confirm dialog opens and read later by the background receiveOrder(), so that
	 * request needs a prior receiveOrder(String) call.
	 */
	private String pendingOrderId;
	/**
	 * Stays empty if AppState.shopBoss has no id, and onResume skips reloading while it is empty.
	 */
	private String userId = "";
	/**
	 * 1-based page sent to the server. Every full reload resets it to 1, and onLoadMore increments
	 * it before fetching.
	 */
	private int pageIndex = 1;
	/**
	 * Changed only in noWaitReceiveOrder and read by haveWaitReceiveOrder to decide whether
	 * pull-up loading stays enabled.
	 */
	private boolean hasMore = true;
	private boolean hasResumed = false;// 是否onresume过，防止启动app时初始化多次

	/**
	 * Creates the lists and the adapter once. It must run before any load, because both result
	 * handlers dereference orders and orderAdapter.
	 */
	@SuppressLint("ResourceAsColor")
	private void setupList() {
		loadingGif.setGifImage(R.drawable.loading);
		orderListView.setPullRefreshEnable(true);
		orderListView.setXListViewListener(this);
		orderListView.setBackColor(R.color.gray);
		orders = new ArrayList<MyOrderEntity>();
		orderDetails = new ArrayList<List<OrderListEntity>>();
		orderAdapter = new MyOrderListAdapter(getActivity(), orders,
				orderDetails);
		orderAdapter.setPage(3);
		orderListView.setAdapter(orderAdapter);
		orderAdapter.setReceiveOrder(this);
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_my_order_unconsumed,
				null, false);
		// The inflated tree passes through ViewScaler.scaleContentView before it is returned, so
		// scaling happens once per view creation.
		ViewScaler.scaleContentView((ViewGroup) view);
		return view;
	}

	@Override
	public void onLoadMore() {
		// The page advances only when connected. Otherwise the footer animation is stopped so the
		// list does not stay in its loading state.
		if (NetworkUtils.isConnected(getActivity())) {
			pageIndex++;
			remoteWaitReceiveOrder();
		} else {
			orderListView.stopLoadMore();
			Toast.makeText(getActivity(), "网络未连接", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onRefresh() {
		if (NetworkUtils.isConnected(getActivity())) {
			// Page 1 makes haveWaitReceiveOrder drop the current rows instead of appending to
			// them.
			pageIndex = 1;
			remoteWaitReceiveOrder();
		} else {
			orderListView.stopRefresh();
			Toast.makeText(getActivity(), "网络未连接", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Publishes the count under action toReceive_action with extra toReceive. An empty first page
	 * sends 0.
	 */
	private void sendReceiveBroadcast(int count) {
		Intent intent = new Intent("toReceive_action");
		intent.putExtra("toReceive", count);
		getActivity().sendBroadcast(intent);
	}

	/**
	 * Stops both the header and the footer animation, whichever was running, and stamps the
	 * current time as yyyy-MM-dd HH:mm:ss.
	 */
	private void stopListRefreshing() {
		orderListView.stopRefresh();
		orderListView.stopLoadMore();
		orderListView.setRefreshTime(org.apache.commons.lang3.time.DateFormatUtils.format(new Date(),
				"yyyy-MM-dd HH:mm:ss"));
	}

	@UiThread
	public void haveWaitReceiveOrder(OrderEntity entity) {
		// Page 1 is a full reload and replaces the rows, while later pages append. For example, 10
		// orders on page 1 and then 10 on page 2 leave 20 rows.
		if (pageIndex == 1) {
			orders.clear();
			orderDetails.clear();
		}
		stopListRefreshing();

		if (null != entity) {
			for (int i = 0; i < entity.getList().size(); i++) {
				this.orders.add(entity.getList().get(i));
			}

			// A second pass over the same list keeps orderDetails aligned one-to-one with orders.
			for (int i = 0; i < entity.getList().size(); i++) {
				MyOrderEntity one = entity.getList().get(i);
				this.orderDetails.add(one.getDetail().getList());
			}

			orderListView.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
			orderAdapter.notifyDataSetChanged();
			// Pull-up loading follows the hasMore value left by the last noWaitReceiveOrder call.
			if (hasMore) {
				orderListView.setPullLoadEnable(true);
			} else {
				orderListView.setPullLoadEnable(false);
			}
			sendReceiveBroadcast(entity.getCount().getToConfirm());
		}
		// The error and loading views are hidden whether or not the entity was null.
		networkErrorLayout.setVisibility(View.GONE);
		loadingLayout.setVisibility(View.GONE);
		loadingGif.setVisibility(View.GONE);
	}

	@Background
	public void remoteWaitReceiveOrder() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("userid", userId);
		params.addBodyParameter("pageIndex", String.valueOf(pageIndex));
		params.addBodyParameter("statustype", String.valueOf(1));
		ResultBean resultBean = requestSender.sendSyncHttpRequest(params,
				"http://www.shop.example/CornerV2/Mobile/SpOrder/ContactOrderList.do");
		// Only a success with a non-null message is parsed, by reading the message text as JSON
		// into an OrderEntity. Anything else is treated as having no orders.
		if (resultBean.isSuccess() && null != resultBean.getMessage()) {
			OrderEntity mResponse = JSON.parseObject(resultBean.getMessage()
					.toString(), OrderEntity.class);
			haveWaitReceiveOrder(mResponse);
		} else {
			noWaitReceiveOrder();
		}
	}

	@UiThread
	public void noWaitReceiveOrder() {
		// On page 1 the list is emptied and the empty layout is shown. On a later page the current
		// rows stay, and further pull-up loading is turned off.
		if (pageIndex == 1) {
			orders.clear();
			orderAdapter.notifyDataSetChanged();
			orderListView.stopRefresh();
			emptyLayout.setVisibility(View.VISIBLE);
			sendReceiveBroadcast(0);
		} else {
			orderListView.stopLoadMore();
			orderListView.stopRefresh();
			orderListView.setPullLoadEnable(false);
		}
		// hasMore becomes false only when page 2 comes back empty or failed. For example, an empty
		// page 2 gives false, and an empty page 3 gives true.
		if (pageIndex == 2) {
			hasMore = false;
		} else {
			hasMore = true;
		}
		networkErrorLayout.setVisibility(View.GONE);
		loadingLayout.setVisibility(View.GONE);
		loadingGif.setVisibility(View.GONE);
	}

	@Background
	public void receiveOrder() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("id", pendingOrderId);
		ResultBean result = requestSender.sendSyncHttpRequest(params,
				"http://www.shop.example/CornerV2/Mobile/SpOrder/OrderConfirm.do");
		uiReceiveOrder(result);
	}

	@UiThread
	public void uiReceiveOrder(ResultBean result) {
		// confirmDialog was created in receiveOrder(String) before this request started. On
		// success, the lists are cleared and page 1 is reloaded so the confirmed order disappears.
		// On failure, the server message is shown if there is one.
		confirmDialog.dismiss();
		if (result.isSuccess()) {
			orders.clear();
			orderDetails.clear();
			orderAdapter.notifyDataSetChanged();
			pageIndex = 1;
			remoteWaitReceiveOrder();
		} else if (result.getMessage() != null) {
			Toast.makeText(getActivity(), result.getMessage().toString(),
					Toast.LENGTH_SHORT).show();
		}
	}

	@AfterViews
	public void init() {
		requestSender = new HttpSender(getActivity());
		setupList();
		if (AppState.shopBoss.getId() != null)
			userId = AppState.shopBoss.getId();
	}

	@Click(R.id.restart_btn)
	public void restartNetWork() {
		if (networkHelper.isConnected()) {
			pageIndex = 1;
			remoteWaitReceiveOrder();
		} else {
			networkErrorLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void receiveOrder(String id) {
		if (PreferencesUtil.get(getActivity(), "UserInfo", "userName", "")
				.equals("400-555-0100")) {
			TipDialogFragment.newInstance("您需要注册才能确认收货!").show(
					getActivity().getSupportFragmentManager(), "");
		} else {
			// The id is stored before the dialog shows, because the dialog calls receiveGoods back
			// on this fragment.
			pendingOrderId = id;
			confirmDialog = new ReceiveGoodsDialogFragment();
			confirmDialog.setGoodsIf(WaitReceiveFragment.this);
			confirmDialog.show(getFragmentManager(), "receiveGoods");
		}
	}
	
	@Override
	public void receiveGoods() {
		if (NetworkUtils.isConnected(getActivity())) {
			receiveOrder();
		} else {
			Toast.makeText(getActivity(), "网络未连接", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onResume() {
		/*
		 * 第一次调用这个方法时hasResumed为false，不触发if里的代码
		 * 之后每次调用都会刷新订单
		 */
		if (hasResumed && networkHelper.isConnected()) {
			if (!TextUtils.isEmpty(userId)) {
				pageIndex = 1;
				remoteWaitReceiveOrder();
			}
		}
		// The flag is set after the check, so the first resume never triggers a load.
		hasResumed = true;
		super.onResume();
	}

	/**
	 * Starts a page-1 load the same way the restart button does, showing the error layout when
	 * offline.
	 */
	public void remoteFirstData() {
		if (networkHelper.isConnected()) {
			pageIndex = 1;
			remoteWaitReceiveOrder();
		} else {
			networkErrorLayout.setVisibility(View.VISIBLE);
		}
	}
	
	@Click(R.id.shopcart)
	public void shopCartNull() {
		Intent intent=new Intent();
		intent.setAction("to_home");
		getActivity().sendBroadcast(intent);
	}

}
