/*
 * Wraps PhoneAuthService so that remoteNoteAuth and remetePhoneAuth run on background threads
 * through NoteAuthTask and PhoneAuthTask. uiNoteAuth and uiPhoneAuth post runnables to a
 * main-looper Handler. The tasks and runnables reach the inherited code through the superX
 * bridges. initialize registers for view notifications and sets activity and context.
 * onViewChanged binds the error layout, the hint text and the two input fields.
 */
package com.app.cornerstore.component;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.customview.ClearEditText;
import com.app.cornerstore.entity.ResultBean;
import com.app.cornerstore.util.HttpSender;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PhoneAuthService_ extends PhoneAuthService implements OnViewChangedListener{
    private Handler mainHandler;
    private Context rootContext;

    private PhoneAuthService_(Context context) {
        // Created before initialize so that the Handler exists as soon as construction finishes;
        // it always targets the main looper, whatever thread builds the object.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.rootContext = context;
        this.initialize();
    }

    private void initialize() {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // activity is assigned only for an Activity context. Otherwise it stays null, or keeps the
        // earlier Activity after a rebind, and only a warning is logged.
        if(this.rootContext instanceof Activity) {
            this.activity = (Activity)this.rootContext;
        } else {
            Log.w("PhoneAuthService_", "Due to Context class " + this.rootContext.getClass().getSimpleName() + ", the @RootContext Activity won\'t be populated");
        }

        // No helpers are fetched here. Only activity and context depend on the root context.
        this.context = this.rootContext;
    }

    /**
     * Each call builds and initialises a separate instance.
     */
    public static PhoneAuthService_ getInstance_(Context context) {
        return new PhoneAuthService_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.errorLayout = (LinearLayout)hasViews.findViewById(R.id.gifcmErrorLayout);
        this.recommendNumEdit = (ClearEditText)hasViews.findViewById(R.id.gfcmRecommendInput);
        this.errorText = (TextView)hasViews.findViewById(R.id.gifcmHintText);
        this.salesmanEdit = (ClearEditText)hasViews.findViewById(R.id.gfemSalesmanInput);
    }

    /**
     * Repeats initialize for the new context, which also registers this listener again. The bound
     * views are kept.
     */
    public void rebind(Context context) {
        this.rootContext = context;
        this.initialize();
    }

    @Override
    public void remetePhoneAuth(String mobile, String authCode, String recommendNum, String salesman, HttpSender httpSender) {
        BackgroundExecutor.execute(new PhoneAuthTask(this, "", 0, "", mobile, authCode, recommendNum, salesman, httpSender));
    }

    @Override
    public void remoteNoteAuth(String mobile, HttpSender httpSender) {
        BackgroundExecutor.execute(new NoteAuthTask(this, "", 0, "", mobile, httpSender));
    }

    @Override
    public void uiNoteAuth(ResultBean result) {
        this.mainHandler.post(new NoteAuthResultRunnable(this, result));
    }

    @Override
    public void uiPhoneAuth(ResultBean result) {
        this.mainHandler.post(new PhoneAuthResultRunnable(this, result));
    }

    // Called from the posted runnables and background tasks to run the original implementations
    void superUiNoteAuth(ResultBean result) {
        super.uiNoteAuth(result);
    }

    void superRemoteNoteAuth(String mobile, HttpSender httpSender) {
        super.remoteNoteAuth(mobile, httpSender);
    }

    void superRemetePhoneAuth(String mobile, String authCode, String recommendNum, String salesman, HttpSender httpSender) {
        super.remetePhoneAuth(mobile, authCode, recommendNum, salesman, httpSender);
    }

    void superUiPhoneAuth(ResultBean result) {
        super.uiPhoneAuth(result);
    }
}
