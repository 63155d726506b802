/*
 * Drives the phone verification step of opening a store. remoteNoteAuth posts the mobile number to
 * the captcha endpoint to request a code. remetePhoneAuth posts the mobile, captcha, recommendNum
 * and optional salesman to the login endpoint. Both requests send smsTypes "2", run on a
 * background thread and hand the ResultBean to a @UiThread method. On success uiPhoneAuth parses
 * the message as a FirstRegisterEntity and opens LoginSecondActivity_ with salesman, userid and
 * recommendNum extras; on failure it shows the server message in the error layout.
 */
package com.app.cornerstore.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.app.cornerstore.R;
import com.app.cornerstore.activity.LoginSecondActivity_;
import com.app.cornerstore.customview.ClearEditText;
import com.app.cornerstore.entity.FirstRegisterEntity;
import com.app.cornerstore.entity.ResultBean;
import com.app.cornerstore.util.HttpSender;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

//提交手机认证已经获取验证码的方法
@EBean
public class PhoneAuthService {
	@RootContext
	Context context;
	
    /**
     * The transition after a successful login is called on this field, so the bean's root context
     * must be an Activity.
     */
    @RootContext
    Activity activity;
	
	@ViewById(R.id.loginSecondErrorLayout)
	LinearLayout errorLayout;
	@ViewById(R.id.loginSecondErrorTxt)
	TextView errorText;
	/**
	 * These edit fields are read only when the success result arrives, so changes made while the
	 * request is in flight end up in the extras.
	 */
	@ViewById(R.id.etLoginSecondSalesman)
	ClearEditText salesmanEdit;
	@ViewById(R.id.etopenstorephone)
	ClearEditText recommendNumEdit;
	
	@Background
	public void remetePhoneAuth(String mobile, String authCode, String recommendNum, String salesman, HttpSender httpSender){
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("mobile", mobile));
		params.add(new BasicNameValuePair("captcha", authCode));
		params.add(new BasicNameValuePair("recommendNum", recommendNum ));
		// salesman is left out when null or empty, while recommendNum is always added.
		if(!TextUtils.isEmpty(salesman)){
			params.add(new BasicNameValuePair("salesman", salesman ));
		}
		params.add(new BasicNameValuePair("smsTypes", "2" ));
		String url = "https://www.shop.example/CornerV2/Mobile/OpenStore/NewOpenStoreLogin.do";
		
        // This is a blocking request; uiPhoneAuth is @UiThread, so the result reaches the UI
        // thread.
        ResultBean result = httpSender.sendSyncHttpRequest(params, url);
        uiPhoneAuth(result);
	}
	
	@Background
	public void remoteNoteAuth(String mobile, HttpSender httpSender){
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("mobile", mobile));
		params.add(new BasicNameValuePair("smsTypes", "2" ));
		String url = "http://www.shop.example/CornerV2/Mobile/Captcha.do";
		
        ResultBean result = httpSender.sendSyncHttpRequest(params, url);
        uiNoteAuth(result);
	}
	
	@UiThread
	public void uiNoteAuth(ResultBean result){
		result.isSuccess();
	}
	
	@UiThread
	public void uiPhoneAuth(ResultBean result){
        if(result.isSuccess()) {
        	// The message must be a JSON object whose id is non-null, because getId().toString()
        	// is called on it.
        	FirstRegisterEntity registerEntity = JSON.parseObject(result.getMessage().toString(), FirstRegisterEntity.class);
        	//跳转到登录第二步操作，完善信息
			Intent intent = new Intent(context, LoginSecondActivity_.class);
			intent.putExtra("salesman", salesmanEdit.getText().toString());
			intent.putExtra("userid", registerEntity.getId().toString());
			// The extras carry what the user typed, not the values sent in the request.
			intent.putExtra("recommendNum", recommendNumEdit.getText().toString());
			context.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }else{
        	// Nothing in this class hides the error layout again, so it stays visible once shown.
        	errorLayout.setVisibility(View.VISIBLE);
        	errorText.setText(result.getMessage().toString());
        }
	}
}
