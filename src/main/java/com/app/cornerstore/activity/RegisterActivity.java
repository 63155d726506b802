/*
 * Shows a phone-and-password registration form, checks the input and passes valid input to the
 * injected LoginHelper bean. On creation the layout is set, and when the stored login flag is true
 * both fields are filled in from saved preferences. Tapping register runs checkInput, which writes
 * at most one error message. If a check fails, the error layout is shown; otherwise the button
 * text changes and registration starts. The back control and the hardware back key both open
 * HelloActivity_ and finish this screen.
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
import com.app.cornerstore.component.LoginHelper;
import com.app.cornerstore.helper.NetworkHelper;
import com.app.cornerstore.customview.ClearEditText;
import com.app.cornerstore.util.PreferencesUtil;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.ViewById;

@EActivity
public class RegisterActivity extends BaseActivity {
	/**
	 * These stay empty unless the saved login flag is set and the preference holds a non-empty
	 * value, so onCreate otherwise puts "" into the fields.
	 */
	private String savedUserName = "";
	private String savedPassword = "";
	@Bean
	LoginHelper userService;
	@Bean
	NetworkHelper networkHelper;
	@ViewById(R.id.back_layout)
	FrameLayout backLayout;
	@ViewById(R.id.titletext)
	TextView titleView;
	@ViewById(R.id.phone_icon)
	ImageView phoneIcon;
	@ViewById(R.id.phone_input)
	ClearEditText phoneInput;
	@ViewById(R.id.password_icon)
	ImageView passwordIcon;
	@ViewById(R.id.password_input)
	ClearEditText passwordInput;
	@ViewById(R.id.error_layout)
	LinearLayout errorLayout;
	@ViewById(R.id.error)
	TextView errorText;
	@ViewById(R.id.register)
	Button registerButton;

	/**
	 * 验证手机号和密码
	 */
	private boolean checkInput(String phone, String password) {
		// The checks run in a fixed order and the first one that fails sets the message: empty
		// phone, trimmed phone under 11 characters, trimmed password of 1 to 5 characters, blank
		// password, then no network. Only a minimum phone length is checked, so 12 or more
		// characters pass.
		if (TextUtils.isEmpty(phone)) {
			errorText.setText(R.string.registerPhoneNull);
		} else if (org.apache.commons.lang3.StringUtils.trim(phone).length() < 11) {
			errorText.setText(R.string.registerPhoneError);
		} else if (org.apache.commons.lang3.StringUtils.trim(password).length() < 6&& org.apache.commons.lang3.StringUtils.trim(password).length() > 0) {
			errorText.setText(R.string.registerPasswordShort);
		} else if (TextUtils.isEmpty(org.apache.commons.lang3.StringUtils.trim(password))) {
			errorText.setText(R.string.registerPasswordNull);
		} else if(!networkHelper.isConnected())
			errorText.setText(R.string.registerNetError);
		 else
			return true;
		return false;
	}
	@Click(R.id.back_layout)
	public void back(){
		startActivity(new Intent(this,HelloActivity_.class));
		finish();
		// This is called after finish() so that the back animations replace the default exit
		// transition.
		overridePendingTransition(R.anim.backfadein, R.anim.backfadeout);
	}
	/**
	 * 页面修改name域时切换小图标
	 */
	@TextChange(R.id.phone_input)
	public void phoneChange() {
		// The active icon is set first and swapped back to the normal one only when the field is
		// empty, so any non-empty text keeps the active icon.
		phoneIcon.setImageResource(R.drawable.icon_name);
		if (phoneInput.getText().toString().equals("")) {
			phoneIcon.setImageResource(R.drawable.icon_name_normal);
		}
	}

	/**
	 * 页面修改pwd域时切换小图标
	 */
	@TextChange(R.id.password_input)
	public void passwordChange() {
		passwordIcon.setImageResource(R.drawable.icon_password);
		if (passwordInput.getText().toString().equals("")) {
			passwordIcon.setImageResource(R.drawable.icon_password_normal);
		}
	}

	/**
	 * 获取页面中的手机号和密码，检查输入，提交注册
	 */
	@Click(R.id.register)
	public void register() {
		final String phone = phoneInput.getText().toString();
		final String password = passwordInput.getText().toString();
		if (checkInput(phone, password)) {
			// Only input that passed every check reaches LoginHelper.register, and the button
			// label is switched before that call.
			registerButton.setText(R.string.registerButtonText);
			userService.register(phone,password);
		} else {
			errorLayout.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * 跳转到修改密码页面
	 */
	@Click(R.id.change)
	public void toChangePswd(){
		startActivity(new Intent(RegisterActivity.this, ChangePasswordActivity_.class));	
		overridePendingTransition(R.anim.changepswdfadein, R.anim.changepswdfadeout);
	}

	/**
	 * 绑定按回退键退出事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Repeated events from a held key are skipped, so one press opens HelloActivity_ once; the
		// event is still passed on to the superclass afterwards.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			startActivity(new Intent(this,HelloActivity_.class));
			finish();
			overridePendingTransition(R.anim.backfadein, R.anim.backfadeout);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// The views used below are bound by RegisterActivity_ when content is set, so they must
		// not be touched before this call.
		setContentLayout(R.layout.register_page);
		backLayout.setVisibility(View.VISIBLE);
		titleView.setText(R.string.registerTitle);
		if((Boolean) PreferencesUtil.get(getApplicationContext(), "WhetherLogin", "isLogin", false)){
			// Each saved value is read twice: once to test it against "" and once to store it.
			if (!"".equals(PreferencesUtil.get(getApplicationContext(), "UserInfo","userName", ""))) {
				savedUserName = (String) PreferencesUtil.get(getApplicationContext(),"UserInfo", "userName", "");
			}
			if (!"".equals(PreferencesUtil.get(getApplicationContext(), "UserInfo","password", ""))) {
				savedPassword = (String) PreferencesUtil.get(getApplicationContext(),"UserInfo", "password", "");
			}
			phoneInput.setText(savedUserName);
			passwordInput.setText(savedPassword);
		}
	}
}
