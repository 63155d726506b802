/*
 * Submits the store-opening details form on a background thread, then acts on the server's answer
 * on the UI thread. Optional fields are left out: licencePic, uploadcarddown and uploadcardup when
 * null, and salesman when null or empty. Every other field is always added, even if null. On
 * success ui opens LoginSuccessActivity_ with a slide transition and closes the current screen; on
 * failure it toasts the server message.
 */
package com.app.cornerstore.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.app.cornerstore.R;
import com.app.cornerstore.activity.LoginSuccessActivity_;
import com.app.cornerstore.entity.ResultBean;
import com.app.cornerstore.helper.ToastHelper;
import com.app.cornerstore.util.HttpSender;
import com.lidroid.xutils.http.RequestParams;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;

@EBean
public class CompleteDataService {
	
	/**
	 * The transition and finish() are called on this field, so the bean must be created from an
	 * Activity.
	 */
	@RootContext
	Activity activity;
	
	@RootContext
	Context context;
	
	@Bean
	ToastHelper toastHelper;
	@Background
    public void completeData(String licenceNum, String licencePic, String recommendNum, String registStoreName, String registStoreUserName, String salesman, String sendRegion, String storeAddress, 
    		String uploadcarddown, String uploadcardup, String userid, HttpSender httpSender){
    	RequestParams params = new RequestParams();
    	// Keys such as liscenceNum and liscenerPic are sent exactly as spelled, so renaming one
    	// changes what the server receives.
    	params.addBodyParameter("liscenceNum", licenceNum);

        // Only null is skipped, so an empty string is still sent.
        if(licencePic != null) {
        	params.addBodyParameter("liscenerPic", licencePic);
        }
        params.addBodyParameter("recommendNum", recommendNum);
        params.addBodyParameter("registStoreName", registStoreName);
        params.addBodyParameter("registStoreUserName", registStoreUserName);
        
        // TextUtils.isEmpty skips both null and "", unlike the null-only checks on the picture
        // fields.
        if(!TextUtils.isEmpty(salesman)){
        	params.addBodyParameter("salesman", salesman);
        }
        
        params.addBodyParameter("sendregion", sendRegion);
        params.addBodyParameter("storeAddress", storeAddress);
        
        if(uploadcarddown != null){
        	params.addBodyParameter("uploadcarddown", uploadcarddown);
        }
        if(uploadcardup != null){
        	params.addBodyParameter("uploadcardup", uploadcardup);
        }
        params.addBodyParameter("userid", userid);
        String url = "http://www.shop.example/CornerV2/Mobile/OpenStore/saveOpenStoreInfo.do";
        // This is a blocking call. ui is @UiThread, so the result is handed over to the UI thread.
        ResultBean result = httpSender.sendSyncHttpRequest(params, url);
        ui(result);
    }
	@UiThread
    public void ui(ResultBean result){
        // finish() after starting the next screen removes the form from the back stack. A failure
        // with a null message does nothing at all.
        if(result.isSuccess()) {
        	 Intent intent = new Intent(context, LoginSuccessActivity_.class);
             context.startActivity(intent);
             activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
             activity.finish();
	    } else if(result.getMessage() != null) {
	    	toastHelper.showToast(result.getMessage().toString());
	    }
    }
}
