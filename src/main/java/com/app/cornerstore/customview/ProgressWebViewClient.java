/*
 * Keeps link navigation inside the web view: each URL the page tries to open is loaded into the
 * same view.
 */
package com.app.cornerstore.customview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 
 * 自定义web client
 * 
 * 
 */
class ProgressWebViewClient extends WebViewClient {
    /** web view. */
    final ProgressWebView progressWebView;

    /**
     * 
     * @param progressWebView
     *            web view
     */
    ProgressWebViewClient(final ProgressWebView progressWebView) {
        this.progressWebView = progressWebView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        // Returning true after loading tells the WebView that the URL was handled here, so no
        // other app is asked to open it.
        view.loadUrl(url);
        return true;
    }
}
