/*
 * Full-screen startup screen that shows a stored poster image and then routes the user by network
 * state and a saved login flag. Online with a saved login, it logs in again through HttpSender on
 * a background thread. It then parses the returned ShopBossEntity and, on the UI thread, schedules
 * either a password-change task or the main task. Every other case schedules a delayed task, and a
 * failed login opens RegisterActivity_ and closes this screen.
 */
package com.app.cornerstore.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.app.cornerstore.R;
import com.app.cornerstore.helper.NetworkHelper;
import com.app.cornerstore.common.AppState;
import com.app.cornerstore.entity.ResultBean;
import com.app.cornerstore.entity.ShopBossEntity;
import com.app.cornerstore.util.HttpSender;
import com.app.cornerstore.util.PreferencesUtil;
import com.lidroid.xutils.bitmap.core.BitmapDecoder;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

@EActivity
public class PosterActivity extends BaseActivity{

    @ViewById(R.id.poster_poster)
    ImageView posterView;
    @Bean
    NetworkHelper networkState;

    private Handler handler = new Handler();
    /**
     * Set by autoLogin before remoteAutoLogin is called; remoteAutoLogin uses it without a check,
     * so that order is required.
     */
    private HttpSender httpClient;

    private void showPoster() {
        // The path is read from the "PosterImage" preferences under "ImageName", and the decoded
        // bitmap is set on posterView as returned.
        Bitmap bitmap = BitmapDecoder.decodeFile((String) PreferencesUtil.get(this, "PosterImage", "ImageName", ""));
        posterView.setImageBitmap(bitmap);
    }

    private void autoLogin(String username, String password) {
        httpClient = new HttpSender(this);
        // The device id is read on the calling thread and passed on as the deviceUUID form value.
        TelephonyManager telMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = telMgr.getDeviceId();

        remoteAutoLogin(username, password, deviceId);
    }

    @Background
    public void remoteAutoLogin(String username, String password, String deviceId) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("userName", username));
        params.add(new BasicNameValuePair("password", password));
        params.add(new BasicNameValuePair("deviceType", "1"));
        params.add(new BasicNameValuePair("deviceUUID", deviceId));
        // The request is synchronous, which is why this method runs under @Background.
        ResultBean result = httpClient.sendSyncHttpRequest(params, "https://api.example/CornerV2/Mobile/User/LoginIn.do");
        if (result.isSuccess()) {
            // The response message is parsed as JSON into ShopBossEntity, and parse receives it
            // together with the username that was sent.
            ShopBossEntity shopBossEntity = JSON.parseObject(result.getMessage().toString(), ShopBossEntity.class);
            parse(shopBossEntity, username);
        } else {
            startActivity(new Intent(PosterActivity.this, RegisterActivity_.class));
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
    @UiThread
    public void parse(ShopBossEntity shopBossEntity, String username) {
        // Both branches wait two seconds: a first login gets PosterForceChangePswdTask with the
        // username, and otherwise the entity is stored in AppState.shopBoss before PosterMainTask
        // runs.
        if (shopBossEntity.getIsFirstLogin() != null) {
            if (shopBossEntity.getIsFirstLogin()) {
                handler.postDelayed(new PosterForceChangePswdTask(this, username), 2 * 1000);
            }
            else {
                AppState.shopBoss = shopBossEntity;
                handler.postDelayed(new PosterMainTask(this), 2 * 1000);
            }
        }
    }

    private void checkLoginState() {
        // Four cases: online and logged in logs in again; online and not logged in runs
        // PosterHelloTask; offline and logged in runs PosterRegisterTask; offline and not logged
        // in runs PosterHelloFinishTask. The last three run after three seconds.
        boolean isLogin = (boolean) PreferencesUtil.get(this, "WhetherLogin", "isLogin", false);
        if (networkState.isConnected()) {
            if (isLogin) {
                String username = (String) PreferencesUtil.get(this, "UserInfo", "userName", "");
                String password = (String) PreferencesUtil.get(this, "UserInfo", "password", "");
                autoLogin(username, password);
            }
            else {
                handler.postDelayed(new PosterHelloTask(this), 3 * 1000);
            }
        }
        else {
            if (isLogin) {
                handler.postDelayed(new PosterRegisterTask(this), 3 * 1000);
            }
            else {
                handler.postDelayed(new PosterHelloFinishTask(this), 3 * 1000);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * Set the view to be full screen
         */
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentLayout(R.layout.activity_poster);

        /**
         * Show poster image
         */
        showPoster();

        /**
         * Check the app state
         * What to do if logged in
         * What to do if didn't log in
         */
        checkLoginState();

    }

}
