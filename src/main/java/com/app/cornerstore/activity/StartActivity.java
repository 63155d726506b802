/*
 * Runs the splash screen. On create it goes fullscreen, sets up an HTTP sender, a push agent and
 * the PosterInfo database, then checks the server version off the main thread. checkVersion sends
 * a blocking request; a successful reply goes to versionUpdate and anything else to noNewVersion,
 * both of which run on the UI thread. versionUpdate either shows a non-cancelable update dialog or
 * falls through to noNewVersion, which picks the next screen after a fixed delay using stored
 * flags, network state and cached posters. As download listener, the class opens the installer
 * only after the downloaded APK matches the installed package name and signatures.
 */
package com.app.cornerstore.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.app.cornerstore.R;
import com.app.cornerstore.component.PosterHelper;
import com.app.cornerstore.helper.NetworkHelper;
import com.app.cornerstore.helper.ToastHelper;
import com.app.cornerstore.entity.PosterDb;
import com.app.cornerstore.entity.ResultBean;
import com.app.cornerstore.entity.VersionEntity;
import com.app.cornerstore.util.FileDownloadListener;
import com.app.cornerstore.util.HttpSender;
import com.app.cornerstore.util.NetworkUtils;
import com.app.cornerstore.util.PreferencesUtil;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.umeng.message.PushAgent;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

@EActivity
public class StartActivity extends BaseActivity implements FileDownloadListener<File> {

	@Bean
	ToastHelper toaster;

	@Bean
	PosterHelper poster;

	@Bean
	NetworkHelper network;

	private Context context;

	private HttpSender requester;

	private DbUtils database;

	private PushAgent pushAgent;

	private Handler handler = new Handler();

	@UiThread
	public void noNewVersion() {
		// 第一次安装
		if ((Boolean) PreferencesUtil.get(context, "WhetherInstall",
				"siFirstInstall", false)) {
			// The flag defaults to false, so the first launch takes the else branch, stores true
			// and shows the guide after 1.5 s; later launches come here. Online, the next step is
			// left to the poster helper with the shared requester.
			if (network.isConnected()) {
				poster.remotePoster(requester);
			} else {
				try {
					List<PosterDb> posters = database.findAll(PosterDb.class);
					// Offline, the poster screen is used only if the poster query returned a list
					// and an image name is stored. Otherwise the login flag chooses between the
					// register and hello runnables, each after 2 s.
					if (posters != null
							&& !"".equals(PreferencesUtil.get(context,
									"PosterImage", "ImageName", ""))) {
						handler.postDelayed(new StartPosterRunnable(this), 2000);
					} else {
						if ((Boolean) PreferencesUtil.get(this, "WhetherLogin",
								"isLogin", false)) {
							handler.postDelayed(new StartRegisterRunnable(this),
									2000);
						} else {
							handler.postDelayed(new StartHelloRunnable(this),
									2000);
						}
					}
				} catch (DbException e) {
					// A database error falls back to the hello runnable with the same 2 s delay.
					e.printStackTrace();
					handler.postDelayed(new StartHelloRunnable(this), 2000);
				}
			}
		} else {
			PreferencesUtil.put(context, "WhetherInstall", "siFirstInstall",
					true);
			handler.postDelayed(new StartGuideRunnable(this), 1500);
		}
	}

	String apkPath;

	@SuppressLint("NewApi")
	@UiThread
	public void versionUpdate(VersionEntity version, HttpSender downloader) {
		// parseInt throws NumberFormatException if the server version is not a plain integer.
		int serverVer = Integer.parseInt(version.getVersion());
		int currentVer = NetworkUtils.getAppVersionCode(context);
		// Any difference triggers the dialog, not only a higher server number: server 12 with
		// installed 12 goes to noNewVersion, while 11 against 12 shows the dialog.
		if (serverVer != currentVer) {
			// Kept in a field because onSuccess receives only the response and needs this path to
			// verify and install the file.
			apkPath = NetworkUtils.getDiskCacheDir(context, "zhuanjiaodianbao")
					+ "/ConerBaby.apk";
			AlertDialog.Builder builder = new AlertDialog.Builder(context,
					AlertDialog.THEME_HOLO_LIGHT);
			builder.setTitle("版本更新");
			builder.setMessage(version.getChangelog());
			// Not cancelable, so the user must pick a button. The negative listener gets this
			// activity; the positive one also gets the downloader and the version.
			builder.setCancelable(false);
			builder.setNegativeButton("取消", new StartNoUpdateDialogListener(this));
			builder.setPositiveButton("确定",
					new StartDownloadDialogListener(this, downloader, version));
			builder.create().show();
		} else {
			noNewVersion();
		}
	}

	@Background
	public void checkVersion() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("plant", "andriod");
		String serverUrl = "http://server.example/CornerV2/anno/getKDBVersionInfo.do";
		ResultBean result = requester.sendSyncRequest(params, serverUrl);
		// A failed result skips the version comparison and continues as if no new version exists.
		if (result.isSuccess()) {
			VersionEntity version = JSON.parseObject(result.getMessage().toString(),
					VersionEntity.class);
			// Called from the background thread; versionUpdate carries @UiThread so that the
			// dialog is shown on the main thread.
			versionUpdate(version, requester);
		} else {
			noNewVersion();
		}
	}

	public void fixApp(String path) {
		// The installer is launched only for a verified file; a failed check shows the same toast
		// as a failed download.
		if (!matchesInstalledPackage(path)) {
			toaster.showToast("下载失败");
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(path)),
				"application/vnd.android.package-archive");
		context.startActivity(intent);
	}

	private boolean matchesInstalledPackage(String path) {
		// Returns true only when path is an existing file that parses as an archive, declares this
		// app's package name and carries at least one signature equal as a set to the installed
		// app's.
		if (path == null || !new File(path).isFile()) {
			return false;
		}
		PackageManager pm = context.getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(path,
				PackageManager.GET_SIGNATURES);
		if (archive == null
				|| !context.getPackageName().equals(archive.packageName)
				|| archive.signatures == null || archive.signatures.length == 0) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(context.getPackageName(),
					PackageManager.GET_SIGNATURES);
			if (installed.signatures == null) {
				return false;
			}
			// Comparing HashSets ignores order and duplicates: installed {A} against archive {A,
			// A} matches, while {A} against {A, B} does not.
			return new HashSet<Signature>(Arrays.asList(installed.signatures))
					.equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
		} catch (PackageManager.NameNotFoundException e) {
			// If the installed package cannot be found, verification fails.
			return false;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setContentLayout(R.layout.start_activity);
		// context must be set before the requester, push agent and database are created, and
		// before checkVersion, whose paths read it.
		context = this;
		requester = new HttpSender(context);
		pushAgent = PushAgent.getInstance(context);
		pushAgent.enable();
		database = DbUtils.create(context, "PosterInfo");
		// Called last, so every field that it and its callbacks use is already initialized.
		checkVersion();
	}

	@Override
	public void onHttpStart(int requestCode) {
	}

	@Override
	public void onSuccess(ResponseInfo<File> responseInfo) {
		// Uses the apkPath set in versionUpdate; fixApp verifies the file before installing.
		fixApp(apkPath);
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		toaster.showToast("下载失败");

	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		// A toast is shown on every progress callback.
		toaster.showCenterToast("正在下载，请勿退出程序");
	}

}
