/*
 * Sends the forgotten-password requests and shows their results: remoteNoteAuth posts the mobile
 * number to the captcha endpoint, submitPaswd posts the captcha with the new password, and both
 * hand the server's ResultBean to uiResult. The generated UserService_ runs the @Background
 * methods off the main thread and uiResult on it, and also fills in the context, activity, helpers
 * and error views. On failure uiResult shows the server's message in the error views; after a
 * successful password change it overwrites the saved password, shows a toast, opens
 * RegisterActivity_ and finishes the current activity.
 */
package com.app.cornerstore.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.activity.RegisterActivity_;
import com.app.cornerstore.entity.ResultBean;
import com.app.cornerstore.helper.StringResources;
import com.app.cornerstore.helper.ToastHelper;
import com.app.cornerstore.util.HttpSender;
import com.app.cornerstore.util.PreferencesUtil;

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

//找回密码：获取验证码，提交新密码
@EBean
public class UserService {
	@RootContext
	Context context;

	@RootContext
	Activity activity;

	@Bean
	StringResources messages;
	@Bean
	ToastHelper toastHelper;

	@ViewById(R.id.layout_error)
	LinearLayout errorLayout;
	@ViewById(R.id.tv_error)
	TextView errorText;

	@Background
	public void remoteNoteAuth(String mobile, HttpSender httpSender) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("mobile", mobile));
		params.add(new BasicNameValuePair("smsTypes", "1"));
		String url = "http://www.shop.example/CornerV2/Mobile/Captcha.do";

		ResultBean result = httpSender.sendSyncHttpRequest(params, url);
		// false: a captcha result only shows an error on failure and does nothing on success.
		uiResult(result, false);
	}

	@Background
	public void submitPaswd(String captcha, String mobile, String password, String verifyPassword, String intensity, HttpSender httpSender) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("mobile", mobile));
		params.add(new BasicNameValuePair("captcha", captcha));
		params.add(new BasicNameValuePair("password", password));
		params.add(new BasicNameValuePair("verifyPassword", verifyPassword));
		params.add(new BasicNameValuePair("intensity", intensity));
		String url = "https://www.shop.example/CornerV2/Mobile/User/resetPwd.do";

		ResultBean result = httpSender.sendSyncHttpRequest(params, url);
		// true makes a successful result clear the saved password and leave this screen.
		uiResult(result, true);
	}

	@UiThread
	public void uiResult(ResultBean result, boolean passwordChanged) {
		if (!result.isSuccess()) {
			// A missing message empties the error text, so no earlier message stays on screen.
			errorText.setText(result.getMessage() == null ? "" : result.getMessage().toString());
			errorLayout.setVisibility(View.VISIBLE);
		} else if (passwordChanged) {
			// 密码已修改，重新登录
			PreferencesUtil.put(context, "UserInfo", "password", "");
			toastHelper.showCenterToast(messages.passwordChangedText);
			// The intent starts from the root context and the current activity is then finished,
			// so back does not return to the reset form.
			context.startActivity(new Intent(context, RegisterActivity_.class));
			activity.finish();
		}
	}
}
