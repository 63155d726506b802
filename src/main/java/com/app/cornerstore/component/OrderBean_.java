/*
 * Wraps OrderBean so that its network calls run off the main thread and its UI callbacks run on
 * it. Each remote method packs its arguments into a task for BackgroundExecutor. Each ui method
 * posts a runnable to a main-looper Handler. Those tasks and runnables call back into the superX
 * bridges at the bottom, which run the inherited OrderBean code. onViewChanged fills OrderBean's
 * view fields and wires the repay and cancel buttons once the host reports its views. init fills
 * the context, activity and helper fields, both at construction and again on rebind.
 */
package com.app.cornerstore.component;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.customview.MyListView;
import com.app.cornerstore.entity.MyOrderEntity;
import com.app.cornerstore.entity.ResultBean;
import com.app.cornerstore.helper.NetworkHelper_;
import com.app.cornerstore.helper.StringResources_;
import com.app.cornerstore.helper.ToastHelper_;
import com.app.cornerstore.util.HttpSender;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderBean_ extends OrderBean implements OnViewChangedListener {
	private Context rootContext;
	/**
	 * Built by the field initializer, so it exists before the constructor body calls init. It is
	 * bound to the main looper, so every post from a worker thread runs on the UI thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	private OrderBean_(Context context) {
		rootContext = context;
		init();
	}

	/**
	 * Must run before anything uses context, activity or the three helpers. rebind repeats it,
	 * which registers this listener again and fetches helper instances for the new context.
	 */
	private void init() {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		this.context = this.rootContext;
		// For a context that is not a FragmentActivity, activity is not assigned. It stays null
		// after construction, or keeps the earlier FragmentActivity after a rebind. For example,
		// an Application context only logs a warning naming its class.
		if ((rootContext instanceof FragmentActivity)) {
			activity = ((FragmentActivity) rootContext);
		} else {
			Log.w(
					"OrderBean_",
					"Due to Context class "
							+ rootContext.getClass().getSimpleName()
							+ ", the @RootContext FragmentActivity won't be populated");
		}
		this.resources = StringResources_.getInstance_(this.rootContext);
		this.networkStatus = NetworkHelper_.getInstance_(this.rootContext);
		this.toast = ToastHelper_.getInstance_(this.rootContext);
	}

	/**
	 * Always builds a new instance and caches nothing, so two calls with the same context give two
	 * separate objects, each with its own Handler.
	 */
	public static OrderBean_ getInstance_(Context context) {
		return new OrderBean_(context);
	}

	@Override
	public void cancelOrder(String orderId, HttpSender httpClient) {
		BackgroundExecutor.execute(new CancelOrderTask(this, "", 0, "", orderId,
				httpClient));
	}

	@Override
	public void onViewChanged(HasViews view) {
		this.statusText = (TextView) view.findViewById(R.id.detail_state_tv);
		this.repayButton = (Button) view.findViewById(R.id.detail_zhifu_bt);
		this.addressText = (TextView) view.findViewById(R.id.detail_address_tv);
		this.sendDateText = (TextView) view.findViewById(R.id.detail_sendtime_tv);
		this.consigneeText = (TextView) view.findViewById(R.id.detail_shopkeeper_tv);
		this.freightText = (TextView) view.findViewById(R.id.detail_yunfei_tv);
		this.remarkText = (TextView) view.findViewById(R.id.detail_remark_tv);
		this.discountText = (TextView) view.findViewById(R.id.detail_totalsize_tv);
		this.orderPriceText = (TextView) view.findViewById(R.id.detail_fukuang_tv);
		this.orderIdText = (TextView) view.findViewById(R.id.detail_ordernum_tv);
		this.rebateText = (TextView) view.findViewById(R.id.detail_lijian_tv);
		this.supportMethodText = (TextView) view.findViewById(R.id.detail_payment_tv);
		this.cancelButton = (Button) view.findViewById(R.id.orderdetail_cancle_bt);
		this.listView = (MyListView) view.findViewById(R.id.order_details_lv);
		this.scrollView = (ScrollView) view.findViewById(R.id.order_detail_sv);
		this.mobileText = (TextView) view.findViewById(R.id.detail_phone_tv);
		this.originalPriceText = (TextView) view.findViewById(R.id.detail_allpeice_tv);
		this.addTimeText = (TextView) view.findViewById(R.id.detial_ordertime_tv);
		this.buttonLayout = (LinearLayout) view.findViewById(R.id.orderdetail_cancle_rl);
		this.savingText = (TextView) view.findViewById(R.id.detail_save_tv);
		if (this.repayButton != null) {
			this.repayButton.setOnClickListener(new RepayClickListener(this));
		}
		if (this.cancelButton != null) {
			this.cancelButton
					.setOnClickListener(new CancelOrderClickListener(this));
		}
	}

	/**
	 * Replaces only the context-derived fields. View fields keep whatever the last onViewChanged
	 * set.
	 */
	public void rebind(Context context) {
		rootContext = context;
		init();
	}

	@Override
	public void receiveOrder() {
		BackgroundExecutor.execute(new ReceiveOrderTask(this, "", 0, ""));
	}

	@Override
	public void remoteOrderDtail(String id) {
		BackgroundExecutor.execute(new RemoteDetailTask(this, "", 0, "", id));
	}

	@Override
	public void uiCancleOrder(ResultBean result) {
		this.handler
				.post(new CancelOrderResultPoster(this, result));
	}

	@Override
	public void uiReceiveOrder(ResultBean result) {
		this.handler
				.post(new ReceiveOrderResultPoster(this, result));
	}

	@Override
	public void uiRemoteDetail(List<MyOrderEntity> list) {
		this.handler.post(new RemoteDetailPoster(this, list));
	}

	// The inherited implementations, run by the queued tasks and posted runnables.
	void superReceiveOrder() {
		super.receiveOrder();
	}

	void superUiCancleOrder(ResultBean result) {
		super.uiCancleOrder(result);
	}

	void superRemoteOrderDtail(String id) {
		super.remoteOrderDtail(id);
	}

	void superCancelOrder(String orderId, HttpSender httpClient) {
		super.cancelOrder(orderId, httpClient);
	}

	void superUiRemoteDetail(List<MyOrderEntity> list) {
		super.uiRemoteDetail(list);
	}

	void superUiReceiveOrder(ResultBean result) {
		super.uiReceiveOrder(result);
	}
}
