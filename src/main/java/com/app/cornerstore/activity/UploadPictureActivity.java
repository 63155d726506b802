/*
 * Lets the user add up to three pictures (face, verso and business), each taken with the camera or
 * picked from the album, and then submit them. Intent extras choose which of the three rows are
 * shown. Tapping a row's add button records photoType and opens the choice dialog, whose callbacks
 * start the camera or the picker with a request code. onActivityResult maps that code to a row,
 * shows the image and uploads a saved copy in the background. A successful upload stores the
 * returned server file name, and submitPicPath later sends those names together with the store id.
 */
package com.app.cornerstore.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.ImageColumns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ant.liao.GifView;
import com.app.cornerstore.R;
import com.app.cornerstore.common.AppState;
import com.app.cornerstore.dialog.PhotoSelectDialog;
import com.app.cornerstore.dialog.PhotoSelectListener;
import com.app.cornerstore.entity.FileNameEntity;
import com.app.cornerstore.entity.ResultBean;
import com.app.cornerstore.helper.StringResources;
import com.app.cornerstore.helper.ToastHelper;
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

/**
 * 完善资料，上传图片
 */
@EActivity
public class UploadPictureActivity extends BaseActivity implements
		PhotoSelectListener {

	@ViewById(R.id.base_title)
	TextView titleView;
	@ViewById(R.id.upload_bottom)
	LinearLayout bottomLayout;
	@ViewById(R.id.btn_submit)
	Button submitButton;
	@ViewById(R.id.btn_face_photo)
	ImageView addFaceButton;
	@ViewById(R.id.img_face_photo)
	ImageView facePhotoView;
	@ViewById(R.id.btn_verso_photo)
	ImageView addVersoButton;
	@ViewById(R.id.img_verso_photo)
	ImageView versoPhotoView;
	@ViewById(R.id.btn_business_photo)
	ImageView addBusinessButton;
	@ViewById(R.id.img_business_photo)
	ImageView businessPhotoView;

	/**
	 * The three view lists share one index order: 0 face, 1 verso, 2 business. This matches the
	 * photoRows order, the upload codes 100, 200 and 300, and photoType values 1, 2 and 3.
	 */
	@ViewsById({ R.id.img_face_ok, R.id.img_verso_ok, R.id.img_business_ok })
	List<ImageView> uploadedMarks;

	@ViewsById({ R.id.gv_face, R.id.gv_verso, R.id.gv_business })
	List<GifView> loadingGifs;

	@ViewsById({ R.id.llayout_face, R.id.llayout_verso, R.id.llayout_business })
	List<LinearLayout> photoRows;

	/**
	 * These extras are read once, in updateRowVisibility. A false value hides that row from the
	 * start, and a hidden row counts as done when uiPicPath checks whether all rows are gone.
	 */
	@Extra("idcartUpPic")
	boolean idCardUpPic;

	@Extra("idcartDownPic")
	boolean idCardDownPic;

	@Extra("businessLicensePic")
	boolean businessLicensePic;

	@Bean
	StringResources messages;
	// 选择图片dialog
	private PhotoSelectDialog photoDialog;
	// 拍照的文件名称
	private String cameraFileName;

	/**
	 * Records which row the dialog is open for: 1 face, 2 verso, 3 business. The add buttons set
	 * it before showing the dialog. If it is still 0, the dialog callbacks start nothing.
	 */
	private int photoType;

	private Context context;

	// 保存路径
	private String cardUpPath;
	/**
	 * Each path holds the server file name from a successful upload of its row. It is null before
	 * any upload and is reset to null after a failed one. submitPicPath sends only the paths that
	 * are not null.
	 */
	private String cardDownPath;
	private String licensePath;
	/**
	 * Stays empty when AppState has no store, and is still sent as storeid in that case.
	 */
	private String storeId = "";

	@Bean
	ToastHelper toastHelper;

	// 提交网络请求
	private HttpSender httpHelper;

	/**
	 * 初始化选择图片的提示Dialog
	 */
	private void initPhotoDialog() {
		photoDialog = new PhotoSelectDialog(UploadPictureActivity.this);
		Window window = photoDialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		// 获得窗口属性
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		// Setting y to the full display height pushes the dialog down to the bottom edge of the
		// screen.
		wl.y = getWindowManager().getDefaultDisplay().getHeight();
		// 设置窗口的宽度为屏幕宽度
		wl.width = WindowManager.LayoutParams.MATCH_PARENT;
		// 设置窗口高度为包裹内容
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// 更新属性
		photoDialog.onWindowAttributesChanged(wl);// 更新属性，立即生效
		photoDialog.setCanceledOnTouchOutside(true);// 点击窗口外部时取消
		// The dialog reports the user's choice back through photo() and photoAlbum() on this
		// activity.
		photoDialog.setPhotoSelect(this);
	}

	/**
	 * 调用相机方法
	 */
	private void openCamera(int requstCode) {
		try {
			// 这里将时间作为不同照片的名称
			File dir = new File(Environment.getExternalStorageDirectory(),
					"/dianbao");
			if (!dir.exists())
				dir.mkdirs();
			// The name is kept in a field because the camera app writes the file itself.
			// handleCameraResult rebuilds the same path from this name, and onSaveInstanceState
			// keeps it if the activity is recreated while the camera is open.
			cameraFileName = String
					.valueOf(System.currentTimeMillis()) + ".jpg";
			Uri imageUri = Uri.fromFile(new File(dir, cameraFileName));
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(ImageColumns.ORIENTATION, 0);
			// EXTRA_OUTPUT makes the camera write the full picture to this file instead of
			// returning a thumbnail in the result intent.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
			startActivityForResult(intent, requstCode);
		} catch (Exception e) {
		}
	}

	/**
	 * 处理相册选择回调结果
	 */
	private void handleAlbumResult(Intent data, ImageView showView,
			int uploadPhotoCode) {
		try {
			// If data is null, this line throws and the catch below ends the method, so nothing is
			// shown or uploaded.
			Uri uri = data.getData();
			ContentResolver cr = this.getContentResolver();
			String[] proj = { MediaStore.Images.Media.DATA };
			// Looks up the picture's file path in the DATA column of the returned content Uri.
			Cursor cursor = cr.query(uri, proj, null, null, null);
			cursor.moveToFirst();
			int column_index = cursor
					.getColumnIndex(MediaStore.Images.Media.DATA);
			String img_path = cursor.getString(column_index);
			cursor.close();
			Bitmap bitmap = ImageUtils.getimage(img_path);
			showView.setImageBitmap(bitmap);
			switch (uploadPhotoCode) {
			case 100:
				loadingGifs.get(0).setVisibility(View.VISIBLE);
				uploadedMarks.get(0).setVisibility(View.GONE);
				break;
			case 200:
				loadingGifs.get(1).setVisibility(View.VISIBLE);
				uploadedMarks.get(1).setVisibility(View.GONE);
				break;
			case 300:
				loadingGifs.get(2).setVisibility(View.VISIBLE);
				uploadedMarks.get(2).setVisibility(View.GONE);
				break;
			}
			// The bitmap is written to a new file named after the current time, and that copy is
			// uploaded, not the album original.
			uploadPhoto(ImageUtils.bitmapSaveToSd(bitmap, System
					.currentTimeMillis() + ""), uploadPhotoCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 处理拍照回调
	 */
	private void handleCameraResult(ImageView showView, int uploadPhotoCode) {
		// Uses the name saved by openCamera. If the camera wrote no file there, for example after
		// a cancel, nothing is shown or uploaded.
		File file = new File(Environment.getExternalStorageDirectory()
				+ "/dianbao/" + cameraFileName);
		if (file.exists()) {
			Bitmap bitmap = ImageUtils.getimage(file.getAbsolutePath());
			showView.setImageBitmap(bitmap);

			String imgSavePath = ImageUtils.bitmapSaveToSd(bitmap,
					System.currentTimeMillis() + "");

			// Switches the row from its done mark to the loading gif before the upload starts.
			// uiUploadPhoto reverses this on success.
			switch (uploadPhotoCode) {
			case 100:
				loadingGifs.get(0).setVisibility(View.VISIBLE);
				uploadedMarks.get(0).setVisibility(View.GONE);
				break;
			case 200:
				loadingGifs.get(1).setVisibility(View.VISIBLE);
				uploadedMarks.get(1).setVisibility(View.GONE);
				break;
			case 300:
				loadingGifs.get(2).setVisibility(View.VISIBLE);
				uploadedMarks.get(2).setVisibility(View.GONE);
				break;
			}
			uploadPhoto(imgSavePath, uploadPhotoCode);
		}
	}

	/**
	 * Starts only the background submit. It sends whatever paths have been uploaded so far, even
	 * if there are none, in which case only storeid is sent.
	 */
	@Click(R.id.btn_submit)
	public void submitPicture(){
		submitPicPath();
	}
	/**
	 * 根据传入参数显示或隐藏各上传项
	 */
	private void updateRowVisibility() {
		if (idCardUpPic) {
			photoRows.get(0).setVisibility(View.VISIBLE);
		} else {
			photoRows.get(0).setVisibility(View.GONE);
		}

		if (idCardDownPic) {
			photoRows.get(1).setVisibility(View.VISIBLE);
		} else {
			photoRows.get(1).setVisibility(View.GONE);
		}

		if (businessLicensePic) {
			photoRows.get(2).setVisibility(View.VISIBLE);
		} else {
			photoRows.get(2).setVisibility(View.GONE);
		}
	}

	/**
	 * 调用相册
	 */
	private void openAlbum(int requestCode) {
		Intent i = new Intent();
		i.setAction(Intent.ACTION_PICK);
		i.setType("image/*");
		startActivityForResult(i, requestCode);
	}

	/**
	 * 设置上传中动画，读取当前店铺id
	 */
	private void initLoadingAndStore(){
		// Every loading gif gets the same animation here. Their visibility is switched per row
		// later.
		for (int i = 0; i < loadingGifs.size(); i++) {
			loadingGifs.get(i).setGifImage(R.drawable.loading);
		}
		if (AppState.shopBoss.getStore() != null) {
			storeId = AppState.shopBoss.getStore().getId().toString();
		}
	}
	/**
	 * 返回（点击事件）
	 */
	@Click(R.id.back_btn)
	public void back() {
		finish();
	}

	/**
	 * 添加图片（点击事件）
	 */
	@Click(R.id.btn_face_photo)
	public void addFacePhoto() {
		photoType = 1;
		photoDialog.show();
	}

	/**
	 * 添加图片（点击事件）
	 */
	@Click(R.id.btn_verso_photo)
	public void addVersoPhoto() {
		photoType = 2;
		photoDialog.show();
	}

	/**
	 * 添加图片（点击事件）
	 */
	@Click(R.id.btn_business_photo)
	public void addBusinessPhoto() {
		photoType = 3;
		photoDialog.show();
	}

	/**
	 * Request codes 100 to 300 come from openCamera and 400 to 600 from openAlbum. Album codes are
	 * mapped to the matching upload code; for example, 500 becomes 200 so the verso row is
	 * updated. resultCode is never checked, so each handler copes with a missing picture on its
	 * own.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 拍照的方式获得的图片
		if (requestCode == 100) {
			handleCameraResult(facePhotoView, requestCode);
		} else if (requestCode == 200) {
			handleCameraResult(versoPhotoView, requestCode);
		} else if (requestCode == 300) {
			handleCameraResult(businessPhotoView, requestCode);
		}
		// 从相册获得的图片
		else if (requestCode == 400) {
			handleAlbumResult(data, facePhotoView, 100);
		} else if (requestCode == 500) {
			handleAlbumResult(data, versoPhotoView, 200);
		} else if (requestCode == 600) {
			handleAlbumResult(data, businessPhotoView, 300);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_upload_picture);
		// The injected views are used only after setContentLayout has set the layout, so these
		// calls must stay below it.
		titleView.setText(R.string.upload_picture);

		context = this;

		httpHelper = new HttpSender(context);

		// 根据传入参数显示或隐藏各上传项
		updateRowVisibility();
		// 初始化选择图片的提示Dialog
		initPhotoDialog();
		initLoadingAndStore();
		// Restores the camera file name if the activity was recreated while the camera app was
		// open, so the pending camera result can still find its file.
		if (savedInstanceState != null) {
			cameraFileName = savedInstanceState.getString("cameraFileName");
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("cameraFileName", cameraFileName);
	}

	@Override
	public void photo() {
		// The camera writes to external storage, so without mounted storage only a toast is shown.
		// The album path makes no such check.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			switch (photoType) {
			case 1:
				openCamera(100);
				break;
			case 2:
				openCamera(200);
				break;
			case 3:
				openCamera(300);
				break;
			}
		} else {
			toastHelper.showToast(messages.noSdCardText);
		}
	}

	@Override
	public void photoAlbum() {
		switch (photoType) {
		case 1:
			openAlbum(400);
			break;
		case 2:
			openAlbum(500);
			break;
		case 3:
			openAlbum(600);
			break;
		}
	}

	/**
	 * Runs off the UI thread because sendSyncHttpRequest blocks until the server answers. The
	 * result is then posted back through uiPicPath.
	 */
	@Background
	public void submitPicPath() {
		RequestParams params = new RequestParams();
		if (cardUpPath != null) {
			params.addBodyParameter("uploadcardup", cardUpPath);
		}
		if(cardDownPath!=null){
			params.addBodyParameter("uploadcarddown", cardDownPath);
		}
		if(licensePath!=null){
			params.addBodyParameter("liscenerPic", licensePath);
		}
		params.addBodyParameter("storeid", storeId);
		ResultBean result = httpHelper.sendSyncHttpRequest(params, "http://www.shop.example/CornerV2/Mobile/OpenStore/saveNewStoreInfo.do");
		uiPicPath(result);
	}

	@UiThread
	public void uiPicPath(ResultBean result) {
		// Only rows whose path was part of this successful submit are hidden. On failure nothing
		// changes and no message is shown.
		if (result.isSuccess() && cardUpPath != null) {
			photoRows.get(0).setVisibility(View.GONE);
		}
		if (result.isSuccess() && cardDownPath != null) {
			photoRows.get(1).setVisibility(View.GONE);
		}
		if (result.isSuccess() && licensePath != null) {
			photoRows.get(2).setVisibility(View.GONE);
		}
		// Rows hidden from the start by the extras count as done. For example, if only the face
		// row was requested, hiding that one row completes the page.
		if (photoRows.get(0).getVisibility() == View.GONE
				&& photoRows.get(1).getVisibility() == View.GONE
				&& photoRows.get(2).getVisibility() == View.GONE) {
			
			bottomLayout.setVisibility(View.GONE);
			submitButton.setVisibility(View.GONE);
			
			toastHelper.showCenterToast("完善成功，即将进入订货中心！");
			// After 1500 ms, UploadPictureFinishRunnable runs with this activity, which gives the
			// toast time to show first.
			new Handler().postDelayed(new UploadPictureFinishRunnable(this),1500);
		}
		
	}

	/**
	 * 发起http请求，上传图片
	 */
	@Background
	public void uploadPhoto(String path, int uploadPhotoCode) {
		// 120000 ms gives the upload two minutes before it times out.
		httpHelper.httpUtils.configTimeout(120000);
		File file = new File(path);

		RequestParams params = new RequestParams();
		params.addBodyParameter("picture", file);
		ResultBean result = httpHelper.sendSyncHttpRequest(params, "http://www.shop.example/CornerV2/Mobile/FileUpload/upload.do?storeId=1");
		uiUploadPhoto(result, uploadPhotoCode);
	}

	/**
	 * 解析返回来的图片地址，显示提示图片，关闭Gif
	 */
	@UiThread
	public void uiUploadPhoto(ResultBean result, int uploadPhotoCode) {
		if (ResultBean.isSuccess(result)) {
			// The message is parsed as a JSON list of FileNameEntity, and only the first entry's
			// filename is kept for the row.
			List<FileNameEntity> nameEntities = JSON.parseArray(result
					.getMessage().toString(), FileNameEntity.class);
			switch (uploadPhotoCode) {
			case 100:
				cardUpPath = nameEntities.get(0).getFilename();
				uploadedMarks.get(0).setVisibility(View.VISIBLE);
				loadingGifs.get(0).setVisibility(View.GONE);
				break;
			case 200:
				cardDownPath = nameEntities.get(0).getFilename();
				uploadedMarks.get(1).setVisibility(View.VISIBLE);
				loadingGifs.get(1).setVisibility(View.GONE);
				break;
			case 300:
				licensePath = nameEntities.get(0).getFilename();
				uploadedMarks.get(2).setVisibility(View.VISIBLE);
				loadingGifs.get(2).setVisibility(View.GONE);
				break;
			}
		} else {
			// The row shows a picture that did not arrive, so its earlier path is dropped.
			switch (uploadPhotoCode) {
			case 100:
				cardUpPath = null;
				break;
			case 200:
				cardDownPath = null;
				break;
			case 300:
				licensePath = null;
				break;
			}
			// Maps the upload code to the row index: 100 gives 0, 200 gives 1, 300 gives 2. The
			// done mark stays hidden, so after a failure the row shows neither state.
			loadingGifs.get(uploadPhotoCode / 100 - 1).setVisibility(View.GONE);
			toastHelper.showToast("上传失败");
		}
	}
}
