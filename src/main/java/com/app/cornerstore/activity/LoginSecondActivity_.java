/*
 * Subclass of LoginSecondActivity that binds its views, helper singletons and intent extras, and
 * moves uploadPhoto onto a background executor and uiUploadPhoto onto the main thread. onCreate
 * installs this instance's notifier, fills the lists, helpers and extras, then runs the base
 * onCreate. After that, each setContentView call fires onViewChanged, which assigns the view
 * fields and attaches click listeners. The base class reads the fields set here, so it relies on
 * initComponents running before its own onCreate body and on a content view being set before any
 * view field is touched.
 */
package com.app.cornerstore.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ant.liao.GifView;
import com.app.cornerstore.R;
import com.app.cornerstore.component.CompleteDataService_;
import com.app.cornerstore.customview.ClearEditText;
import com.app.cornerstore.entity.ResultBean;
import com.app.cornerstore.helper.StringResources_;
import com.app.cornerstore.helper.ToastHelper_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.ArrayList;

public final class LoginSecondActivity_ extends LoginSecondActivity
    implements HasViews, OnViewChangedListener
{


    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper whichever thread creates it, so runnables posted from a background
     * upload still run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Runs before the base onCreate, so the lists and helper singletons exist when base code first
     * uses them. Registering here attaches this activity to whatever notifier onCreate has just
     * made current.
     */
    private void initComponents(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadingGifs = new ArrayList<GifView>();
        successMarks = new ArrayList<ImageView>();
        messages = StringResources_.getInstance_(this);
        toastHelper = ToastHelper_.getInstance_(this);
        completeService = CompleteDataService_.getInstance_(this);
        injectExtras();
    }

    /**
     * Reads the optional extras passed with the starting intent.
     */
    private void injectExtras() {
        // An absent key leaves its field as it was, so after setIntent a key missing from the new
        // intent keeps the earlier value; with no extras at all nothing changes.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("salesman")) {
                salesman = extras.getString("salesman");
            }
            if (extras.containsKey("recommendNum")) {
                recommendNum = extras.getString("recommendNum");
            }
            if (extras.containsKey("userid")) {
                userId = extras.getString("userid");
            }
        }
    }

    public static LoginSecondActivityIntentBuilder intent(Context context) {
        return new LoginSecondActivityIntentBuilder(context);
    }

    public static LoginSecondActivityIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new LoginSecondActivityIntentBuilder(fragment);
    }

    // Let the background task and the posted runnable reach the annotated super methods.
    static void callSuperUploadPhoto(LoginSecondActivity_ activity, String imgUrl, int type) {
        activity.superUploadPhoto(imgUrl, type);
    }

    static void callSuperUiUploadPhoto(LoginSecondActivity_ activity, ResultBean body, int type) {
        activity.superUiUploadPhoto(body, type);
    }

    private void superUploadPhoto(String imgUrl, int type) {
        super.uploadPhoto(imgUrl, type);
    }

    private void superUiUploadPhoto(ResultBean body, int type) {
        super.uiUploadPhoto(body, type);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this instance's notifier the current one, so the registration in
        // initComponents lands on it. The previous one is put back after the base onCreate, so
        // later activities do not register here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        initComponents(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below ECLAIR a first Back press (repeat count 0) is forwarded to onBackPressed by hand;
        // the event still goes on to the base onKeyDown.
        if (SdkVersionHelper.getSdkInt() < android.os.Build.VERSION_CODES.ECLAIR) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Cleared first because setContentView can fire this more than once; without it a second
        // layout would append a second set of views.
        loadingGifs.clear();
        successMarks.clear();
        versoImage = ((ImageView) hasViews.findViewById(R.id.upImageVerso));
        licenseInput = ((ClearEditText) hasViews.findViewById(R.id.bizLicNum));
        nameInput = ((ClearEditText) hasViews.findViewById(R.id.name));
        agreementCheck = ((CheckBox) hasViews.findViewById(R.id.accept));
        faceImage = ((ImageView) hasViews.findViewById(R.id.upImageFront));
        radioGroup = ((RadioGroup) hasViews.findViewById(R.id.sex));
        confirmCheck = ((CheckBox) hasViews.findViewById(R.id.add));
        agreeCheck = ((CheckBox) hasViews.findViewById(R.id.agree));
        versoButton = ((ImageView) hasViews.findViewById(R.id.ivVerso));
        businessButton = ((ImageView) hasViews.findViewById(R.id.ivPoster));
        addressInput = ((ClearEditText) hasViews.findViewById(R.id.bizAddress));
        titleText = ((TextView) hasViews.findViewById(R.id.title_txt));
        shopNameInput = ((ClearEditText) hasViews.findViewById(R.id.bizName));
        businessImage = ((ImageView) hasViews.findViewById(R.id.upImageBizLic));
        titleLayout = ((FrameLayout) hasViews.findViewById(R.id.backLayout));
        faceButton = ((ImageView) hasViews.findViewById(R.id.ivFront));
        // Added in order 1, 2, 3 so position i in loadingGifs pairs with position i in
        // successMarks. An id missing from the layout is skipped and later entries shift down:
        // with no gifView2 the list holds gifView1, then gifView3 at index 1.
        View gifView_1 = hasViews.findViewById(R.id.gifView1);
        if (gifView_1 != null) {
            loadingGifs.add((GifView) gifView_1);
        }
        View gifView_2 = hasViews.findViewById(R.id.gifView2);
        if (gifView_2 != null) {
            loadingGifs.add((GifView) gifView_2);
        }
        View gifView_3 = hasViews.findViewById(R.id.gifView3);
        if (gifView_3 != null) {
            loadingGifs.add((GifView) gifView_3);
        }
        View imageView_1 = hasViews.findViewById(R.id.imageView1);
        if (imageView_1 != null) {
            successMarks.add((ImageView) imageView_1);
        }
        View imageView_2 = hasViews.findViewById(R.id.imageView2);
        if (imageView_2 != null) {
            successMarks.add((ImageView) imageView_2);
        }
        View imageView_3 = hasViews.findViewById(R.id.imageView3);
        if (imageView_3 != null) {
            successMarks.add((ImageView) imageView_3);
        }
        // Each listener is attached only when its view exists in the current layout, and each one
        // is given this activity.
        if (businessButton!= null) {
                businessButton.setOnClickListener(new LoginSecondBusinessPhotoListener(this));
        }
        View btnSuccess= hasViews.findViewById(R.id.btnSuccess);
        if (btnSuccess!= null) {
            btnSuccess.setOnClickListener(new LoginSecondSuccessListener(this));
        }
        if (titleLayout!= null) {
                titleLayout.setOnClickListener(new LoginSecondBackListener(this));
        }
        if (faceButton!= null) {
                faceButton.setOnClickListener(new LoginSecondFacePhotoListener(this));
        }
        if (versoButton!= null) {
                versoButton.setOnClickListener(new LoginSecondVersoPhotoListener(this));
        }
        View setCheckBox= hasViews.findViewById(R.id.btnSetCheckBox);
        if (setCheckBox!= null) {
            setCheckBox.setOnClickListener(new LoginSecondContractListener(this));
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding runs after the base call so findViewById sees the new hierarchy.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Extras are read again so the fields follow the replacement intent.
        injectExtras();
    }

    @Override
    public void uiUploadPhoto(final ResultBean body, final int type) {
        // Posting instead of calling directly lets uploadPhoto call this from its background
        // thread; the base method then runs later on the UI thread with the same body and type.
        handler.post(new Runnable() {
            @Override
            public void run() {
                LoginSecondActivity_.super.uiUploadPhoto(body, type);
            }
        });
    }

    @Override
    public void uploadPhoto(final String imgUrl, final int type) {
        // The base uploadPhoto runs on the executor, so this returns at once and callers must not
        // assume the upload has finished. Any Throwable is handed to the default uncaught
        // exception handler instead of being dropped inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            public void execute() {
                try {
                    LoginSecondActivity_.super.uploadPhoto(imgUrl, type);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
