/*
 * Shows the about screen: a title and a version label made from the app's version name, plus a
 * back button that closes the screen.
 */
package com.app.cornerstore.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.util.NetworkUtils;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class AboutBabyActivity extends BaseActivity {

    @ViewById(R.id.tv_title)
    TextView titleView;

    @ViewById(R.id.tv_version)
    TextView versionView;

    @Click(R.id.ibtn_back)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound only when setContentLayout sets the content, so titleView and
        // versionView are still null before this line.
        setContentLayout(R.layout.activity_about);
        titleView.setText(R.string.txt_title_about);
        versionView.setText("版本V" + NetworkUtils.getAppVersionName(this));
    }
}
