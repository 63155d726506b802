/*
 * Mirrors a web view's load progress into the progress bar held by the given ProgressWebView, and
 * hides the bar when a load completes.
 */
package com.app.cornerstore.customview;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 
 * 自定义web chrome client
 * 
 * 
 */
public class ProgressWebChromeClient extends WebChromeClient {

    /** update progress bar displays. */
    final ProgressWebView progressWebView;

    /**
     * 
     * @param progressWebView
     *            web view
     */
    public ProgressWebChromeClient(final ProgressWebView progressWebView) {
        this.progressWebView = progressWebView;
    }

    /**
     * 加载进行中
     */
    @Override
    public void onProgressChanged(final WebView view, final int newProgress) {
        // Progress 100 means the page has fully loaded, so the bar is hidden instead of being
        // drawn full.
        if (newProgress == 100) {
            progressWebView.progressBar.setVisibility(View.GONE);
        } else {
            // A new load after a finished one finds the bar hidden, so it is shown again before
            // its progress is set; for example, progress 100 followed by 10 brings the bar back at
            // 10.
            if (progressWebView.progressBar.getVisibility() == View.GONE) {
                progressWebView.progressBar.setVisibility(View.VISIBLE);
            }
            progressWebView.progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }
}
