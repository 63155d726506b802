/*
 * Turns the locally stored shopping cart into one string, uploads it to the server, and then sends
 * the user to the next screen. A caller starts with uploadCart and a start type. The first
 * overload reads the ShopCart database, builds the cart string, shows a loading dialog and hands
 * off to the background overload. That overload posts the request and picks a UI-thread
 * continuation by start type. Each continuation closes the shared loading dialog, may re-enable
 * the submit button, and starts or finishes activities.
 */
package com.app.cornerstore.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import com.app.cornerstore.R;
import com.app.cornerstore.activity.CreatOrderActivity_;
import com.app.cornerstore.activity.SearchActivity_;
import com.app.cornerstore.activity.ShopCartActivity_;
import com.app.cornerstore.helper.NetworkHelper;
import com.app.cornerstore.helper.StringResources;
import com.app.cornerstore.helper.ToastHelper;
import com.app.cornerstore.dialog.MessageDialog;
import com.app.cornerstore.entity.ResultBean;
import com.app.cornerstore.entity.ShopCartEntity;
import com.app.cornerstore.util.HttpSender;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.RequestParams;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EBean
public class CartComponent {

	@RootContext
	Context context;
	@RootContext
	Activity activity;

	@Bean
	ToastHelper toaster;
	@Bean
	StringResources toastMessages;
	@Bean
	NetworkHelper networkHelper;

	// 提交1
	@ViewById(R.id.to_creatOrder)
	Button submitButton;
	/**
	 * Created by uploadCart or uploadCartToPay before the request starts; every UI continuation
	 * cancels it, so those continuations must only run after one of these calls has set it.
	 */
	private MessageDialog loadingDialog;

	/**
	 * Opened again on each uploadCart call, using the database named ShopCart.
	 */
	private DbUtils dbUtils;

	@UiThread
	public void dismissDialog() {
		loadingDialog.cancel();
	}

	/**
	 * Continuation for start type 2: it opens order creation with the user and area ids as extras
	 * only when the upload succeeded, and otherwise shows the cart-empty toast.
	 */
	@UiThread
	public void toCreatOrder(ResultBean result, String userId, String areaId) {
		loadingDialog.cancel();
		if (submitButton != null) {
			submitButton.setClickable(true);
		}
		if (ResultBean.isSuccess(result)) {
			Intent intent = new Intent(context, CreatOrderActivity_.class);
			intent.putExtra("userid", userId);
			intent.putExtra("areaid", areaId);
			context.startActivity(intent);
			activity.overridePendingTransition(R.anim.left_in, R.anim.right_out);
		} else {
			toaster.showToast(toastMessages.cartEmptyText);
		}
	}

	/**
	 * Continuation for start type 3: it ignores the upload result and closes the current activity.
	 */
	@UiThread
	public void toOrderCenter() {
		loadingDialog.cancel();
		if (submitButton != null) {
			submitButton.setClickable(true);
		}
		activity.finish();
		activity.overridePendingTransition(R.anim.left_in, R.anim.right_out);
	}

	/**
	 * Continuation for start type 5; the result is not checked, so search opens whether or not the
	 * upload succeeded.
	 */
	@UiThread
	public void toSearch(ResultBean result, String userId, String areaId) {
		loadingDialog.cancel();
		if (submitButton != null) {
			submitButton.setClickable(true);
		}
		Intent intent = new Intent(context, SearchActivity_.class);
		intent.putExtra("userid", userId);
		intent.putExtra("areaid", areaId);
		context.startActivity(intent);
		activity.overridePendingTransition(R.anim.left_in, R.anim.right_out);
	}

	/**
	 * Continuation for start type 1; unlike the others, it leaves the submit button's clickable
	 * state unchanged.
	 */
	@UiThread
	public void toShopCart(ResultBean result, String userId, String areaId) {
		loadingDialog.cancel();
		Intent intent = new Intent(context, ShopCartActivity_.class);
		intent.putExtra("userid", userId);
		intent.putExtra("areaid", areaId);
		context.startActivity(intent);
		activity.overridePendingTransition(R.anim.left_in, R.anim.right_out);
	}

	/**
	 * Continuation for start type 6: it does the same as toShopCart but also finishes the calling
	 * activity after starting the cart screen.
	 */
	@UiThread
	public void toShopCartFinish(ResultBean result, String userId, String areaId) {
		loadingDialog.cancel();
		Intent intent = new Intent(context, ShopCartActivity_.class);
		intent.putExtra("userid", userId);
		intent.putExtra("areaid", areaId);
		context.startActivity(intent);
		activity.finish();
		activity.overridePendingTransition(R.anim.left_in, R.anim.right_out);
	}

	/**
	 * Runs on the caller's thread and must come before any continuation, since it creates the
	 * dialog they cancel.
	 */
	public void uploadCart(String userId, String areaId, HttpSender httpSender, int startType) {
		dbUtils = DbUtils.create(context, "ShopCart");
		try {
			List<ShopCartEntity> listAll = dbUtils.findAll(ShopCartEntity.class);
			String cart = "";
			if (listAll != null) {
				for (ShopCartEntity shopEntity : listAll) {
					// Entries with zero or negative quantity are skipped, and every entry gets a
					// spec number of 1. So id 7 with 2 units and id 9 with 0 units give "7:2:1,".
					// An empty table gives an empty string, which is still uploaded.
					if (shopEntity.getGoodsNumber() > 0) {
						int goodsNumber = shopEntity.getGoodsNumber();
						int specNumber = 1;
						cart += shopEntity.getGoodsId() + ":" + goodsNumber + ":" + specNumber + ",";
					}
				}
			}

			// Without a connection only a toast is shown: no dialog is created and the button
			// stays clickable.
			if (networkHelper.isConnected()) {
				loadingDialog = new MessageDialog(context, "请稍后...");
				loadingDialog.show();
				if (submitButton != null) {
					submitButton.setClickable(false);
				}
				// The call goes through the generated bean subclass, so it runs the @Background
				// overload off the main thread.
				uploadCart(userId, areaId, cart, httpSender, startType);
			} else {
				toaster.showToast(toastMessages.noNetworkText);
			}
		} catch (DbException e) {
			// A database read failure is only logged; nothing is uploaded and no dialog appears.
			e.printStackTrace();
		}

	}

	/**
	 * Blocks on the HTTP call, then posts the continuation that matches startType. Type 4 only
	 * closes the dialog, and values outside 1 to 6 post nothing, so the dialog stays showing.
	 */
	@Background
	public void uploadCart(String userId, String areaId, String cart, HttpSender httpSender, int startType) {

		RequestParams params = new RequestParams();
		// 用户id
		params.addBodyParameter("userid", userId);
		params.addBodyParameter("cart", cart);
		ResultBean requestResult = httpSender.sendSyncHttpRequest(params, "http://www.server.example/CornerV2/Mobile/SpCart/InsertCarts.do");
		if (startType == 1) {
			toShopCart(requestResult, userId, areaId);
		} else if (startType == 2) {
			toCreatOrder(requestResult, userId, areaId);
		} else if (startType == 3) {
			toOrderCenter();
		} else if (startType == 4) {
			dismissDialog();
		} else if (startType == 5) {
			toSearch(requestResult, userId, areaId);
		} else if (startType == 6) {
			toShopCartFinish(requestResult, userId, areaId);
		}
	}

	/**
	 * Uploads a cart string that is already built. It skips the connectivity check and the button
	 * disabling done by the other entry point.
	 */
	public void uploadCartToPay(String userId, String areaId, String cart, HttpSender httpSender, int startType) {
		loadingDialog = new MessageDialog(context, "请稍后...");
		loadingDialog.show();
		uploadCart(userId, areaId, cart, httpSender, startType);
	}

}
