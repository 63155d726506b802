/*
 * Subclass of the agreement screen that binds its web view, title and back button at runtime.
 * onCreate makes this instance's notifier current while the parent onCreate runs, so init_
 * registers the view-change listener on it. The parent's setContentLayout reaches one of the
 * setContentView overrides, and the notification calls onViewChanged to fill the fields and attach
 * the back listener before the parent loads the page. Static intent methods return builders for
 * starting the screen from a context or a support Fragment.
 */
package com.app.cornerstore.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.customview.ProgressWebView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BabyContractActivity_
    extends BabyContractActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier that was current is kept and restored once the parent onCreate has
        // finished, so the swap covers only that call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        init_((savedInstanceState));
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static BabyContractIntentBuilder intent(Context context) {
        return new BabyContractIntentBuilder(context);
    }

    public static BabyContractIntentBuilder intent(Fragment supportFragment) {
        return new BabyContractIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before Eclair the framework has no onBackPressed call, so a first back press with no
        // repeats is forwarded there; super still receives the key.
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
        // Must be assigned before the parent onCreate calls webView, which happens because the
        // parent calls setContentLayout before it uses the field.
        webView = ((ProgressWebView) hasViews.findViewById(R.id.baby_contract_webView));
        titleView = ((TextView) hasViews.findViewById(R.id.tv_title));
        View view_ibtn_back = hasViews.findViewById(R.id.ibtn_back);
        // A lookup returns null when the id is absent, so the back listener is attached only if
        // the button exists.
        if (view_ibtn_back!= null) {
            view_ibtn_back.setOnClickListener(new BabyContractBackListener(this));
        }
    }

}
