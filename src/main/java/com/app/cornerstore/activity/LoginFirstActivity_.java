/*
 * Subclass that supplies the first sign-up step's two helper beans, binds its fourteen view fields
 * and attaches its click and text handlers. onCreate swaps in this activity's notifier, sets the
 * beans, runs LoginFirstActivity.onCreate and restores the previous notifier. When that onCreate
 * attaches the layout through any setContentView overload, onViewChanged runs and fills the fields
 * before the parent goes on to use them. The static intent methods return a builder from a context
 * or a fragment.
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
import com.app.cornerstore.component.PhoneAuthService_;
import com.app.cornerstore.helper.StringResources_;
import com.app.cornerstore.customview.ClearEditText;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginFirstActivity_ extends LoginFirstActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        // Adds this activity to the notifier that onCreate has just made current, so layout
        // changes call back onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        messages = StringResources_.getInstance_(this);
        phoneAuthService = PhoneAuthService_.getInstance_(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, kept so it can be restored after
        // setup.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Beans must be set before LoginFirstActivity.onCreate, because its highlightAgreement
        // reads messages.hotlineText.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5 a first back press also triggers onBackPressed. Every key is then
        // passed on to LoginFirstActivity, which does not override onKeyDown, so it continues up
        // to its superclass.
        if ((SdkVersionHelper.getSdkInt()< 5)&&keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires after super so findViewById in onViewChanged sees the new layout.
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
        // Each id not found in the layout leaves its field null, and the null checks below then
        // skip that view. The parent's onCreate dereferences titleText, loginFrame and
        // callPhoneText directly, so those three must exist.
        phoneInput = ((ClearEditText) hasViews.findViewById(R.id.gifcmPhoneInput));
        titleText = ((TextView) hasViews.findViewById(R.id.saemTitleText));
        salesmanInput = ((ClearEditText) hasViews.findViewById(R.id.gfemSalesmanInput));
        hintText = ((TextView) hasViews.findViewById(R.id.gifcmHintText));
        captchaIcon = ((ImageView) hasViews.findViewById(R.id.gifcmCaptchaImage));
        errorLayout = ((LinearLayout) hasViews.findViewById(R.id.gifcmErrorLayout));
        recommendInput = ((ClearEditText) hasViews.findViewById(R.id.gfcmRecommendInput));
        captchaInput = ((ClearEditText) hasViews.findViewById(R.id.gifcmCaptchaInput));
        loginFrame = ((FrameLayout) hasViews.findViewById(R.id.sacmLoginFrame));
        phoneIcon = ((ImageView) hasViews.findViewById(R.id.gifcmPhoneImage));
        callPhoneText = ((TextView) hasViews.findViewById(R.id.gifcmCallPhoneText));
        gainCodeButton = ((Button) hasViews.findViewById(R.id.gifcmGetCodeButton));
        recommendIcon = ((ImageView) hasViews.findViewById(R.id.gfcmRecommendImage));
        salesmanIcon = ((ImageView) hasViews.findViewById(R.id.gfemSalesmanImage));
        {
            if (gainCodeButton!= null) {
                gainCodeButton.setOnClickListener(new LoginFirstGainAuthCodeListener(this));
            }
            if (loginFrame!= null) {
                loginFrame.setOnClickListener(new LoginFirstBackListener(this));
            }
            if (callPhoneText!= null) {
                callPhoneText.setOnClickListener(new LoginFirstCallPhoneListener(this));
            }
            // The next button has no field, so it is looked up only to attach its listener.
            View view = hasViews.findViewById(R.id.gifcmNextButton);
            if (view!= null) {
                view.setOnClickListener(new LoginFirstNextListener(this));
            }
        }
        {
            // Each input is looked up again as a TextView to add a watcher. Watchers report text
            // changes only, so the icons keep their layout images until a field's text first
            // changes.
            TextView textView = ((TextView) hasViews.findViewById(R.id.gfemSalesmanInput));
            if (textView!= null) {
                textView.addTextChangedListener(new LoginFirstSalesmanWatcher(this));
            }
        }
        {
            TextView textView = ((TextView) hasViews.findViewById(R.id.gifcmCaptchaInput));
            if (textView!= null) {
                textView.addTextChangedListener(new LoginFirstCaptchaWatcher(this));
            }
        }
        {
            TextView textView = ((TextView) hasViews.findViewById(R.id.gifcmPhoneInput));
            if (textView!= null) {
                textView.addTextChangedListener(new LoginFirstPhoneWatcher(this));
            }
        }
        {
            TextView textView = ((TextView) hasViews.findViewById(R.id.gfcmRecommendInput));
            if (textView!= null) {
                textView.addTextChangedListener(new LoginFirstRecommendWatcher(this));
            }
        }
    }

    /**
     * Builds navigation into this screen from an activity context; the overload below does the
     * same from a support fragment.
     */
    public static LoginFirstActivityIntentBuilder intent(Context context) {
        return new LoginFirstActivityIntentBuilder(context);
    }

    public static LoginFirstActivityIntentBuilder intent(Fragment fragment) {
        return new LoginFirstActivityIntentBuilder(fragment);
    }

}
