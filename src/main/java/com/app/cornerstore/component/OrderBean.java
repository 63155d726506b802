/*
 * Drives the order-detail screen: it fetches an order from the server, fills the detail views, and
 * offers cancel, confirm-receipt and repay actions. Each network call runs in a @Background
 * method, which hands its ResultBean or parsed list to a matching @UiThread method that updates
 * views or dialogs. A successful cancel, and a successful receive once orderId is known, end by
 * reloading the detail through remoteOrderDtail, so uiRemoteDetail is the one place that sets
 * orderId and orderDetail. Receiving takes two steps: receiveOrder(String) stores the id and opens
 * a confirmation dialog, and that dialog's receiveGoods callback then sends the request.
 */
package com.app.cornerstore.component;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.app.cornerstore.R;
import com.app.cornerstore.activity.SelectPayActivity_;
import com.app.cornerstore.adapter.OrderListAdapter;
import com.app.cornerstore.adapter.ReceiveOrderListener;
import com.app.cornerstore.customview.MyListView;
import com.app.cornerstore.dialog.ConfirmDialogFragment;
import com.app.cornerstore.dialog.MessageDialog;
import com.app.cornerstore.dialog.ReceiveGoodsDialogFragment;
import com.app.cornerstore.dialog.ReceiveGoodsListener;
import com.app.cornerstore.entity.MyOrderEntity;
import com.app.cornerstore.entity.ResultBean;
import com.app.cornerstore.helper.NetworkHelper;
import com.app.cornerstore.helper.StringResources;
import com.app.cornerstore.helper.ToastHelper;
import com.app.cornerstore.util.FormatUtils;
import com.app.cornerstore.util.HttpSender;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * The root context must be a FragmentActivity, because both context and activity are filled from
 * it and activity is used to show dialog fragments.
 */
@EBean
public class OrderBean implements ReceiveOrderListener, ReceiveGoodsListener {
	@Bean
	NetworkHelper networkStatus;
	@Bean
	ToastHelper toast;
	@Bean
	StringResources resources;

	@RootContext
	Context context;
	@RootContext
	FragmentActivity activity;

	@ViewById(R.id.detail_ordernum_tv)
	TextView orderIdText;
	@ViewById(R.id.detail_state_tv)
	TextView statusText;
	@ViewById(R.id.detail_shopkeeper_tv)
	TextView consigneeText;
	@ViewById(R.id.detail_phone_tv)
	TextView mobileText;
	@ViewById(R.id.detail_address_tv)
	TextView addressText;
	@ViewById(R.id.detail_sendtime_tv)
	TextView sendDateText;
	@ViewById(R.id.detail_payment_tv)
	TextView supportMethodText;
	@ViewById(R.id.detail_remark_tv)
	TextView remarkText;
	@ViewById(R.id.detial_ordertime_tv)
	TextView addTimeText;
	@ViewById(R.id.detail_save_tv)
	TextView savingText;
	@ViewById(R.id.detail_totalsize_tv)
	TextView discountText;
	@ViewById(R.id.detail_allpeice_tv)
	TextView originalPriceText;
	@ViewById(R.id.detail_yunfei_tv)
	TextView freightText;
	@ViewById(R.id.orderdetail_cancle_rl)
	LinearLayout buttonLayout;

	@ViewById(R.id.detail_lijian_tv)
	TextView rebateText;
	@ViewById(R.id.detail_fukuang_tv)
	TextView orderPriceText;

	@ViewById(R.id.order_detail_sv)
	ScrollView scrollView;
	@ViewById(R.id.order_details_lv)
	MyListView listView;

	@ViewById(R.id.orderdetail_cancle_bt)
	Button cancelButton;
	@ViewById(R.id.detail_zhifu_bt)
	Button repayButton;

	private OrderListAdapter adapter;

	private HttpSender httpClient = new HttpSender(context);
	/**
	 * Server id of the loaded order, set only in uiRemoteDetail; cancelling does nothing until a
	 * detail has been shown.
	 */
	private String orderId;
	/**
	 * Package-private so that ConfirmCancelListener can dismiss it.
	 */
	ConfirmDialogFragment cancelDialog;
	private ReceiveGoodsDialogFragment receiveDialog;
	/**
	 * Written by receiveOrder(String) and read later by the background receiveOrder(), so it must
	 * be set before the dialog confirms.
	 */
	private String receiveOrderId;
	/**
	 * Created only after a successful cancel and kept afterwards, so every dismissal checks it for
	 * null first.
	 */
	MessageDialog loadingDialog = null;
	private MyOrderEntity orderDetail;

	@Click(R.id.cancelButton2)
	public void cancleOrder() {
		// With no network only a toast appears and no request is made.
		if (networkStatus.isConnected()) {
			if (orderId != null) {
				cancelOrder(orderId, httpClient);
			}
		} else {
			toast.showToast(resources.noNetworkText);
		}
	}

	@Background
	public void cancelOrder(String orderId, HttpSender httpClient) {
		List<NameValuePair> values = new ArrayList<NameValuePair>();
		values.add(new BasicNameValuePair("id", orderId));
		String url = "http://www.shop.example/CornerV2/Mobile/SpOrder/OrderRevoke.do";
		// This is a blocking request on a background thread; the id is sent as form field id, and
		// the result goes to uiCancleOrder whether or not it succeeded.
		ResultBean result = httpClient.sendSyncHttpRequest(values, url);
		uiCancleOrder(result);
	}

	@UiThread
	public void uiCancleOrder(ResultBean result) {
		// On success a loading dialog covers the reload, which then shows the new status; on
		// failure the server message, with <br/> tags removed, appears in a confirm dialog.
		if (result.isSuccess()) {
			loadingDialog = new MessageDialog(context, "正在加载...");
			loadingDialog.show();
			remoteOrderDtail(orderId);
		} else {
			// A failure that carries no message shows nothing.
			if (result.getMessage() != null) {
				cancelDialog = ConfirmDialogFragment.newInstance(result
						.getMessage().toString().replace("<br/>", ""));
				cancelDialog.show(activity.getSupportFragmentManager(), "cancle");
				cancelDialog.setConfirmClick(new ConfirmCancelListener(this));
			}
		}

	}

	@Override
	public void receiveGoods() {
		// Callback from the receive confirmation dialog; it sends the request for the id stored by
		// receiveOrder(String).
		if (networkStatus.isConnected()) {
			receiveOrder();
		} else {
			toast.showToast(resources.noNetworkText);
		}
	}

	@Background
	public void receiveOrder() {
		List<NameValuePair> values = new ArrayList<NameValuePair>();
		values.add(new BasicNameValuePair("id", receiveOrderId));
		String url = "http://www.shop.example/CornerV2/Mobile/SpOrder/OrderConfirm.do";
		ResultBean result = httpClient.sendSyncHttpRequest(values, url);
		uiReceiveOrder(result);
	}

	@UiThread
	public void uiReceiveOrder(ResultBean result) {
		// The confirmation dialog closes whatever the outcome; success reloads the detail, and
		// failure shows the message as a centred toast.
		receiveDialog.dismiss();
		if (result.isSuccess()) {
			if (orderId != null) {
				remoteOrderDtail(orderId);
			}
		} else {
			if (result.getMessage() != null) {
				toast.showCenterToast(result.getMessage().toString());
			}
		}
	}

	@Override
	public void receiveOrder(String id) {
		// With no network no dialog opens; otherwise the id is stored before the dialog is shown,
		// because the dialog's callback reads it.
		if (networkStatus.isConnected()) {
			this.receiveOrderId = id;
			receiveDialog = new ReceiveGoodsDialogFragment();
			receiveDialog.setGoodsIf(this);
			receiveDialog.show(activity.getSupportFragmentManager(),
					"ReceiveGoods");
		} else {
			toast.showToast(resources.noNetworkText);
		}
	}

	@Background
	public void remoteOrderDtail(String id) {
		List<NameValuePair> values = new ArrayList<NameValuePair>();
		values.add(new BasicNameValuePair("id", id));
		String url = "http://www.shop.example/CornerV2/Mobile/SpOrder/getDgOrderDetail.do";
		ResultBean resultBean = httpClient.sendSyncHttpRequest(values, url);
		// A successful response carries a JSON array of MyOrderEntity, parsed here off the UI
		// thread; on failure only the loading dialog closes and the views keep their old content.
		if (resultBean.isSuccess()) {
			List<MyOrderEntity> list = JSON.parseArray(resultBean.getMessage()
					.toString(), MyOrderEntity.class);
			uiRemoteDetail(list);
		} else if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	@UiThread
	public void uiRemoteDetail(List<MyOrderEntity> list) {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		// The first element holds the order-level fields; an empty list throws
		// IndexOutOfBoundsException here.
		orderDetail = list.get(0);
		// Later cancel and receive reloads use this server id.
		orderId = orderDetail.getId();
		orderIdText.setText(orderDetail.getOrderid().toString());
		// Statuses 1 to 3 show the cancel area. In those statuses, supportmetho 2 or supportStatus
		// 1 hides the repay button, and supportStatus 0 shows it. Any other supportStatus leaves
		// both the button and the status text unchanged. Statuses 4 to 6 hide the cancel area and
		// the repay button, and any other status changes neither.
		switch (orderDetail.getStatus()) {
		case 1:
		case 2:
		case 3:
			buttonLayout.setVisibility(ViewGroup.VISIBLE);
			if (list.get(0).getSupportmetho() == 2) {
				repayButton.setVisibility(ViewGroup.GONE);
				statusText.setText(R.string.text_pay_waiting);
			}else if(orderDetail.getSupportStatus()==1){
				repayButton.setVisibility(ViewGroup.GONE);
				statusText.setText(R.string.text_pay_waiting);
			} else {
				if(orderDetail.getSupportStatus()==0){
					statusText.setText(R.string.text_pay_waiting);
					repayButton.setVisibility(ViewGroup.VISIBLE);
				}
			}
			break;
		case 4:
			repayButton.setVisibility(ViewGroup.GONE);
			buttonLayout.setVisibility(ViewGroup.GONE);
			statusText.setText(R.string.shipments_status);
			break;
		case 5:
			repayButton.setVisibility(ViewGroup.GONE);
			buttonLayout.setVisibility(ViewGroup.GONE);
			statusText.setText(R.string.recive_status);
			break;
		case 6:
			repayButton.setVisibility(ViewGroup.GONE);
			buttonLayout.setVisibility(ViewGroup.GONE);
			statusText.setText(R.string.complete_status);
			break;
		default:
			break;
		}
		consigneeText.setText(list.get(0).getConsignee().toString());
		mobileText.setText(list.get(0).getMobile().toString());
		addressText.setText(list.get(0).getAddress().toString()
				+ list.get(0).getStorename().toString());
		// Keeps only the text before the first space, so a date-time value shows just its date
		// part.
		sendDateText.setText(list.get(0).getSenddate().split(" ")[0].toString());
		// An unknown payment method leaves the previous text in place.
		switch (list.get(0).getSupportmetho()) {
		case 1:
			supportMethodText.setText(R.string.pay_type_on_line);
			break;
		case 2:
			supportMethodText.setText(R.string.pay_type_tran);
			break;
		case 3:
			supportMethodText.setText(R.string.pay_type_aloi);
			break;
		case 4:
			supportMethodText.setText(R.string.pay_type_on_delivery);
			break;
		default:
			break;
		}

		// A null remark and an empty remark both show the same placeholder.
		if (list.get(0).getUserremark() != null) {
			if (list.get(0).getUserremark().toString().equals("")) {
				remarkText.setText("无");
			} else {
				remarkText.setText(list.get(0).getUserremark().toString());
			}
		} else {
			remarkText.setText("无");
		}
		addTimeText.setText(list.get(0).getAddtime().toString());
		freightText.setText("¥"
				+ FormatUtils.getOneDecimals(list.get(0).getFreight()));
		rebateText.setText("-¥"
				+ FormatUtils.getOneDecimals(list.get(0).getRebate()));
		orderPriceText.setText("¥"
				+ FormatUtils.getOneDecimals(list.get(0).getOrderprice()));
		// The saving percent is (goodsprice - orderprice) / goodsprice * 100; with goodsprice 100
		// and orderprice 80, getOneDecimals receives 20 for the percent and 20 for the amount.
		savingText.setText("共为您节省"
				+ FormatUtils.getOneDecimals((list.get(0).getGoodsprice() - list
						.get(0).getOrderprice())
						/ list.get(0).getGoodsprice() * 100.0)
				+ "%，"
				+ FormatUtils.getOneDecimals(list.get(0).getGoodsprice()
						- list.get(0).getOrderprice()) + "元");
		// With several elements the header entry is removed and the rest fill the goods list; with
		// exactly one, that same entry is also handed to the adapter.
		if (list.size() > 1) {
			list.remove(0);
		}
		adapter = new OrderListAdapter(context, list);
		listView.setAdapter(adapter);
		// Registers this bean with the adapter so that its rows can call back into it.
		adapter.setDetailInterface(this);
		// Each reload returns the ScrollView to its top.
		scrollView.smoothScrollTo(0, 0);

	}

	@Click(R.id.repayButton)
	public void toRepay() {
		// Does nothing until a detail has been loaded.
		if (orderDetail != null) {
			Intent intent = new Intent(context, SelectPayActivity_.class);
			intent.putExtra("OrderId", orderDetail.getId());
			BigDecimal rebate = orderDetail.getRebate();
			// The amount passed on is orderprice plus rebate, summed as BigDecimal; orderprice 80
			// and rebate 5 give 85.0.
			BigDecimal orderprice = new BigDecimal(orderDetail.getOrderprice());
			BigDecimal actualPrice = rebate.add(orderprice);
			double price = actualPrice.doubleValue();
			intent.putExtra("OrderPrice", price);
			intent.putExtra("OrderNum", orderDetail.getOrderid());
			intent.putExtra("ORDER_TYPE", 200);
			context.startActivity(intent);
			// The slide animation applies to the SelectPayActivity_ start requested just above.
			activity.overridePendingTransition(R.anim.slide_in_from_right,
					R.anim.slide_out_to_left);
		}
	}

}
