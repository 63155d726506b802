/*
 * Loads and shows the store owner's settings, tracks which verification images are still missing,
 * and handles logout and push-alias removal. remoteInfo fetches the settings in the background and
 * passes the parsed entity to uiInfo on the main thread. uiInfo fills the text views and stores
 * one flag per image. The complete-data click handler later reads those flags, so its extras only
 * reflect the server after uiInfo has run. Logout follows the same background-then-UI split
 * through remoteLogout and uiLogout.
 */
package com.app.cornerstore.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.app.cornerstore.R;
import com.app.cornerstore.activity.UploadPictureActivity_;
import com.app.cornerstore.common.AppState;
import com.app.cornerstore.entity.ResultBean;
import com.app.cornerstore.entity.SetInfoEntity;
import com.app.cornerstore.util.HttpSender;
import com.lidroid.xutils.http.RequestParams;
import com.umeng.message.PushAgent;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EBean
public class SetComponent {

	@RootContext
	Context context;
	@RootContext
	Activity activity;

	@ViewById(R.id.set_contact)
	TextView contactView;
	@ViewById(R.id.set_name)
	TextView nameView;
	@ViewById(R.id.set_address)
	TextView addressView;
	@ViewById(R.id.set_licenseNum)
	TextView licenseNumView;
	// 综合强度
	@ViewById(R.id.set_intensity)
	TextView intensityView;
	// 身份证正面
	@ViewById(R.id.set_idCard_front)
	TextView idCardFrontView;
	// 身份证反面
	@ViewById(R.id.set_idCard_back)
	TextView idCardBackView;
	// 营业执照
	@ViewById(R.id.set_license)
	TextView licenseView;
	@ViewById(R.id.complete_data)
	Button submitButton;

	/**
	 * Set from applyImageStatus, so each flag holds true when its image is missing or empty and
	 * false once it is uploaded; all three start false until uiInfo runs.
	 */
	private boolean idCardFrontUploaded = false;
	private boolean idCardBackUploaded = false;
	private boolean licenseUploaded = false;

	/**
	 * The response message is parsed as JSON into the settings entity; on a failed result nothing
	 * is posted and the views keep their earlier text.
	 */
	@Background
	public void remoteInfo(String uid, HttpSender httpSender) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("userId", uid);
		ResultBean result = httpSender.sendSyncHttpRequest(params, "http://www.server.example/CornerV2/Mobile/User/DBUserSettinginfo.do");
		if (ResultBean.isSuccess(result)) {
			SetInfoEntity setInfoEntity = JSON.parseObject(result.getMessage().toString(), SetInfoEntity.class);
			uiInfo(setInfoEntity);
		}
	}

	/**
	 * The result is forwarded whether or not the request succeeded; uiLogout decides what to do
	 * with it.
	 */
	@Background
	public void remoteLogout(String userId, String token, HttpSender httpSender) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("token", token);
		ResultBean result = httpSender.sendSyncHttpRequest(params, "https://www.server.example/CornerV2/Mobile/User/Logout.do");
		uiLogout(result);
	}

	/**
	 * Removes the user-name alias of type android and the group alias of type spGroupId. Any
	 * exception is logged, and if the first removal throws, the second is skipped.
	 */
	@Background
	public void removeAlias(String userName, String spGroupId) {
		try {
			PushAgent.getInstance(context).removeAlias(userName, "android");
			PushAgent.getInstance(context).removeAlias(spGroupId, "spGroupId");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Passes the three image flags as extras, then finishes this activity after starting the
	 * upload screen so it is not left behind on the back stack.
	 */
	@Click(R.id.complete_data)
	public void toCompleteData() {
		Intent intent = new Intent(context, UploadPictureActivity_.class);
		intent.putExtra("idcartUpPic", idCardFrontUploaded);
		intent.putExtra("idcartDownPic", idCardBackUploaded);
		intent.putExtra("businessLicensePic", licenseUploaded);
		context.startActivity(intent);
		activity.overridePendingTransition(R.anim.left_in, R.anim.right_out);
		activity.finish();
	}

	@UiThread
	public void uiInfo(SetInfoEntity setInfoEntity) {
		if (setInfoEntity.getContact() != null) {
			contactView.setText(setInfoEntity.getContact().toString());
		}
		if (setInfoEntity.getName()!=null) {
			nameView.setText(setInfoEntity.getName().toString());
		}
		if (setInfoEntity.getAddress()!=null) {
			addressView.setText(setInfoEntity.getAddress().toString());
		}
		if (setInfoEntity.getLicenseNum() != null) {
			licenseNumView.setText(setInfoEntity.getLicenseNum().toString());
		}

		// Only 0, 1 and 2 are mapped; any other level leaves the intensity text unchanged.
		switch (setInfoEntity.getIntensity()) {
		case 0:
			intensityView.setText(R.string.beginner);
			break;
		case 1:
			intensityView.setText(R.string.intermediate);
			break;
		case 2:
			intensityView.setText(R.string.essential);
			break;
		}

		// 身份证照片
		idCardFrontUploaded = applyImageStatus(setInfoEntity.getIdcarduppic(), idCardFrontView);
		idCardBackUploaded = applyImageStatus(setInfoEntity.getIdcarddownpic(), idCardBackView);
		// 营业执照
		licenseUploaded = applyImageStatus(setInfoEntity.getLicensepic(), licenseView);
		// The button is hidden only when every flag is false, meaning all three images have a
		// non-empty value; if any one is missing, it is shown.
		if (idCardFrontUploaded == false && idCardBackUploaded == false && licenseUploaded == false) {
			submitButton.setVisibility(View.GONE);
		} else {
			submitButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Returns true for a missing image: null or "" gives red text and the unuploaded label. Any
	 * other string, such as a picture path, gives the main colour, the uploaded label and false.
	 */
	private boolean applyImageStatus(String imageUrl, TextView textView) {
		boolean isUnuploaded = true;
		if (imageUrl != null) {
			if (imageUrl.equals("")) {
				textView.setTextColor(context.getResources().getColor(R.color.red));
				textView.setText(R.string.unuploaded);
			} else {
				textView.setTextColor(context.getResources().getColor(R.color.main_color));
				textView.setText(R.string.uploaded);
				isUnuploaded = false;
			}
		} else {
			textView.setTextColor(context.getResources().getColor(R.color.red));
			textView.setText(R.string.unuploaded);
		}
		return isUnuploaded;
	}

	/**
	 * Only a successful result clears both login flags; on failure the shared state is left as it
	 * was.
	 */
	@UiThread
	public void uiLogout(ResultBean result) {
		if (result.isSuccess()) {
			AppState.isLoggedIn = false;
			AppState.isStoreLoggedIn = false;
		}
	}

}
