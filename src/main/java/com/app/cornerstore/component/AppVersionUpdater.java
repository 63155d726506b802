/*
 * Checks the server for a different app build, offers it in a dialog, downloads the package and
 * opens the system installer only when the downloaded archive has this app's package name and
 * signatures. checkVersion runs on a background thread and passes the parsed reply to
 * versionUpdate on the UI thread. The dialog starts the download with this object as listener.
 * onSuccess then checks the file at apkPath, which versionUpdate must have set first.
 */
package com.app.cornerstore.component;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.app.cornerstore.helper.StringResources;
import com.app.cornerstore.helper.ToastHelper;
import com.app.cornerstore.entity.ResultBean;
import com.app.cornerstore.entity.VersionEntity;
import com.app.cornerstore.util.HttpSender;
import com.app.cornerstore.util.NetworkUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;

@EBean
public class AppVersionUpdater implements
        com.app.cornerstore.util.FileDownloadListener<File> {

    @RootContext
    Context context;
    @RootContext
    Activity activity;
    @Bean
    ToastHelper toaster;
    @Bean
    StringResources messageBean;
    /**
     * Download target, set by versionUpdate before the download starts and read again by
     * onSuccess, so both refer to the same file.
     */
    String apkPath;

    @Background
    public void checkVersion(HttpSender reqster) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("plant", "andriod");
        // A synchronous request is acceptable because this body runs on a background thread; the
        // message is parsed as a VersionEntity only when the result reports success, otherwise
        // nothing is shown.
        ResultBean result = reqster.sendSyncRequest(params,
                "http://www.store.example/CornerV2/anno/getKDBVersionInfo.do");
        if (result.isSuccess()) {
            versionUpdate(JSON.parseObject(result.getMessage().toString(),
                    VersionEntity.class), reqster);

        }
    }

    public void fixApp(String filePath) {
        // ACTION_VIEW with the package-archive MIME type asks the system package installer to open
        // the file, addressed by a plain file URI built from the path.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(filePath)),
                "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        toaster.showToast("下载失败");

    }

    @Override
    public void onHttpStart(int taskId) {

    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        // Called on each progress update, so the centered toast is repeated for as long as the
        // download runs.
        toaster.showCenterToast("正在下载，请勿退出程序");
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        // The file is installed only if it passes the signature check; otherwise it is deleted so
        // a rejected archive does not stay in the cache.
        if (isSignedLikeThisApp(apkPath)) {
            fixApp(apkPath);
        } else {
            new File(apkPath).delete();
            toaster.showToast("下载失败");
        }
    }

    private boolean isSignedLikeThisApp(String filePath) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(filePath, PackageManager.GET_SIGNATURES);
        // Rejects archives that cannot be parsed, carry no signatures, or declare a package name
        // other than this app's.
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // Comparing as sets ignores the order of signatures but requires exactly the same
            // certificates; one installed signature against two in the archive gives unequal sets
            // and false.
            return new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @SuppressLint("NewApi")
    @UiThread
    public void versionUpdate(final VersionEntity versionInfo,
                              final HttpSender requester) {
        // Versions are compared for inequality, not order, so a server version lower than the
        // installed code also opens the dialog; parseInt throws NumberFormatException if the
        // server string is not an integer.
        int serverversion = Integer.parseInt(versionInfo.getVersion());
        int appversion = NetworkUtils.getAppVersionCode(context);
        if (serverversion != appversion) {
            // The file name is the same on every update, placed under the cache directory returned
            // for the given name.
            apkPath = NetworkUtils.getDiskCacheDir(context, "zhuanjiaodianbao")
                    + "/ConerBaby.apk";
            AlertDialog.Builder builder = new AlertDialog.Builder(context,
                    AlertDialog.THEME_HOLO_LIGHT);
            builder.setTitle("版本更新");
            builder.setMessage(versionInfo.getChangelog());
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Passes this instance as listener, so onLoading, onFailure and onSuccess
                    // receive the download callbacks.
                    requester.downloadFile(versionInfo.getInstallUrl(),
                            apkPath, AppVersionUpdater.this);
                }
            });
            builder.create().show();
        } else {
            // Equal version codes only produce a toast with the latest-version text.
            toaster.showCenterToast(messageBean.latestVersionText);
        }
    }

}
