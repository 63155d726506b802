/*
 * Runtime subclass of the password screen that injects its helpers and binds its views and
 * handlers. onCreate makes this instance's notifier current while the parent onCreate runs. During
 * that call init_ registers the view-change listener and fills the bean fields before any parent
 * code uses them. The parent's setContentLayout then reaches a setContentView override, and the
 * notification calls onViewChanged to look up the twelve views and attach click listeners and text
 * watchers. Static intent methods return builders for starting the screen.
 */
package com.app.cornerstore.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.helper.KeyboardHelper_;
import com.app.cornerstore.helper.NetworkHelper_;
import com.app.cornerstore.helper.StringResources_;
import com.app.cornerstore.helper.ToastHelper_;
import com.app.cornerstore.component.UserService_;
import com.app.cornerstore.customview.ClearEditText;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChangePasswordActivity_
    extends ChangePasswordActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The old notifier is returned so it can be restored once the parent onCreate has
        // finished.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        init_((savedInstanceState));
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Beans are assigned before super.onCreate, so the parent's onCreate and its click
        // handlers can use them.
        messages = StringResources_.getInstance_(this);
        keyboardUtil = KeyboardHelper_.getInstance_(this);
        toastHelper = ToastHelper_.getInstance_(this);
        networkChecker = NetworkHelper_.getInstance_(this);
        userService = UserService_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies, so views are bound whichever overload is used;
        // setContentLayout uses the View one.
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    /**
     * Both overloads return a ChangePasswordActivityBuilder; the second starts from a support
     * Fragment instead of a Context.
     */
    public static ChangePasswordActivityBuilder intent(Context context) {
        return new ChangePasswordActivityBuilder(context);
    }

    public static ChangePasswordActivityBuilder intent(Fragment supportFragment) {
        return new ChangePasswordActivityBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before Eclair the framework has no onBackPressed call, so a first back press is
        // forwarded there; super still receives the key.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getRepeatCount() == 0) {
                    onBackPressed();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are reassigned on each notification, and a missing id leaves the field null.
        phoneEdit = ((ClearEditText) hasViews.findViewById(R.id.ed_phone));
        errorLayout = ((LinearLayout) hasViews.findViewById(R.id.layout_error));
        verifyPasswordIcon = ((ImageView) hasViews.findViewById(R.id.iv_recommend));
        titleView = ((TextView) hasViews.findViewById(R.id.tv_title));
        errorText = ((TextView) hasViews.findViewById(R.id.tv_error));
        phoneIcon = ((ImageView) hasViews.findViewById(R.id.iv_phone));
        gainAuthButton = ((Button) hasViews.findViewById(R.id.btn_captcha));
        captchaIcon = ((ImageView) hasViews.findViewById(R.id.iv_captcha));
        verifyPasswordEdit = ((ClearEditText) hasViews.findViewById(R.id.ed_recommend));
        newPasswordEdit = ((ClearEditText) hasViews.findViewById(R.id.ed_salesman));
        captchaEdit = ((ClearEditText) hasViews.findViewById(R.id.ed_captcha));
        newPasswordIcon = ((ImageView) hasViews.findViewById(R.id.iv_salesman));
        // The code button is bound through its field, while the other two clickables are looked up
        // only to attach their listeners.
        if (gainAuthButton!= null) {
            gainAuthButton.setOnClickListener(new ChangePasswordGainCodeClickListener(this));
        }
        View view_btn_next = hasViews.findViewById(R.id.btn_next);
        if (view_btn_next!= null) {
            view_btn_next.setOnClickListener(new ChangePasswordSubmitClickListener(this));
        }
        View view_ibtn_back = hasViews.findViewById(R.id.ibtn_back);
        if (view_ibtn_back!= null) {
            view_ibtn_back.setOnClickListener(new ChangePasswordBackClickListener(this));
        }
        // The text fields are looked up again as TextView only to add watchers, and each watcher
        // is added only if its view exists.
        TextView view_ed_recommend = ((TextView) hasViews.findViewById(R.id.ed_recommend));
        if (view_ed_recommend!= null) {
            view_ed_recommend.addTextChangedListener(new ChangePasswordVerifyPasswordWatcher(this));
        }
        TextView view_ed_salesman = ((TextView) hasViews.findViewById(R.id.ed_salesman));
        if (view_ed_salesman!= null) {
            view_ed_salesman.addTextChangedListener(new ChangePasswordNewPasswordWatcher(this));
        }
        TextView view_ed_captcha = ((TextView) hasViews.findViewById(R.id.ed_captcha));
        if (view_ed_captcha!= null) {
            view_ed_captcha.addTextChangedListener(new ChangePasswordCaptchaWatcher(this));
        }
        TextView view_ed_phone = ((TextView) hasViews.findViewById(R.id.ed_phone));
        if (view_ed_phone!= null) {
            view_ed_phone.addTextChangedListener(new ChangePasswordPhoneWatcher(this));
        }
    }

}
