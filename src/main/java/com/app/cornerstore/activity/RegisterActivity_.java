/*
 * Extends RegisterActivity to supply its injected beans and views and to wire up its view events.
 * onCreate installs a private notifier, registers this activity with it and fetches the
 * LoginHelper_ and NetworkHelper_ instances. Only then does it run the superclass onCreate. Every
 * setContentView overload notifies that notifier, which calls onViewChanged to look up the views
 * by id and attach click and text listeners. The previous notifier is restored once creation
 * finishes, and the static intent methods return a RegisterIntentBuilder for a Context or a
 * support Fragment.
 */
package com.app.cornerstore.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.component.LoginHelper_;
import com.app.cornerstore.helper.NetworkHelper_;
import com.app.cornerstore.customview.ClearEditText;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegisterActivity_
    extends RegisterActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The listener registration inside injectBeans goes to whichever notifier is current, so
        // this swap must come first. The old notifier is kept so that it can be put back once
        // creation ends.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectBeans(savedInstanceState);
        // Beans are assigned before this call, and the content set inside it fires onViewChanged.
        // As a result, both beans and view fields are ready when the superclass onCreate reads its
        // views right after setting the layout.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void injectBeans(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        userService = LoginHelper_.getInstance_(this);
        networkHelper = NetworkHelper_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Without this notification the @ViewById fields would stay null and no listeners would be
        // attached.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static RegisterIntentBuilder intent(Context context) {
        return new RegisterIntentBuilder(context);
    }

    public static RegisterIntentBuilder intent(Fragment supportFragment) {
        return new RegisterIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // before API 5 the back key does not reach onBackPressed by itself
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for an id that is not in the current layout. The field takes
        // that null, while each listener is attached only to a view that was found.
        passwordInput = ((ClearEditText) hasViews.findViewById(R.id.password_input));
        registerButton = ((Button) hasViews.findViewById(R.id.register));
        phoneIcon = ((ImageView) hasViews.findViewById(R.id.phone_icon));
        errorLayout = ((LinearLayout) hasViews.findViewById(R.id.error_layout));
        errorText = ((TextView) hasViews.findViewById(R.id.error));
        phoneInput = ((ClearEditText) hasViews.findViewById(R.id.phone_input));
        backLayout = ((FrameLayout) hasViews.findViewById(R.id.back_layout));
        titleView = ((TextView) hasViews.findViewById(R.id.titletext));
        passwordIcon = ((ImageView) hasViews.findViewById(R.id.password_icon));
        // The ids bound here match the ones RegisterActivity marks with @Click and @TextChange.
        View view_change = hasViews.findViewById(R.id.change);
        if (view_change != null) {
            view_change.setOnClickListener(new RegisterChangePswdListener(this));
        }
        if (backLayout != null) {
            backLayout.setOnClickListener(new RegisterBackListener(this));
        }
        if (registerButton != null) {
            registerButton.setOnClickListener(new RegisterSubmitListener(this));
        }
        if (passwordInput != null) {
            passwordInput.addTextChangedListener(new RegisterPasswordWatcher(this));
        }
        if (phoneInput != null) {
            phoneInput.addTextChangedListener(new RegisterPhoneWatcher(this));
        }
    }

}
