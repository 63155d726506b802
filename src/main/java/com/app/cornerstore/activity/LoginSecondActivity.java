/*
 * Second sign-up step. It collects the name, shop name, address and licence number, plus three
 * photos for the face, verso and business slots. A photo comes from the camera or the album
 * through PhotoSelectDialog, is re-saved through ImageUtils and uploaded on a background thread,
 * and the server's file name is then stored for its slot on the UI thread. A slot is 1 to 3 in
 * photoType, 100, 200 or 300 in what, and 0 to 2 as an index into loadingGifs and successMarks.
 * Submitting checks the text fields and two check boxes, then hands everything, with the salesman,
 * user id and referral extras, to CompleteDataService.
 */
package com.app.cornerstore.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ant.liao.GifView;
import com.app.cornerstore.R;
import com.app.cornerstore.component.CompleteDataService;
import com.app.cornerstore.helper.StringResources;
import com.app.cornerstore.helper.ToastHelper;
import com.app.cornerstore.customview.ClearEditText;
import com.app.cornerstore.dialog.PhotoSelectDialog;
import com.app.cornerstore.dialog.PhotoSelectListener;
import com.app.cornerstore.entity.FileNameEntity;
import com.app.cornerstore.entity.ResultBean;
import com.app.cornerstore.util.HttpSender;
import com.app.cornerstore.util.ImageUtils;
import com.lidroid.xutils.http.RequestParams;

import java.io.File;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.ViewsById;

@EActivity
public class LoginSecondActivity extends BaseActivity implements PhotoSelectListener {

	/**
	 * Extras filled from the starting intent and passed through unchanged to completeData.
	 */
	@Extra("salesman")
	String salesman;
	
	@Extra("userid")
	String userId;
	
	@Extra("recommendNum")
	String recommendNum;
	
	@Bean
	CompleteDataService completeService;
	@Bean
	ToastHelper toastHelper;
	@Bean
	StringResources messages;

	@ViewById(R.id.sacmLoginFrame)
	FrameLayout titleLayout;
	@ViewById(R.id.saemTitleText)
	TextView titleText;

	@ViewById(R.id.agreeCheck)
	CheckBox agreementCheck;
	@ViewById(R.id.radioGroup)
	RadioGroup radioGroup;
	@ViewById(R.id.aciwlNameText)
	ClearEditText nameInput;
	@ViewById(R.id.aciwlShopNameText)
	ClearEditText shopNameInput;
	@ViewById(R.id.aciwlShopAddressText)
	ClearEditText addressInput;
	@ViewById(R.id.aciwlLicenseText)
	ClearEditText licenseInput;
	@ViewById(R.id.aciwlConfirmCheck)
	CheckBox confirmCheck;
	@ViewById(R.id.aciwlAgreeCheck)
	CheckBox agreeCheck;
	@ViewById(R.id.aciwlFaceAddButn)
	ImageView faceButton;
	@ViewById(R.id.aciwlFaceImage)
	ImageView faceImage;

	@ViewById(R.id.aciwlVersoAddButn)
	ImageView versoButton;
	@ViewById(R.id.aciwlVersoImage)
	ImageView versoImage;
	@ViewById(R.id.aciwlBusinessAddButn)
	ImageView businessButton;
	@ViewById(R.id.aciwlBusinessImage)
	ImageView businessImage;
	/**
	 * List order follows the id order, so index 0, 1 and 2 are the face, verso and business slots;
	 * loadingGifs uses the same order.
	 */
	@ViewsById({ R.id.aciwlFaceSuccessImage, R.id.aciwlVersoSuccessImage, R.id.aciwlBusinessSuccessImage })
	List<ImageView> successMarks;
	@ViewsById({ R.id.aciwlFaceGif, R.id.aciwlVersoGif, R.id.aciwlBusinessGif })
	List<GifView> loadingGifs;
	
	private HttpSender httpHelper;
	private PhotoSelectDialog photoDialog;
	/**
	 * Server-side names from successful uploads. Each stays null until its upload succeeds and is
	 * reset to null when a later upload for that slot fails.
	 */
	private String faceFileName;
	private String businessFileName;
	private String versoFileName;
	/**
	 * Slot chosen by the last add button (1, 2 or 3), read when the dialog reports camera or
	 * album.
	 */
	private int photoType;
	/**
	 * Name of the file the camera was told to write. It is kept across recreation through
	 * onSaveInstanceState so the result can still find it.
	 */
	private String photoFileName;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_id_weizhi_login);
		httpHelper = new HttpSender(this);
		// titleLayout carries the back() click and is hidden here.
		titleLayout.setVisibility(View.GONE);
		titleText.setText(R.string.login_second_title);
		initPhotoDialog();
		showLoadingGifs();
		radioGroup.setOnCheckedChangeListener(new LoginSecondRadioChangeListener(this));
		// The camera app may run while this activity is destroyed, so the pending photo name is
		// read back on recreation.
		if (savedInstanceState != null) {
			photoFileName = savedInstanceState.getString("photoFileName");
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("photoFileName", photoFileName);
	}

	private void showLoadingGifs() {
		// Only sets the animation image; whether each gif shows is decided by the layout and later
		// by the upload handlers.
		for (int i = 0; i < loadingGifs.size(); i++) {
			loadingGifs.get(i).setGifImage(R.drawable.loading);
		}
	}

	@Click(R.id.sacmLoginFrame)
	public void back() {
		finish();
		overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes every key without calling super, so the back key does not close this screen.
		return true;
	}

	@Click(R.id.aciwlServiceText)
	public void toServiewContract() {
		startActivity(new Intent(this, BabyContractActivity_.class));
		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
	}

	@Click(R.id.aciwlFaceAddButn)
	public void addFacePhoto() {
		// Each add button only records its slot and opens the shared dialog; the choice comes back
		// through photo() or photoAlbum().
		photoType = 1;
		photoDialog.show();
	}

	@Click(R.id.aciwlVersoAddButn)
	public void addVersoPhoto() {
		photoType = 2;
		photoDialog.show();
	}

	@Click(R.id.aciwlBusinessAddButn)
	public void addBusinessPhoto() {
		photoType = 3;
		photoDialog.show();
	}

	private void capturePhoto(int what) {
		// Any exception ends the attempt without a message, and photoFileName may already hold the
		// new name.
		try {
			// Photos go to a fixed folder on external storage, created on first use.
			File path = new File(Environment.getExternalStorageDirectory(), "/dianbao");
			if (!path.exists()) {
				path.mkdirs();
			}
			// The time in milliseconds gives each capture a new name. It is stored before the
			// camera starts so handleCameraResult can rebuild the path.
			photoFileName = String.valueOf(System.currentTimeMillis()) + ".jpg";
			File file = new File(path, photoFileName);
			Uri outPutUri = Uri.fromFile(file);
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			intent.putExtra("orientation", 0);
			// EXTRA_OUTPUT makes the camera write the full image to this file instead of returning
			// a thumbnail in the result intent.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
			startActivityForResult(intent, what);
		} catch (Exception e) {
		}
	}

	private void initPhotoDialog() {
		photoDialog = new PhotoSelectDialog(this);
		Window window = photoDialog.getWindow();
		window.setWindowAnimations(R.style.loading_dialog_animstyle);
		WindowManager.LayoutParams wlp = window.getAttributes();
		wlp.x = 0;
		// The dialog fills the width and gets a y offset equal to the display height.
		wlp.y = getWindowManager().getDefaultDisplay().getHeight();
		wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
		wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		photoDialog.onWindowAttributesChanged(wlp);
		// 设置点击外围解散
		photoDialog.setCanceledOnTouchOutside(true);
		photoDialog.setPhotoSelect(this);
	}

	@Override
	public void photo() {
		// Capture writes to external storage, so without mounted media only the no-SD-card toast
		// shows.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			// The camera request codes are 100, 200 and 300, while the album codes are 400, 500
			// and 600. Any other photoType does nothing.
			switch (photoType) {
			case 1:
				capturePhoto(100);
				break;
			case 2:
				capturePhoto(200);
				break;
			case 3:
				capturePhoto(300);
				break;

			default:
				break;
			}
		} else {
			toastHelper.showToast(messages.noSdCardText);
		}
	}

	private void pickPhoto(int what) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_PICK);
		intent.setType("image/*");
		startActivityForResult(intent, what);
	}

	@Override
	public void photoAlbum() {
		switch (photoType) {
		case 1:
			pickPhoto(400);
			break;
		case 2:
			pickPhoto(500);
			break;
		case 3:
			pickPhoto(600);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is not read. A cancelled capture is stopped by the file check in
		// handleCameraResult, and a cancelled pick by the catch in handleAlbumResult. Album codes
		// map back to the same what values as the camera codes.
		if (requestCode == 100) { // 拍照
			handleCameraResult(faceImage, 100);
		} else if (requestCode == 200) {
			handleCameraResult(versoImage, 200);
		} else if (requestCode == 300) {
			handleCameraResult(businessImage, 300);
		} else if (requestCode == 400) { // 相集
			handleAlbumResult(data, faceImage, 100);
		} else if (requestCode == 500) {
			handleAlbumResult(data, versoImage, 200);
		} else if (requestCode == 600) {
			handleAlbumResult(data, businessImage, 300);
		}
	}

	private void handleCameraResult(ImageView imageView, int what) {
		// The path is rebuilt from photoFileName, so a missing file, as after a cancelled capture,
		// makes the method do nothing.
		File file = new File(Environment.getExternalStorageDirectory() + "/dianbao/" + photoFileName);
		if (file.exists()) {
			Bitmap bitmap = ImageUtils.getimage(file.getAbsolutePath());
			imageView.setImageBitmap(bitmap);
			// The bitmap is written out again under a time-based name, and that copy, not the
			// camera file, is uploaded.
			String fileUrl = ImageUtils.bitmapSaveToSd(bitmap, String.valueOf(System.currentTimeMillis()));
			// Marks the slot as uploading: its gif shows and any earlier success mark hides.
			switch (what) {
			case 100:
				loadingGifs.get(0).setVisibility(View.VISIBLE);
				successMarks.get(0).setVisibility(View.GONE);
				break;
			case 200:
				loadingGifs.get(1).setVisibility(View.VISIBLE);
				successMarks.get(1).setVisibility(View.GONE);
				break;
			case 300:
				loadingGifs.get(2).setVisibility(View.VISIBLE);
				successMarks.get(2).setVisibility(View.GONE);
				break;

			default:
				break;
			}
			uploadPhoto(fileUrl, what);
		}
	}

	private void handleAlbumResult(Intent data, ImageView imageView, int what) {
		try {

			// A null data from a cancelled pick or a failed query throws into the catch below. The
			// catch only prints the trace and leaves the slot's marks and file name as they were.
			Uri selectedImage = data.getData();
			String[] filePathColumn = { MediaStore.Images.Media.DATA };
			// Reads the file path from the media store's DATA column of the picked item.
			Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
			cursor.moveToFirst();
			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			String picturePath = cursor.getString(columnIndex);
			cursor.close();
			Bitmap bitmap = ImageUtils.getimage(picturePath);
			imageView.setImageBitmap(bitmap);
			switch (what) {
			case 100:
				loadingGifs.get(0).setVisibility(View.VISIBLE);
				successMarks.get(0).setVisibility(View.GONE);
				break;
			case 200:
				loadingGifs.get(1).setVisibility(View.VISIBLE);
				successMarks.get(1).setVisibility(View.GONE);
				break;
			case 300:
				loadingGifs.get(2).setVisibility(View.VISIBLE);
				successMarks.get(2).setVisibility(View.GONE);
				break;

			default:
				break;
			}

			String fileUrl = ImageUtils.bitmapSaveToSd(bitmap, String.valueOf(System.currentTimeMillis()));
			uploadPhoto(fileUrl, what);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Background
	public void uploadPhoto(String fileUrl, int what) {
		// Runs off the UI thread, so the blocking send is allowed, and the result goes to
		// uiUploadPhoto on the UI thread with the same slot code. The 120000 timeout is set on the
		// httpUtils held by the shared httpHelper before the call.
		httpHelper.httpUtils.configTimeout(120000);
		File file = new File(fileUrl);
		RequestParams params = new RequestParams();
		// The re-saved image goes as the multipart body field named picture.
		params.addBodyParameter("picture", file);
		uiUploadPhoto(httpHelper.sendSyncHttpRequest(params,
				"https://www.cornerstore.example/CornerV2/Mobile/FileUpload/upload.do?storeId=1"), what);
	}

	/**
	 * Sent unchanged as the amount argument of completeData.
	 */
	String defaultAmount = "500";

	@Click(R.id.aciwlNextButton)
	public void toLoginSeccess() {
		String nameStr = nameInput.getText().toString();
		String shopNameStr = shopNameInput.getText().toString();
		String shopAddressStr = addressInput.getText().toString();
		String licenseStr = licenseInput.getText().toString();

		// Photo file names are not checked, so any slot without a successful upload is sent as
		// null.
		if (validateInput(nameStr, shopNameStr, shopAddressStr, licenseStr)) {
			completeService.completeData(licenseStr, businessFileName, recommendNum, shopNameStr, nameStr, salesman,
					defaultAmount, shopAddressStr, versoFileName, faceFileName,userId, httpHelper);
		}
	}

	@UiThread
	public void uiUploadPhoto(ResultBean result, int what) {
		if (ResultBean.isSuccess(result)) {
			// The message is a JSON array of FileNameEntity, and only the first filename is kept
			// for the slot named by what.
			List<FileNameEntity> list = JSON.parseArray(result.getMessage().toString(), FileNameEntity.class);
			switch (what) {
			case 100:
				faceFileName = list.get(0).getFilename();
				successMarks.get(0).setVisibility(View.VISIBLE);
				loadingGifs.get(0).setVisibility(View.GONE);
				break;
			case 200:
				versoFileName = list.get(0).getFilename();
				successMarks.get(1).setVisibility(View.VISIBLE);
				loadingGifs.get(1).setVisibility(View.GONE);
				break;
			case 300:
				businessFileName = list.get(0).getFilename();
				successMarks.get(2).setVisibility(View.VISIBLE);
				loadingGifs.get(2).setVisibility(View.GONE);
				break;

			default:
				break;
			}
		} else {
			// The slot shows a picture that did not arrive, so its earlier file name is dropped.
			switch (what) {
			case 100:
				faceFileName = null;
				break;
			case 200:
				versoFileName = null;
				break;
			case 300:
				businessFileName = null;
				break;
			}
			// what / 100 - 1 maps 100, 200 and 300 to index 0, 1 and 2. The success mark was
			// already hidden when the upload started, so after a failure neither the gif nor the
			// mark shows.
			loadingGifs.get(what / 100 - 1).setVisibility(View.GONE);
			toastHelper.showToast("上传失败");
		}
	}

	private boolean validateInput(String name,String shopName,String address,String licenseNo){
		boolean isValid=false;
		// Checks run in this order and only the first failure is shown as a toast; radioGroup and
		// agreementCheck take no part.
		if (TextUtils.isEmpty(name)) {
			toastHelper.showToast("请输入姓名");
		} else if (TextUtils.isEmpty(shopName)) {
			toastHelper.showToast("请输入店铺名称");
		} else if (TextUtils.isEmpty(address)) {
			toastHelper.showToast("请输入店铺地址");
		} else if (TextUtils.isEmpty(licenseNo)) {
			toastHelper.showToast("请输入营业执照");
		} else if (!confirmCheck.isChecked()) {
			toastHelper.showToast( "请确认信息");
		} else if (!agreeCheck.isChecked()) {
			toastHelper.showToast(  "请同意示例商城服务合同");
		}else{
			isValid=true;
		}
		
		return isValid;
	}
}
