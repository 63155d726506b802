/*
 * First step of sign-up by phone. The user enters a phone number, asks for a verification code,
 * and then submits phone, code and optional referral and salesman values. Each field's icon
 * switches to a selected version while it holds text. A failed check writes its reason into
 * hintText and shows errorLayout, while valid input goes to PhoneAuthService with the HttpSender
 * built in onCreate. The title frame leads back to the landing screen, and the hotline text opens
 * the dialer.
 */
package com.app.cornerstore.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.component.PhoneAuthService;
import com.app.cornerstore.helper.StringResources;
import com.app.cornerstore.customview.ClearEditText;
import com.app.cornerstore.util.HttpSender;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.ViewById;

@EActivity
public class LoginFirstActivity extends BaseActivity {

	@Bean
	PhoneAuthService phoneAuthService;
	@Bean
	StringResources messages;
	@ViewById(R.id.sacmLoginFrame)
	FrameLayout loginFrame;
	@ViewById(R.id.saemTitleText)
	TextView titleText;
	@ViewById(R.id.gifcmCallPhoneText)
	TextView callPhoneText;
	@ViewById(R.id.gifcmPhoneInput)
	ClearEditText phoneInput;
	@ViewById(R.id.gifcmCaptchaInput)
	ClearEditText captchaInput;
	@ViewById(R.id.gfcmRecommendInput)
	ClearEditText recommendInput;
	@ViewById(R.id.gfemSalesmanInput)
	ClearEditText salesmanInput;
	@ViewById(R.id.gifcmGetCodeButton)
	Button gainCodeButton;
	@ViewById(R.id.gifcmErrorLayout)
	LinearLayout errorLayout;
	@ViewById(R.id.gifcmHintText)
	TextView hintText;

	@ViewById(R.id.gifcmPhoneImage)
	ImageView phoneIcon;

	@ViewById(R.id.gifcmCaptchaImage)
	ImageView captchaIcon;
	@ViewById(R.id.gfemSalesmanImage)
	ImageView salesmanIcon;
	@ViewById(R.id.gfcmRecommendImage)
	ImageView recommendIcon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views are used right after this call, so setContentLayout must leave the layout attached
		// and the view fields bound.
		setContentLayout(R.layout.activity_login_first);

		titleText.setText(R.string.login_first_title);
		loginFrame.setVisibility(View.VISIBLE);
		highlightAgreement();
		// Created last, but clicks are only handled after onCreate returns, so both requests find
		// it set.
		httpHelper = new HttpSender(this);
	}

	private void highlightAgreement() {
		SpannableString spanableInfo = new SpannableString(messages.hotlineText);

		// Colours characters 12 through 23, with the end index exclusive. hotlineText must be at
		// least 24 characters long or setSpan throws.
		spanableInfo.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.CS_PointColor)), 12, 24,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 关键字高亮
		callPhoneText.setText(spanableInfo);
	}

	@Click(R.id.sacmLoginFrame)
	public void back() {
		// Starts a new landing screen instead of relying on the back stack, then closes this one.
		startActivity(new Intent(this, HelloActivity_.class));
		finish();
		overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
	}

	@Click(R.id.gifcmCallPhoneText)
	public void callPhone() {
		// ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
		// the user.
		startActivity(new Intent(Intent.ACTION_DIAL, Uri
				.parse("tel:4005550100")));
	}

	@TextChange(R.id.gifcmPhoneInput)
	public void phoneChange() {
		// Sets the selected icon first and reverts to the plain one when the field is empty, so
		// the icon tracks whether there is any text; the other three watchers follow the same
		// pattern.
		phoneIcon.setImageResource(R.drawable.accounts_selected_icon);
		if (phoneInput.getText().toString().equals("")) {
			phoneIcon.setImageResource(R.drawable.accounts_icon);
		}

	}

	@TextChange(R.id.gifcmCaptchaInput)
	public void captchaChange() {
		captchaIcon.setImageResource(R.drawable.authcode_selected_icon);
		if (captchaInput.getText().toString().equals("")) {
			captchaIcon.setImageResource(R.drawable.authcode_icon);
		}
	}
	@TextChange(R.id.gfemSalesmanInput)
	public void salesmanChange() {
		salesmanIcon.setImageResource(R.drawable.icon_code_clicked);
		if (salesmanInput.getText().toString().equals("")) {
			salesmanIcon.setImageResource(R.drawable.icon_code);
		}
	}
	@TextChange(R.id.gfcmRecommendInput)
	public void recommenChange() {
		recommendIcon.setImageResource(R.drawable.icon_recommend_clicked);
		if (recommendInput.getText().toString().equals("")) {
			recommendIcon.setImageResource(R.drawable.icon_recommend);
		}
	}

	/**
	 * Built in onCreate and passed to both remote calls.
	 */
	private HttpSender httpHelper;

	@Click(R.id.gifcmGetCodeButton)
	public void gainAuthCode() {
		String phoneStr = phoneInput.getText().toString();

		// On failure checkNoteAuth has already put the reason into hintText, so only the error row
		// is shown here.
		if (checkNoteAuth(phoneStr)) {
			phoneAuthService.remoteNoteAuth(phoneStr, httpHelper);
			// The timer starts once remoteNoteAuth returns, with no check of its outcome; its
			// arguments are 120000 and 1000.
			new AuthCodeCountDownTimer(this, 120000, 1000).start();
		} else {
			errorLayout.setVisibility(View.VISIBLE);
		}
	}

	@Click(R.id.gifcmNextButton)
	public void toNext() {
		String phoneStr = phoneInput.getText().toString();
		String captchaInfo = captchaInput.getText().toString();
		
		// The referral number is sent without any check.
		String recommendNum = recommendInput.getText().toString();
		String salesman = salesmanInput.getText().toString();
		if (checkPhoneAuth(phoneStr, captchaInfo,salesman)) {
			phoneAuthService.remetePhoneAuth(phoneStr, captchaInfo, recommendNum, salesman, httpHelper);
		} else {
			errorLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 验证输入的通信息是否可用
	 * 
	 * @param phoneStr
	 */
	public boolean checkNoteAuth(String phoneStr) {
		boolean authReult = false;
		// An empty value gives note_empty. Fewer than 11 characters in the org.apache.commons.lang3.StringUtils.trim result
		// gives note_format_error, so 10 is rejected while 11 or 12 pass. There is no upper limit
		// and no digit check.
		if (TextUtils.isEmpty(phoneStr)) {
			hintText.setText(R.string.note_empty);
		} else if (org.apache.commons.lang3.StringUtils.trim(phoneStr).length() < 11) {
			hintText.setText(R.string.note_format_error);
		} else {
			authReult = true;
		}
		return authReult;
	}

	/**
	 * 验证输入的通信息是否可用
	 * 
	 * @param phoneStr
	 * @param code
	 * @param salesman
	 */
	public boolean checkPhoneAuth(String phoneStr, String code,String salesman) {
		boolean authReult = false;
		// Unlike checkNoteAuth, an empty phone gets note_format_error here. The checks run in
		// order and the first failure sets the hint. For example, 11 spaces pass isEmpty but trim
		// to length 0 and fail the length check.
		if (TextUtils.isEmpty(phoneStr)) {
			hintText.setText(R.string.note_format_error);
		} else if (org.apache.commons.lang3.StringUtils.trim(phoneStr).length() < 11) {
			hintText.setText(R.string.note_format_error);
		} else if (TextUtils.isEmpty(code)) {
			// The code is only checked for emptiness, so a code made of spaces passes.
			hintText.setText(R.string.authcode_empty);
		} 
		else if (!TextUtils.isEmpty(salesman) && org.apache.commons.lang3.StringUtils.trim(salesman).length() < 11) {
			hintText.setText(R.string.note_format_error);
		} else {
			authReult = true;
		}
		return authReult;
	}
}
