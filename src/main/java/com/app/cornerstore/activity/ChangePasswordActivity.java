/*
 * Password-reset screen: the user enters an 11-digit phone number, requests a verification code,
 * then types a new password twice and submits. Text-change handlers switch each field's icon
 * between normal and pressed depending on whether the field is empty. Submitting checks
 * connectivity and runs checkPassword, which writes the first failing rule into errorText and
 * leaves the caller to show errorLayout. It then grades the password by length and passes
 * everything to UserService with the HttpSender made in onCreate.
 */
package com.app.cornerstore.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.helper.KeyboardHelper;
import com.app.cornerstore.helper.NetworkHelper;
import com.app.cornerstore.helper.StringResources;
import com.app.cornerstore.helper.ToastHelper;
import com.app.cornerstore.component.UserService;
import com.app.cornerstore.customview.ClearEditText;
import com.app.cornerstore.util.HttpSender;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang3.StringUtils;

@EActivity
public class ChangePasswordActivity extends BaseActivity {

	@Bean
	StringResources messages;

	@Bean
	KeyboardHelper keyboardUtil;

	@Bean
	ToastHelper toastHelper;

	@ViewById(R.id.ed_phone)
	ClearEditText phoneEdit;// 电话号码

	@ViewById(R.id.ed_captcha)
	ClearEditText captchaEdit;// 验证码

	@ViewById(R.id.ed_salesman)
	ClearEditText newPasswordEdit;// 设置密码

	@ViewById(R.id.ed_recommend)
	ClearEditText verifyPasswordEdit;// 确定密码

	@ViewById(R.id.iv_phone)
	ImageView phoneIcon;// 电话号码图标

	@ViewById(R.id.iv_captcha)
	ImageView captchaIcon;// 验证码图标

	@ViewById(R.id.iv_salesman)
	ImageView newPasswordIcon;// 密码图标

	@ViewById(R.id.iv_recommend)
	ImageView verifyPasswordIcon;// 密码图标

	@ViewById(R.id.btn_captcha)
	Button gainAuthButton;// 获取验证码按钮

	@ViewById(R.id.layout_error)
	LinearLayout errorLayout;// 错误提示

	@ViewById(R.id.tv_error)
	TextView errorText;// 错误提示

	@ViewById(R.id.tv_title)
	TextView titleView;
	
	@Bean
	NetworkHelper networkChecker;
	
	private HttpSender httpHelper;
	/**
	 * Set just before submit: 0 below 8 characters, 1 for 8 to 10, 2 for 11 or more.
	 */
	private int passwordStrength; // 密码强度0级 1级 2级

    @Bean
    UserService userService;

	/**
	 * 返回上一界面
	 */
	@Click(R.id.ibtn_back)
	public void back() {
		keyboardUtil.dissmissKeyboard(titleView);
		finish();
		overridePendingTransition(R.anim.activity_right_in,
				R.anim.activity_right_out);
	}

	/**
	 * 验证码不为空时显示选中图标
	 */
	@TextChange(R.id.ed_captcha)
	public void captchaChange() {
		// Sets the pressed icon first and reverts it when the field is empty, so the icon follows
		// every edit.
		captchaIcon
				.setImageResource(R.drawable.public_btn_login_captcha_pressed);
		// 当验证码为空时
		if (captchaEdit.getText().toString().equals("")) {
			captchaIcon
					.setImageResource(R.drawable.public_btn_login_captcha_normal);
		}
	}

	/**
	 * 提交修改密码事件
	 */
	@Click(R.id.btn_next)
	public void changePassword() {
		String phone = phoneEdit.getText().toString();
		String authCode = captchaEdit.getText().toString();
		String firstPass = newPasswordEdit.getText().toString();
		String secondPass = verifyPasswordEdit.getText().toString();

		// With no network only a toast is shown, and validation does not run.
		if(networkChecker.isConnected()){
			if (checkPassword(phone, authCode, firstPass, secondPass)) {
				// Example: "abc12345" has 8 characters, so it skips the first branch, is under 11,
				// and gets strength 1.
				if (firstPass.length() < 8) {
					passwordStrength = 0;
				} else {
					if (firstPass.length() < 11) {
						passwordStrength = 1;
					} else {
						passwordStrength = 2;
					}
				}
				// 从服务器更新密码
				userService.submitPaswd(authCode, phone, firstPass, secondPass,String.valueOf(passwordStrength), httpHelper);
			} else {
				// checkPassword has already set the message; this line only reveals it.
				errorLayout.setVisibility(View.VISIBLE);
			}
		}else{
			toastHelper.showToast(messages.noNetworkText);
		}
	}

	/**
	 * 核查输入的电话号码
	 */
	public boolean checkNoteAuth(String phone) {
		// The empty check is on the raw text, so "   " passes it and then fails the trimmed
		// 11-character check with the second message.
		if (TextUtils.isEmpty(phone)) { // 输入的参数为空
			errorText.setText(R.string.tip_check_phone);
			return false;
		} else {
			if (StringUtils.trim(phone).length() != 11) {
				errorText.setText(R.string.tip_check_phone_correct);
				return false;
			}
		}
		return true;
	}

	/**
	 * 核查输入密码
	 */
	public boolean checkPassword(String phone, String captcha,
			String firstPass, String secondPass) {
		// Rules are checked in order and only the first failure is reported: phone present, phone
		// 11 characters after trimming, code present, password present, password at least 6
		// characters after trimming, confirmation present, both passwords identical.
		if (TextUtils.isEmpty(StringUtils.trim(phone))) {
			errorText.setText(R.string.tip_check_phone);
			return false;
		} else if (StringUtils.trim(phone).length() != 11) {
			errorText.setText(R.string.tip_check_phone_correct);
			return false;
		} else {
			if (TextUtils.isEmpty(captcha)) {
				errorText.setText(R.string.tip_check_captcha);
				return false;
			} else {
				if (TextUtils.isEmpty(firstPass)) {
					errorText.setText(R.string.tip_check_pass);
					return false;
				} else if (StringUtils.trim(firstPass).length() < 6) {
					errorText.setText(R.string.tip_check_pass_length);
					return false;
				} else {
					if (TextUtils.isEmpty(secondPass)) {
						errorText.setText(R.string.tip_check_recommend);
						return false;
					} else {
						// Compared untrimmed and case-sensitive, so "abc123" and "abc123 " count
						// as different.
						if (!firstPass.equals(secondPass)) {
							errorText.setText(R.string.tip_check_pass_not_equal);
							return false;
						} else {
							return true;
						}
					}
				}
			}
		}
	}

	/**
	 * 发送验证码
	 */
	@Click(R.id.btn_captcha)
	public void gainAuthCode() {
		String phone = phoneEdit.getText().toString();
		// 如果电话号码有效
		if (checkNoteAuth(phone)) {
			userService.remoteNoteAuth(phone, httpHelper);
		} else {
			errorLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 确认密码不为空时显示选中图标
	 */
	@TextChange(R.id.ed_recommend)
	public void recommenChange() {
		verifyPasswordIcon
				.setImageResource(R.drawable.public_btn_login_password_pressed);
		// 当确认密码为空时
		if (verifyPasswordEdit.getText().toString().equals("")) {
			verifyPasswordIcon
					.setImageResource(R.drawable.public_btn_login_password_normal);
		}
	}

	/**
	 * 密码不为空时显示选中图标
	 */
	@TextChange(R.id.ed_salesman)
	public void salesmanChange() {
		newPasswordIcon
				.setImageResource(R.drawable.public_btn_login_password_pressed);
		// 当第一次密码为空时
		if (newPasswordEdit.getText().toString().equals("")) {
			newPasswordIcon
					.setImageResource(R.drawable.public_btn_login_password_normal);
		}
	}

	/**
	 * 电话号码不为空时显示选中图标
	 */
	@TextChange(R.id.ed_phone)
	public void phoneChange() {
		phoneIcon.setImageResource(R.drawable.public_btn_login_phone_pressed);
		// 当手机号为空时
		if (phoneEdit.getText().toString().equals("")) {
			phoneIcon.setImageResource(R.drawable.public_btn_login_phone_normal);
		}
	}

	/**
	 * 初始化界面
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Views are bound during this call, so titleView and the edit fields are null before it.
        setContentLayout(R.layout.activity_change_password);
		
		// Created after the layout is set; both remote calls pass this instance to UserService, so
		// they need onCreate to have run.
		httpHelper = new HttpSender(this);
		titleView.setText(R.string.btn_title_change_psd);
	}
}
