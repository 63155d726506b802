/*
 * Makes a user set a new password. Two fields are checked locally, a strength level is derived
 * from the password length, and the change is sent to the server. A submit click runs
 * attemptSubmit, which checks the network and validateInput and then calls remoteProceChangePswd;
 * the subclass runs that on a background thread and posts its result to uiProceChangePswd on the
 * main thread. On success the stored password is blanked and RegisterActivity_ opens. Key presses
 * are swallowed and the back area is hidden, keeping the user on this screen.
 */
package com.app.cornerstore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.helper.KeyboardHelper;
import com.app.cornerstore.helper.NetworkHelper;
import com.app.cornerstore.helper.StringResources;
import com.app.cornerstore.helper.ToastHelper;
import com.app.cornerstore.customview.ClearEditText;
import com.app.cornerstore.entity.ResultBean;
import com.app.cornerstore.util.HttpSender;
import com.app.cornerstore.util.PreferencesUtil;
import com.lidroid.xutils.http.RequestParams;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity
public class ForceChangePswdActivity extends BaseActivity {

    /**
     * Holds 0, 1 or 2 and is recomputed just before each request in attemptSubmit.
     */
    private int strength;
    /**
     * Created in onCreate; the background request uses it, so it must exist before any submit.
     */
    private HttpSender requestHelper;
    @Extra("mobile")
    String mobile;
    @ViewById(R.id.title)
    TextView titleView;
    @Bean
    StringResources messages;
    @Bean
    ToastHelper toastHelper;
    @ViewById(R.id.pswd)
    ClearEditText passwordEdit;
    @ViewById(R.id.confrim)
    ClearEditText verifyPasswordEdit;
    @ViewById(R.id.back_icon)
    ImageView backIcon;
    @ViewById(R.id.pswd_icon)
    ImageView passwordIcon;
    @ViewById(R.id.confirm_icon)
    ImageView confirmIcon;
    @ViewById(R.id.action_button)
    Button actionButton;
    @ViewById(R.id.error_lay)
    LinearLayout errorLayout;
    @ViewById(R.id.error_msg)
    TextView errorText;
    @Bean
    NetworkHelper networkHelper;
    @ViewById(R.id.back)
    FrameLayout backLayout;
    @Bean
    KeyboardHelper keyboardHelper;

    /**
     * Shows the active icon on every text change and falls back to the default icon once the field
     * is empty.
     */
    @TextChange(R.id.pswd)
    public void salesmanChange() {
        passwordIcon.setImageResource(R.drawable.password_click_bg);
        if (passwordEdit.getText().toString().equals(""))
            passwordIcon.setImageResource(R.drawable.password_default_bg);
    }

    /**
     * Same icon rule, applied to the confirmation field.
     */
    @TextChange(R.id.confrim)
    public void recommenChange() {
        confirmIcon.setImageResource(R.drawable.password_click_bg);
        if (verifyPasswordEdit.getText().toString().equals(""))
            confirmIcon.setImageResource(R.drawable.password_default_bg);
    }

    @Click(R.id.submit)
    public void submitNewPswd() {
        attemptSubmit();
    }

    /**
     * Returning true for every key keeps the platform from acting on any of them, back included.
     * The subclass still calls onBackPressed for back on platforms before API 5 before reaching
     * here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }

    /**
     * With no network only a toast shows. When validation fails, validateInput has already written
     * the message, so only the error row is made visible here. Input that passes is sent
     * untrimmed.
     */
    private void attemptSubmit() {
        String password = passwordEdit.getText().toString();
        String verifyPassword = verifyPasswordEdit.getText().toString();
        if (networkHelper.isConnected()) {
            boolean valid = validateInput(mobile, password, verifyPassword);
            if (valid) {
                // Strength level derived from the password length
                if(password.length()<8){
                    strength=0;
                }else if(password.length()<11){
                    strength=1;
                }else{
                    strength=2;
                }
                remoteProceChangePswd(mobile, password, verifyPassword, String.valueOf(strength));
            } else {
                errorLayout.setVisibility(View.VISIBLE);
            }
        } else {
            toastHelper.showToast(messages.noNetworkText);
        }
    }

    /**
     * Checks in order and stops at the first failure, writing its message to errorText: empty
     * password, fewer than 6 characters after trimming, empty confirmation, then a mismatch. For
     * example "  abc  " is not empty but trims to 3 characters, so it fails the length check.
     */
    private boolean validateInput(String mobile, String password,
            String verifyPassword) {
        boolean success = false;
        if (TextUtils.isEmpty(password)) {
            errorText.setText(R.string.new_pasw_txt);
        } else if (org.apache.commons.lang3.StringUtils.trim(password).length() < 6) {
            errorText.setText(R.string.error_newpaswd_txt);
        } else if (TextUtils.isEmpty(verifyPassword)) {
            errorText.setText(R.string.affrim_paswd_txt);
        } else if (!password.equals(verifyPassword)) {
            errorText.setText(R.string.buyizhi_txt);
        } else {
            success = true;
        }
        return success;
    }

    /**
     * The subclass runs this off the main thread. It blocks on sendSyncHttpRequest, then passes
     * the result to uiProceChangePswd, which the subclass posts to the main thread. The strength
     * travels under the body name intensity.
     */
    @Background
    public void remoteProceChangePswd(String mobile, String password,
            String verifyPassword, String strength) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("password", password);
        params.addBodyParameter("verifyPassword", verifyPassword);
        params.addBodyParameter("intensity", strength);
        ResultBean result = requestHelper.sendSyncHttpRequest(params,
                "https://www.shop.example/CornerV2/Mobile/User/firstTimeLoginchangePwd.do");
        uiProceChangePswd(result);
    }

    /**
     * On success this blanks the password key of the UserInfo preferences, shows a centred toast,
     * opens RegisterActivity_ and finishes with the backward slide. On failure the server message
     * is shown as a toast when it is present, and the error row is left untouched.
     */
    @UiThread
    public void uiProceChangePswd(ResultBean result) {
        if (result.isSuccess()) {
            PreferencesUtil.put(getApplicationContext(),
                    "UserInfo",
                    "password", "");
            toastHelper.showCenterToast(messages.passwordChangedText);
            Intent intent = new Intent(this, RegisterActivity_.class);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.slide_in_from_left,
                    R.anim.slide_out_from_right);
        } else {
            if (result.getMessage() != null)
                toastHelper.showToast(result.getMessage().toString());
        }

    }

    /**
     * The back area is hidden so the header offers no way out. requestHelper is created here,
     * after the layout, before any submit can run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_forcechange_pswd);
        requestHelper = new HttpSender(this);
        titleView.setText(R.string.alter_password_txt);
        backLayout.setVisibility(View.GONE);
    }
}
