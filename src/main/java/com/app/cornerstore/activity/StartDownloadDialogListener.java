/*
 * Dialog button listener that downloads the new version's install file to the activity's apkPath,
 * giving the activity to downloadFile as its third argument.
 */
package com.app.cornerstore.activity;

import android.content.DialogInterface;
import com.app.cornerstore.entity.VersionEntity;
import com.app.cornerstore.util.HttpSender;

class StartDownloadDialogListener
        implements android.content.DialogInterface.OnClickListener
{

    StartDownloadDialogListener(StartActivity activity, HttpSender downloader, VersionEntity version)
    {
        this.activity = activity;
        this.downloader = downloader;
        this.version = version;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The downloader and version are fixed when the listener is built, and the button index is
        // not checked.
        downloader.downloadFile(version.getInstallUrl(), activity.apkPath, activity);
    }

    final StartActivity activity;
    private final HttpSender downloader;
    private final VersionEntity version;
}
