/*
 * Wires ShopCartActivity's dependencies and views around the parent's lifecycle, as a final
 * subclass of it. onCreate makes its own OnViewChangedNotifier the current one. It then fills
 * cartService, cartUploader, areaId and userId, lets the parent create, and restores the previous
 * notifier. Every setContentView overload then notifies the registered listener, this activity, so
 * titleView and hintView are looked up from the layout just set.
 */
package com.app.cornerstore.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.component.CartListComponent_;
import com.app.cornerstore.component.CartComponent_;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShopCartActivity_
    extends ShopCartActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static ShopCartActivityBuilder intent(Context context) {
        return new ShopCartActivityBuilder(context);
    }

    public static ShopCartActivityBuilder intent(Fragment fragment) {
        return new ShopCartActivityBuilder(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is replaced before init_ so that the registration in init_ lands on this
        // instance's notifier. Restoring it afterwards leaves whatever notifier was current before
        // unchanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // init_ runs before super.onCreate, so the services and extras are already set when the
        // parent's onCreate uses them.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is mapped to onBackPressed by hand only on SDK levels below 5. It fires only on the
        // first press (repeat count 0), so a held key does not fire it repeatedly.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        cartService = CartListComponent_.getInstance_(this);
        cartUploader = CartComponent_.getInstance_(this);
        loadExtras();
    }

    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras, areaId and userId keep their current values; a key missing from the
        // bundle likewise leaves its field unchanged.
        if (extras_!= null) {
            if (extras_.containsKey("areaid")) {
                this.areaId = extras_.getString("areaid");
            }
            if (extras_.containsKey("userid")) {
                this.userId = extras_.getString("userid");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reading extras again here means an intent passed to setIntent overwrites areaId and
        // userId wherever it carries those keys.
        loadExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both lookups run after every setContentView; if the layout lacks one of these ids, that
        // field becomes null.
        titleView = ((TextView) hasViews.findViewById(R.id.title));
        hintView = ((TextView) hasViews.findViewById(R.id.title_hint));
    }

}
