/*
 * Drives the order confirmation screen: it loads cart and store details, fills the contact,
 * address, goods list and price summary, asks the server for a payment rebate, and submits the
 * order. Each server call runs in a @Background method that hands its result to a @UiThread
 * method. Network work stays off the main thread, and view updates happen on it. Views are
 * injected by id, so these methods may only run after the layout holding them is bound.
 */
package com.app.cornerstore.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.app.cornerstore.R;
import com.app.cornerstore.activity.OrderSuccess_;
import com.app.cornerstore.adapter.ShopOrderAdapter;
import com.app.cornerstore.customview.MyListView;
import com.app.cornerstore.dialog.MessageDialog;
import com.app.cornerstore.entity.AffirmOrderEntity;
import com.app.cornerstore.entity.CreateOrderListEntity;
import com.app.cornerstore.entity.FavorableEntity;
import com.app.cornerstore.entity.ResultBean;
import com.app.cornerstore.entity.ShopCartListEntity;
import com.app.cornerstore.helper.ToastHelper;
import com.app.cornerstore.util.FormatUtils;
import com.app.cornerstore.util.HttpSender;
import com.lidroid.xutils.http.RequestParams;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

@EBean
public class OrderConfirmPage {

	@ViewById(R.id.contact)
	TextView contactView;
	@ViewById(R.id.mobile)
	TextView mobileView;
	@ViewById(R.id.address)
	TextView addressView;

	@ViewById(R.id.goods_list)
	MyListView goodsList;

	// 全部商品的订单内容
	@ViewById(R.id.allprice)
	TextView totalPriceView;

	// 合计
	@ViewById(R.id.sum_price)
	TextView priceView;

	// 运费
	@ViewById(R.id.freight)
	TextView freightView;

	// 立减
	@ViewById(R.id.saving_money)
	TextView fullReduceView;

	// 共为您节省……
	@ViewById(R.id.saving)
	TextView savingView;

	// 已优惠
	@ViewById(R.id.e_pay)
	TextView rebateView;
	
	@Bean
    ToastHelper toastHelper;
	
	@ViewById(R.id.full_reduce_tier)
	TextView fullReduceTierView;

	@ViewById(R.id.create_order)
	Button submitButton;

	@RootContext
	Context context;
	@RootContext
	Activity activity;

	private ShopOrderAdapter goodsAdapter;

	@Bean
	WXPayHelper dataService;

	/**
	 * Created in submitOrder and cancelled in uiSubmitOrder, so uiSubmitOrder relies on
	 * submitOrder having run first.
	 */
	private MessageDialog loadingDialog;

	public void initOrder(String areaId, String userId, HttpSender http) {
		remoteAffirmOrder(areaId, userId, http);
	}

	/**
	 * Sends the area and user ids synchronously, which is allowed because this runs on a
	 * background thread. The parsed entity is handed to the UI thread. When the call fails or
	 * returns an empty message, nothing is shown.
	 */
	@Background
	public void remoteAffirmOrder(String areaid, String userId, HttpSender http) {

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("areaid", areaid));
		params.add(new BasicNameValuePair("userid", userId));
		ResultBean result = http.sendSyncHttpRequest(params,
				"http://api.store.example/CornerV2/Mobile/SpOrder/IntoConfirm.do");

		if (result.isSuccess() && !TextUtils.isEmpty(result.getMessage().toString())) {
			AffirmOrderEntity affirmOrder = JSON.parseObject(result.getMessage().toString(),
					AffirmOrderEntity.class);
			uiAffirmOrder(affirmOrder);
		}
	}

	@UiThread
	public void uiAffirmOrder(AffirmOrderEntity affirmOrder) {
		// Store fields are joined without separators in the order province, city, area, address,
		// name.
		contactView.setText(affirmOrder.getStore().getContact().toString());
		mobileView.setText(affirmOrder.getStore().getMobile().toString());
		addressView.setText(affirmOrder.getStore().getProvincename().toString() + affirmOrder.getStore().getCityname()
				+ affirmOrder.getStore().getAreaname().toString() + affirmOrder.getStore().getAddress().toString()
				+ affirmOrder.getStore().getName().toString());

		goodsAdapter = new ShopOrderAdapter(context, affirmOrder.getCart());
		goodsList.setAdapter(goodsAdapter);

		// Sums goods amounts and per-group freight across cart groups. Freight is added only for
		// groups where compareDouble(buy money, start price) is true. For example, groups of 30
		// and 80 with freight 5 each, where only the first passes, give allMoney 110 and
		// allTransprice 5, shown as 115.0.
		double allMoney = 0;
		double allTransprice = 0;
		for (int i = 0; i < affirmOrder.getCart().size(); i++) {			
			// 运费
			if (FormatUtils.compareDouble(affirmOrder.getCart().get(i).getSpBuyMoney(), affirmOrder.getCart().get(i).getStartPrice())) {
				allTransprice = allTransprice + affirmOrder.getCart().get(i).getFreight();
			}
			allMoney = allMoney + affirmOrder.getCart().get(i).getSpBuyMoney();

		}
		// 商品金额+运费
		totalPriceView.setText(FormatUtils.getOneDecimals(allMoney + allTransprice));
		// The freight line is set only when some freight applies; otherwise the view keeps its
		// layout text.
		if (allTransprice > 0) {
			freightView.setText("含运费" + "\u00A5" + FormatUtils.getTwoDecimals(allTransprice));
		}
		// 共为您节省……
		double mem = 0;
		// The saving per item is (plantMemPrice - areaPrice) * buyCount, counted only when
		// positive, and the percentage is that saving over the total at plantMemPrice. For
		// example, one item at 10.0 against 8.0 with count 3 gives mem 6.0 and buy 30.0, shown as
		// 20.0% and 6.0.
		double buy = 0;
		Iterator<CreateOrderListEntity> iterator = affirmOrder.getCart().iterator(); 
		while(iterator.hasNext()){  
			Iterator<ShopCartListEntity> it = iterator.next().getBuyList().iterator(); 
			while(it.hasNext()){  
				ShopCartListEntity item = it.next();
			     BigDecimal total = new BigDecimal(item.getPlantMemPrice() * item.getBuyCount());
			     BigDecimal num = new BigDecimal(item.getAreaPrice() * item.getBuyCount());
			     if(total.compareTo(num) == 1)
			     {
			    	 // total > num
			    	 mem += total.subtract(num).doubleValue();
			     }			     
				 buy += item.getPlantMemPrice() * item.getBuyCount();
			}		
		} 
		
		savingView.setText("共为您节省" + FormatUtils.getOneDecimals(mem/buy*100) + "%，" + FormatUtils.getOneDecimals(mem) + "元");
	}

	/**
	 * Shows the progress dialog on the calling UI thread, then hands every field to the background
	 * submit.
	 */
	public void submitOrder(String userTel, String userId, String consignee,
			String userRemark, String supportMethod,
			String storeName, String sendType, String sendTime, String mobile,
			String address, HttpSender http) {
		loadingDialog = new MessageDialog(context, "正在提交订单...");
		loadingDialog.show();
		
		remoteSubmitOrder(userTel, userId, consignee, userRemark, supportMethod, storeName,
				sendType, sendTime, mobile, address, http);
	}

	@UiThread
	public void uiSubmitOrder(ResultBean result) {
		loadingDialog.cancel();
		submitButton.setClickable(true);
		if (result.isSuccess()) {
			Intent it = new Intent(context, OrderSuccess_.class);
			it.putExtra("allprice", priceView.getText().toString());
			context.startActivity(it);
			activity.overridePendingTransition(R.anim.card, R.anim.side);
			activity.finish();
		} else {
			if(result.getMessage() != null) toastHelper.showToast(""+result.getMessage());
		}
	}

	@UiThread
	public void uiFavoorable(ResultBean result, double totalPrice,
			int supportMethod) {
		FavorableEntity favorable = result.isSuccess() ? JSON.parseObject(result.getMessage()
				.toString(), FavorableEntity.class) : null;
		if (result.isSuccess()) {
			priceView.setText("\u00A5" + FormatUtils.getTwoDecimals(totalPrice - favorable.getRabate()));
			rebateView.setText("已优惠  " + "\u00A5" + FormatUtils.getTwoDecimals(favorable.getRabate()));
			if (supportMethod == 4) {
				fullReduceView.setText("满" + FormatUtils.getTwoDecimals(favorable.getStartPrice()) + "减"
						+ FormatUtils.getTwoDecimals(favorable.getRabate()) + "元");
				fullReduceView.setVisibility(View.VISIBLE);
			} else if (supportMethod == 2) {
				fullReduceTierView.setText("满" + FormatUtils.getTwoDecimals(favorable.getStartPrice()) + "减"
						+ FormatUtils.getTwoDecimals(favorable.getRabate()) + "元");
				fullReduceTierView.setVisibility(View.VISIBLE);
			}
		} else {
			priceView.setText("\u00A5" + FormatUtils.getTwoDecimals(totalPrice));
			rebateView.setText("");
			fullReduceView.setVisibility(View.GONE);
			fullReduceTierView.setVisibility(View.GONE);
		}
	}

	/**
	 * orderPrice must parse as a double because the UI step parses it again. The result is passed
	 * on even on failure, so the UI can fall back to the plain total.
	 */
	@Background
	public void remoteFavorable(int spGroupId, String payType,
			String orderPrice, HttpSender http, int supportMethod) {

		RequestParams params = new RequestParams();

		params.addBodyParameter("supportmetho", payType);
		params.addBodyParameter("orderprice", orderPrice);
		params.addBodyParameter("spGroupId", String.valueOf(spGroupId));

		ResultBean result = http.sendSyncHttpRequest(params,
				"http://api.store.example/CornerV2/Mobile/SpOrder/getPayRebateRule.do");

		uiFavoorable(result, Double.parseDouble(orderPrice), supportMethod);

	}

	@Background
	public void remoteSubmitOrder(String userTel, String userId, String consignee,
			String userRemark, String supportMethod,
			String storeName, String sendType, String sendTime, String mobile,
			String address, HttpSender http) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("userid", userId);
		params.addBodyParameter("consignee", consignee);
		params.addBodyParameter("userremark", userRemark);
		params.addBodyParameter("supportmetho", supportMethod);
		params.addBodyParameter("storename", storeName);
		params.addBodyParameter("sendType", sendType);
		params.addBodyParameter("mobile", mobile);
		params.addBodyParameter("address", address);
		// usertel is sent only when non-empty; userTel must not be null because equals is called
		// on it.
		if (!userTel.equals("")) {
			params.addBodyParameter("usertel", userTel);
		}

		ResultBean result = http.sendSyncHttpRequest(params,
				"http://api.store.example/CornerV2/Mobile/SpOrder/addSpOrderInfo.do");
		uiSubmitOrder(result);
	}
}
