/*
 * Runs the login exchange. register creates the HttpSender and reads the device id, loginRmote
 * posts the credentials off the UI thread, and updateUi acts on the reply on the UI thread. A
 * successful reply is parsed into a ShopBossEntity and checked in turn for a bound store, an
 * approved store and the first-login flag. It then leads either to the forced password change or
 * to a saved session and the main screen.
 */
package com.app.cornerstore.component;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.app.cornerstore.R;
import com.app.cornerstore.activity.ForceChangePswdActivity_;
import com.app.cornerstore.activity.MainActivity_;
import com.app.cornerstore.helper.NetworkHelper;
import com.app.cornerstore.helper.StringResources;
import com.app.cornerstore.helper.ToastHelper;
import com.app.cornerstore.common.AppState;
import com.app.cornerstore.customview.ClearEditText;
import com.app.cornerstore.dialog.ConfirmDialogFragment;
import com.app.cornerstore.entity.ResultBean;
import com.app.cornerstore.entity.ShopBossEntity;
import com.app.cornerstore.util.HttpSender;
import com.app.cornerstore.util.PreferencesUtil;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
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
public class LoginHelper {
	@Bean
	StringResources messageHolder;
	@Bean
	NetworkHelper networkHelper;
	@Bean
	ToastHelper messageService;
	@RootContext
	Context context;
	@RootContext
	FragmentActivity activity;

	@ViewById(R.id.register)
	Button submitButton;
	@ViewById(R.id.phone_input)
	ClearEditText userNameInput;
	@ViewById(R.id.password_input)
	ClearEditText passwordInput;
	@ViewById(R.id.error)
	TextView messageText;
	@ViewById(R.id.error_layout)
	LinearLayout messageLayout;
	
	/**
	 * Stays null until register runs, so loginRmote relies on register having been called first.
	 */
	private HttpSender httpClient;
	
	@Background
	public void addAlias(String userName, String spGroupId) {
		try {
			PushAgent.getInstance(context).addAlias(userName, "android");
			PushAgent.getInstance(context).addAlias(spGroupId, "spGroupId");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Kept off the UI thread because sendSyncHttpRequest blocks until the reply arrives.
	 * deviceType is always sent as 1, and the reply is handed to updateUi.
	 */
	@Background
	public void loginRmote(String userName, String password, String imei) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("userName", userName));
		params.add(new BasicNameValuePair("password", password));
		params.add(new BasicNameValuePair("deviceType", "1"));
		params.add(new BasicNameValuePair("deviceUUID", imei));
		ResultBean rb = httpClient.sendSyncHttpRequest(params, "https://www.server.example/CornerV2/Mobile/User/LoginIn.do");
		updateUi(rb, userName, password);
	}
	
	public void register(String userName, String password) {
		httpClient = new HttpSender(context);
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		loginRmote(userName, password, tm.getDeviceId());
	}
	
	@UiThread
	public void updateUi(ResultBean rb, String userName, String password) {
		if (rb.isSuccess()) {
			ShopBossEntity shopBoss = JSON.parseObject(rb.getMessage().toString(), ShopBossEntity.class);
			// A store id of 0 or a missing store object means no shop is bound. A toast is shown,
			// the button label is reset and the method returns.
			if (shopBoss.getUser().getStoreid() == 0 || shopBoss.getStore() == null) {
				messageService.showCenterToast(messageHolder.noStoreBoundText);
				if (submitButton != null) {
					submitButton.setText(R.string.submit);
				}
				return;
			}
			// Status 3, a null area id or a group id below 1 all lead to the same review dialog.
			// Its confirm button opens the dialer through CustomerServiceCallListener.
			if (shopBoss.getStore().getStatus() == 3 || shopBoss.getStore().getAreaid() == null || shopBoss.getStore().getSpGroupId() < 1) {
				if (submitButton != null) {
					submitButton.setText(R.string.submit);
				}
				ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance("您的店铺没有通过审核，请联系客服\n400-555-0100");
				dialog.show(activity.getSupportFragmentManager(), "");
				dialog.setConfirmClick(new CustomerServiceCallListener(this));
				return;
			}
			// A null first-login flag skips all navigation; the method only falls through to reset
			// the button.
			if (shopBoss.getIsFirstLogin() != null) {
				if (shopBoss.getIsFirstLogin()) {
					Intent i = new Intent(context, ForceChangePswdActivity_.class);
					i.putExtra("mobile", userName);
					context.startActivity(i);
					activity.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
				} else {
					AppState.shopBoss = shopBoss;
					addAlias(userName, String.valueOf(shopBoss.getStore().getSpGroupId()));
					// For this one user name, the login flag is stored as false and no password is
					// kept. Any other user is marked logged in, with name and password saved.
					if ("400-555-0100".equals(userName)) {
						PreferencesUtil.put(context, "WhetherLogin", "isLogin", false);
						PreferencesUtil.put(context, "UserInfo", "userName", userName);
					} else {
						PreferencesUtil.put(context, "WhetherLogin", "isLogin", true);
						PreferencesUtil.put(context, "UserInfo", "userName", userName);
						PreferencesUtil.put(context, "UserInfo", "password", password);
					}
					Intent i = new Intent(context, MainActivity_.class);
					activity.startActivity(i);
					activity.finish();
					activity.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
				}
			}
		} else {
			// The error row appears only if the reply carries a message and both views are bound.
			if (rb.getMessage() != null && messageText != null && messageLayout != null) {
				messageText.setText(rb.getMessage().toString());
				messageLayout.setVisibility(View.VISIBLE);
			}
		}
		// Reached by the first-login and failure paths; the early returns above reset the label
		// themselves.
		if (submitButton != null) {
			submitButton.setText(R.string.submit);
		}
	}
	
}
