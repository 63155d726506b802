/*
 * Shows the user agreement page in a progress web view under a title, and closes with a slide
 * animation on back.
 */
package com.app.cornerstore.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.customview.ProgressWebView;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class BabyContractActivity extends BaseActivity {

    @ViewById(R.id.tv_title)
    TextView titleView;

    @ViewById(R.id.baby_contract_webView)
    ProgressWebView webView;

    @Click(R.id.ibtn_back)
    public void back() {
        finish();
        // Runs right after finish so the closing transition uses the right-side slide animations.
        overridePendingTransition(R.anim.activity_right_in, R.anim.activity_right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_baby_contract);

        titleView.setText(R.string.txt_title_contract);

        // Scrollbars are drawn at the view's outer edge, over the content, rather than inside its
        // padding.
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        // Loading can start only after setContentLayout has bound webView.
        webView.loadUrl("http://app.cornerstore.example:8077/CornerV2/html/login/userProtocal.html");
    }
}
