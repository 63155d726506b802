/*
 * Wraps OrderConfirmPage so that order confirmation, discount lookup and order submission run on
 * background threads while their results are applied on the main thread. remoteAffirmOrder,
 * remoteFavorable and remoteSubmitOrder each hand their arguments to a task for
 * BackgroundExecutor. uiAffirmOrder, uiFavoorable and uiSubmitOrder post runnables to a
 * main-looper Handler. The tasks and runnables reach the inherited code through the superX
 * bridges. init fills context, activity and the two helpers; onViewChanged fills the view fields
 * but attaches no listeners.
 */
package com.app.cornerstore.component;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.customview.MyListView;
import com.app.cornerstore.entity.AffirmOrderEntity;
import com.app.cornerstore.entity.ResultBean;
import com.app.cornerstore.helper.ToastHelper_;
import com.app.cornerstore.util.HttpSender;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderConfirmPage_ extends OrderConfirmPage implements OnViewChangedListener {
	private Context rootContext;
	/**
	 * Initialised before the constructor body runs init, and tied to the main looper, so the ui
	 * overrides can be called from any worker thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	private OrderConfirmPage_(Context context) {
		rootContext = context;
		init();
	}

	/**
	 * Runs at construction and on every rebind. Each run registers this listener again and fetches
	 * helper instances for the current root context.
	 */
	private void init() {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		this.context = this.rootContext;
		// Only an Activity context sets activity. Otherwise it stays null, or keeps the earlier
		// Activity after a rebind, and a warning naming the context's class is logged.
		if ((rootContext instanceof Activity)) {
			activity = ((Activity) rootContext);
		} else {
			Log.w(
					"OrderConfirmPage_",
					"Due to Context class "
							+ rootContext.getClass().getSimpleName()
							+ ", the @RootContext Activity won't be populated");
		}
		this.toastHelper = ToastHelper_.getInstance_(this.rootContext);
		// dataService holds the WXPayHelper_ instance for this context.
		this.dataService = WXPayHelper_.getInstance_(this.rootContext);
	}

	/**
	 * Never reuses an instance; every call constructs and initialises a fresh object.
	 */
	public static OrderConfirmPage_ getInstance_(Context context) {
		return new OrderConfirmPage_(context);
	}

	@Override
	public void onViewChanged(HasViews view) {
		this.fullReduceView = (TextView) view.findViewById(R.id.weixin_hint_tv);
		this.priceView = (TextView) view.findViewById(R.id.payment_pay_tv);
		this.rebateView = (TextView) view.findViewById(R.id.payment_favorable_tv);
		this.contactView = (TextView) view.findViewById(R.id.affirm_shopkeeper_tv);
		this.savingView = (TextView) view.findViewById(R.id.creatorder_save_tv);
		this.submitButton = (Button) view.findViewById(R.id.select_pay_bt);
		this.fullReduceTierView = (TextView) view.findViewById(R.id.xianjin_hint_tv);
		this.goodsList = (MyListView) view.findViewById(R.id.create_order_lv);
		this.addressView = (TextView) view.findViewById(R.id.affirm_shopaddress_tv);
		this.mobileView = (TextView) view.findViewById(R.id.affirm_mobile_tv);
		this.freightView = (TextView) view.findViewById(R.id.creatorder_yunfei_tv);
		this.totalPriceView = (TextView) view.findViewById(R.id.creatorder_price_tv);
	}

	public void rebind(Context context) {
		this.rootContext = context;
		init();
	}

	@Override
	public void remoteAffirmOrder(String areaid, String userId,
			HttpSender httpSender) {
		BackgroundExecutor.execute(new RemoteAffirmOrderTask(this, "", 0, "", areaid,
				userId, httpSender));
	}

	@Override
	public void remoteFavorable(int spGroupId, String payType,
			String orderPrice, HttpSender httpSender,
			int supportMethod) {
		BackgroundExecutor.execute(new RemoteFavorableTask(this, "", 0, "", spGroupId,
				payType, orderPrice, httpSender, supportMethod));
	}

	@Override
	public void remoteSubmitOrder(String userTel, String userId,
			String consignee, String userRemark, String supportMethod,
			String storeName, String sendType, String sendTime,
			String mobile, String address,
			HttpSender httpSender) {
		BackgroundExecutor.execute(new SubmitOrderTask(this, "", 0, "", userTel,
				userId, consignee, userRemark, supportMethod,
				storeName, sendType, sendTime, mobile,
				address, httpSender));
	}

	@Override
	public void uiAffirmOrder(AffirmOrderEntity entity) {
		this.handler.post(new AffirmOrderResultRunnable(this, entity));
	}

	@Override
	public void uiFavoorable(ResultBean result,
			double totalPrice, int supportMethod) {
		this.handler.post(new FavorableResultRunnable(this, result,
				totalPrice, supportMethod));
	}

	@Override
	public void uiSubmitOrder(ResultBean result) {
		this.handler.post(new SubmitOrderResultRunnable(this, result));
	}

	// The inherited implementations, run by the queued tasks and posted runnables.
	void superRemoteFavorable(int spGroupId, String payType, String orderPrice,
			HttpSender httpSender, int supportMethod) {
		super.remoteFavorable(spGroupId, payType, orderPrice, httpSender, supportMethod);
	}

	void superUiAffirmOrder(AffirmOrderEntity entity) {
		super.uiAffirmOrder(entity);
	}

	void superUiSubmitOrder(ResultBean result) {
		super.uiSubmitOrder(result);
	}

	void superUiFavoorable(ResultBean result, double totalPrice, int supportMethod) {
		super.uiFavoorable(result, totalPrice, supportMethod);
	}

	void superRemoteAffirmOrder(String areaid, String userId, HttpSender httpSender) {
		super.remoteAffirmOrder(areaid, userId, httpSender);
	}

	void superRemoteSubmitOrder(String userTel, String userId, String consignee,
			String userRemark, String supportMethod, String storeName, String sendType,
			String sendTime, String mobile, String address, HttpSender httpSender) {
		super.remoteSubmitOrder(userTel, userId, consignee, userRemark, supportMethod, storeName,
				sendType, sendTime, mobile, address, httpSender);
	}
}
