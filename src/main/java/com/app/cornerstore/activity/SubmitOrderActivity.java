/*
 * Shows the order confirmation screen: it loads the cart summary, lets the user pick delivery or
 * self pickup, submits the order and, for delivery, starts a WeChat payment. onCreate inflates and
 * scales the layout, finds views, reads the ids from the intent and store contact data from
 * AppState.shopBoss, requests the summary, then binds listeners. Every HTTP call uses this
 * activity as listener, and onSuccess tells them apart by request code. Code 100 loads the
 * summary, 200 and 400 submit delivery and pickup orders, and 300 returns prepay data that becomes
 * a PayReq sent through the WeChat API.
 */
package com.app.cornerstore.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.app.cornerstore.R;
import com.app.cornerstore.adapter.OrderItemAdapter;
import com.app.cornerstore.common.AppState;
import com.app.cornerstore.customview.ClearEditText;
import com.app.cornerstore.customview.MyListView;
import com.app.cornerstore.entity.AffirmOrderEntity;
import com.app.cornerstore.entity.CreateOrderListEntity;
import com.app.cornerstore.entity.ResultBean;
import com.app.cornerstore.entity.ShopCartListEntity;
import com.app.cornerstore.entity.WxPayEntity;
import com.app.cornerstore.util.ActivityStack;
import com.app.cornerstore.util.FormatUtils;
import com.app.cornerstore.util.HttpSender;
import com.app.cornerstore.util.NetworkUtils;
import com.app.cornerstore.util.ResultListener;
import com.app.cornerstore.util.ViewScaler;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class SubmitOrderActivity extends Activity implements View.OnClickListener, ResultListener<String> {

	private ClearEditText remarkEdit;
	private RadioGroup payTypeGroup;
	// 发货方式
	private CheckBox expressCheck, selfPickCheck;

	// 收货人基本信息
	private TextView titleView, contactView, mobileView, addressView,
			itemCountView, totalPriceView, savingsView, shippingView;
	private MyListView cartList;
	private Context context;

	// 发货方式（配送或自提）
	private LinearLayout expressLayout, selfPickLayout;
	private FrameLayout shopCartLayout, backLayout;
	private Button submitButton;

	private OrderItemAdapter adapter;
	private HttpSender requester;
	private String areaId;
	private String userId="";
	// 提交用数据
	private String consignee="";// 收货人姓名
	private String remark="";// 留言
	/**
	 * 4 stands for the delivery choice and 2 for self pickup; onClick keeps this value in step
	 * with the two checkboxes.
	 */
	private int supportMethod=4;// 送货方式
	private String storeName=""; // 门店名称
	int sendType=0;
	/**
	 * Summed in the code 100 handler; starts at 0 for each activity instance.
	 */
	private int counter = 0; // 商品数量
	private String mobile="";
	private String address="";
	
	private PayReq payRequest;
	/**
	 * Created during field initialization with this activity as context; registered with the app
	 * id in onCreate and again before each payment.
	 */
	private final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ActivityStack.getInstance().addActivity(this);
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.submit_order_activity, null);
		// Scaling is applied to the inflated tree before it is attached to the window.
		ViewScaler.scaleContentView((ViewGroup) contentView);
		setContentView(contentView);
		requester = new HttpSender(this);
		context = this;
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
		
		// Views must exist before bindListeners and before the code 100 reply fills them.
		// loadIntentData must run before loadConfirmInfo, which sends areaId and userId.
		findViews();
		loadIntentData();
		loadConfirmInfo();
		bindListeners();
	} 
 
	private void bindListeners() {
		payTypeGroup
				.setOnCheckedChangeListener(new SubmitOrderRadioListener(this));
		expressLayout.setOnClickListener(this);
		selfPickLayout.setOnClickListener(this);
		expressCheck.setOnClickListener(this);
		selfPickCheck.setOnClickListener(this);
		shopCartLayout.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Each row and its checkbox behave alike, and setting both checkboxes every time keeps the
		// two choices mutually exclusive.
		case R.id.ll_express:
		case R.id.cb_send:
			supportMethod=4;
			expressCheck.setChecked(true);
			selfPickCheck.setChecked(false);
			break;
		case R.id.ll_selfpick:
		case R.id.cb_selfpick:
			supportMethod=2;
			expressCheck.setChecked(false);
			selfPickCheck.setChecked(true);
			break;
		case R.id.fl_cart: // 去购物车
			// Passes the same user and area ids under the keys the cart screen's loadExtras reads,
			// then finishes this screen.
			Intent intent = new Intent(this, ShopCartActivity_.class);
			intent.putExtra("userid", userId);
			intent.putExtra("areaid", areaId);
			startActivity(intent);
			this.finish();
			overridePendingTransition(R.anim.activity_open, R.anim.activity_close);
			break;
		case R.id.bt_submit: // 提交订单
			remark = remarkEdit.getText().toString();
			if (NetworkUtils.isConnected(context)) { //  联网
				// The request code records the chosen method, 200 for delivery and 400 for pickup;
				// if neither checkbox is checked, nothing is sent.
				if (expressCheck.isChecked()) {
					submitOrder(200);
				} else if(selfPickCheck.isChecked()){
					submitOrder(400);					
				}
			} else {
				Toast.makeText(context, "网络未连接", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.fl_back: // 返回
			this.finish();
			overridePendingTransition(R.anim.activity_open, R.anim.activity_close);
			break;
		default:
			break;
		}
	}

	// 提交订单
	private void submitOrder(int requestCode) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("userid", userId);
		params.addBodyParameter("consignee",consignee); 
		params.addBodyParameter("userremark", remark);
		params.addBodyParameter("supportmetho", String.valueOf(supportMethod));
		params.addBodyParameter("storename", storeName); 
		params.addBodyParameter("sendType", String.valueOf(sendType));
		params.addBodyParameter("mobile", mobile); 
		params.addBodyParameter("address", address); 
		String serverUrl = "http://server.example/CornerV2/Mobile/SpOrder/addSpOrderInfo.do";
		// The request code comes back in onSuccess and decides whether an accepted order goes on
		// to payment (200) or straight to the success screen (400).
		requester.sendHttpResquest(params, serverUrl, this, requestCode);
	}

	private void requestPrepay(String orderId) {
		// Sends the order number from a code 200 reply with trade type APP; the answer arrives as
		// code 300.
		RequestParams params = new RequestParams();
		params.addBodyParameter("orderId", orderId);
		params.addBodyParameter("tradeType", "APP");
		String serverUrl = "https://server.example/CornerV2/App/wxpayback/wap/getKDBPrePayInfo.do";
		requester.sendHttpResquest(params, serverUrl, this, 300);
	}

	private void loadIntentData() {
		Intent intent = getIntent();
		areaId = intent.getStringExtra("areaid");
		userId = intent.getStringExtra("userid");
		if(AppState.shopBoss != null){
			consignee = AppState.shopBoss.getStore().getContact().toString();
			storeName = AppState.shopBoss.getStore().getName().toString();
			mobile = AppState.shopBoss.getStore().getMobile().toString();
			address = AppState.shopBoss.getStore().getAddress().toString();
		}
	}

	// 获取确认订单页面信息
	private void loadConfirmInfo() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("areaid", areaId);
		params.addBodyParameter("userid", userId);
		String serverUrl = "http://server.example/CornerV2/Mobile/SpOrder/IntoConfirm.do";
		// The answer arrives as code 100 and fills the address, item list and totals.
		requester.sendHttpResquest(params, serverUrl, this, 100);
	}

	private void findViews() {
		titleView = (TextView) this.findViewById(R.id.title_text);
		titleView.setText(R.string.gjfk);
		remarkEdit = (ClearEditText) this.findViewById(R.id.my_cet);
		payTypeGroup = (RadioGroup) this.findViewById(R.id.rg_payway);
		expressCheck = (CheckBox) this.findViewById(R.id.cb_send);
		selfPickCheck = (CheckBox) this.findViewById(R.id.cb_selfpick);
		contactView = (TextView) this.findViewById(R.id.tv_contact);
		mobileView = (TextView) this.findViewById(R.id.tv_mobile);
		addressView = (TextView) this.findViewById(R.id.tv_address);
		itemCountView = (TextView) this.findViewById(R.id.total);
		totalPriceView = (TextView) this.findViewById(R.id.allprice);
		savingsView = (TextView) this.findViewById(R.id.tv_save_number);
		shippingView = (TextView) this.findViewById(R.id.tv_freight);
		cartList = (MyListView) this.findViewById(R.id.lv_confirm);
		expressLayout = (LinearLayout) this.findViewById(R.id.ll_express);
		selfPickLayout = (LinearLayout) this.findViewById(R.id.ll_selfpick);
		shopCartLayout = (FrameLayout) this.findViewById(R.id.fl_cart);
		backLayout = (FrameLayout) this.findViewById(R.id.fl_back);
		submitButton = (Button) this.findViewById(R.id.bt_submit);

	}

	@Override
	public void onHttpStart(int requestCode) {
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo,
			ResultBean httpResult, int requestCode) {
		switch (requestCode) {
		case 100: // 获取确认订单页信息
			if (httpResult.isSuccess()) {
				AffirmOrderEntity order = JSON.parseObject(httpResult
						.getMessage().toString(), AffirmOrderEntity.class);
				contactView.setText(order.getStore().getContact().toString());
				mobileView.setText(order.getStore().getMobile().toString());
				addressView.setText(order.getStore().getProvincename()
						.toString()
						+ order.getStore().getCityname()
						+ order.getStore().getAreaname().toString()
						+ order.getStore().getAddress().toString()
						+ order.getStore().getName().toString());
				// The goods of every supplier group in one list; freight where a group is below its start price.
				List<ShopCartListEntity> items = new ArrayList<ShopCartListEntity>();
				double total = 0, freight = 0, saving = 0;
				for (int i = 0; i < order.getCart().size(); i++) {
					CreateOrderListEntity group = order.getCart().get(i);
					items.addAll(group.getBuyList());
					counter += group.getSpBuyCount();
					total += group.getSpBuyMoney();
					// For example, groups spending 30 and 80 where only the first adds freight 5
					// give total 110 and freight 5, so the screen shows total plus freight, 115,
					// formatted by getOneDecimals.
					if (FormatUtils.compareDouble(group.getSpBuyMoney(), group.getStartPrice())) {
						freight += group.getFreight();
					}
				}
				for (ShopCartListEntity item : items) {
					// Each item saves the member price minus the area price, times its quantity,
					// floored at 0. For example, 12.5 against 10 for 3 units adds 7.5, while 9
					// against 10 adds 0, so a dearer area price never lowers the sum.
					saving += Math.max(0, (item.getPlantMemPrice() - item.getAreaPrice()) * item.getBuyCount());
				}
				adapter = new OrderItemAdapter(context, items);
				cartList.setAdapter(adapter);
				savingsView.setTextSize(11);
				itemCountView.setText(String.valueOf(counter));
				// The shown price includes freight; case 400 later forwards this text as allprice.
				totalPriceView.setText("¥" + FormatUtils.getOneDecimals(total + freight));
				savingsView.setText(FormatUtils.getOneDecimals(saving));
				shippingView.setText(FormatUtils.getOneDecimals(freight));
			}
			break;
		case 200: // 发送订单信息
			if (httpResult.isSuccess()) {
				// Concatenating with "" turns the message into a string, which becomes "null" if
				// the message is null.
				String order_no = "" + httpResult.getMessage();
				// A delivery order goes on to payment only after the server accepts it.
				requestPrepay(order_no);
			} else {
				if (httpResult.getMessage() != null) {
					Toast.makeText(context, httpResult.getMessage().toString(),
							Toast.LENGTH_SHORT).show();
				}
			}
			break;
		case 300: // 发送支付数据
			if (httpResult.isSuccess()) {
				WxPayEntity info = JSON.parseObject(httpResult.getMessage()
						.toString(), WxPayEntity.class);
				wxApi.registerApp("YOUR_WECHAT_APP_ID"); 
				// appId and packageValue are fixed, and the other fields come from the server's
				// prepay reply; sendReq hands the request to the WeChat app.
				payRequest = new PayReq();
				payRequest.appId = "YOUR_WECHAT_APP_ID";
				payRequest.partnerId = info.getPartnerid(); 
				payRequest.prepayId = info.getPrepayid(); 
				payRequest.packageValue = "Sign=WXPay";
				payRequest.nonceStr = info.getNoncestr(); 
				payRequest.timeStamp = info.getTimestamp();
				payRequest.sign = info.getSign(); 
				wxApi.sendReq(payRequest);
			} else {
				if (httpResult.getMessage() != null) {
					Toast.makeText(context, httpResult.getMessage().toString(),
							Toast.LENGTH_SHORT).show();
				}

			}
			break;
		case 400:
			if (httpResult.isSuccess()) {
				// Pickup orders skip payment: on success, the success screen gets the shown total
				// including freight, and this screen finishes.
				Intent intent =new Intent(context, OrderSuccess_.class);
				intent.putExtra("allprice", totalPriceView.getText().toString());
				startActivity(intent);
				overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
				finish(); 
			} else {
				if (httpResult.getMessage() != null) {
					Toast.makeText(context, httpResult.getMessage().toString(),
							Toast.LENGTH_SHORT).show();
				}

			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
	}

}
