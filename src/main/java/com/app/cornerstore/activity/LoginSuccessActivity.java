/*
 * Shows the confirmation screen after login with a tip title and no back control, consumes key
 * presses, and moves on to RegisterActivity_ from its button.
 */
package com.app.cornerstore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.cornerstore.R;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class LoginSuccessActivity extends BaseActivity{
    @ViewById(R.id.title_txt)
    TextView tipText;
    @ViewById(R.id.backLayout)
    FrameLayout backLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_login_success_layout);
        // tipText is used right after setContentLayout, so the layout must contain title_txt by
        // then.
        tipText.setText(R.string.success_login_tip);
        backLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes each key-down here instead of passing it to the base handling.
        return true;
    }

    @Click(R.id.btnLogin)
    public void toLogin() {
        Intent regIntent = new Intent(this,RegisterActivity_.class);
        startActivity(regIntent);
        finish();
        // Called after startActivity and finish so the slide animation applies to this switch of
        // screens.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
