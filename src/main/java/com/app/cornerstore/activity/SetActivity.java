/*
 * Settings screen. It shows the app version, loads user info when opened, and offers an update
 * check, a support dial, an about page and password change. Logout clears the shared shopBoss,
 * drops the local cart table, clears the stored login preferences, notifies the server, and then
 * opens registration.
 */
package com.app.cornerstore.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.component.AppVersionUpdater;
import com.app.cornerstore.component.SetComponent;
import com.app.cornerstore.common.AppState;
import com.app.cornerstore.entity.ShopCartEntity;
import com.app.cornerstore.util.HttpSender;
import com.app.cornerstore.util.NetworkUtils;
import com.app.cornerstore.util.PreferencesUtil;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity
public class SetActivity extends BaseActivity {
    @Bean
    AppVersionUpdater versionService;
    @Bean
    SetComponent userService;
    @ViewById(R.id.title)
    TextView titleView;
    @ViewById(R.id.version)
    TextView versionView;
    @Extra("userid")
    String userId;
    @Extra("spGroupId")
    int spGroupId;
    @Extra("areaid")
    String areaId;
    private Context context;
    private HttpSender httpClient;
    /**
     * Stays "" unless onCreate finds a token on AppState.shopBoss.
     */
    private String token = "";
    private DbUtils dbUtils;

    @Click(R.id.back_btn)
    public void back() {
        finish();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    @Click(R.id.to_update)
    public void handUpdate() {
        versionService.checkVersion(httpClient);
    }

    @Click(R.id.to_kefu)
    public void kefu() {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4005550123"));
        startActivity(intent);
    }

    @Click(R.id.logout)
    public void logout() {
        AppState.shopBoss = null;
        dbUtils = DbUtils.create(context, "ShopCart");
        try {
            // A failed drop is only logged, so logout carries on.
            dbUtils.dropTable(ShopCartEntity.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        // The user name has to be read here, before PreferencesUtil.clear wipes "UserInfo" on the
        // next line.
        userService.removeAlias((String) PreferencesUtil.get(context, "UserInfo",
                "userName", ""), String.valueOf(spGroupId));       // 解除别名
        PreferencesUtil.clear("UserInfo", context);
        PreferencesUtil.put(context, "WhetherLogin", "isLogin", false);
        // Uses the token captured in onCreate, so it is still available after shopBoss is set
        // to null above.
        userService.remoteLogout(userId, token, httpClient);

        Intent intent = new Intent(context, RegisterActivity_.class);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.act_set);
        context = this;
        httpClient = new HttpSender(this);
        titleView.setText(R.string.title_activity_more);
        // AppState.shopBoss must be non-null here, because getToken is called on it directly.
        if (AppState.shopBoss.getToken() != null) {
            token = AppState.shopBoss.getToken().toString();
        }
        userService.remoteInfo(userId, httpClient);
        // A version name of 2.1, for example, shows as "V2.1".
        versionView.setText("V" + NetworkUtils.getAppVersionName(context));
    }

    @Click(R.id.aboutus)
    public void toAboutUs() {
        startActivity(new Intent(SetActivity.this, AboutBabyActivity_.class));
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Click(R.id.to_change_passwd)
    public void toChangePaswd() {
        startActivity(new Intent(SetActivity.this, ChangePasswordActivity_.class));
        // This screen closes after starting the password screen, so going back from there does not
        // return here.
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
}
