/*
 * Gives UserService its threading and wiring: the public calls are overridden to queue a task on
 * BackgroundExecutor or post a runnable to the main looper, and those jobs call back into the
 * super* methods to run the inherited code. Each getInstance_ call builds a new instance bound to
 * the given context, with its own handler. Views are looked up only when the host reports its
 * views through onViewChanged.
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
import com.app.cornerstore.entity.ResultBean;
import com.app.cornerstore.helper.StringResources_;
import com.app.cornerstore.helper.ToastHelper_;
import com.app.cornerstore.util.HttpSender;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserService_ extends UserService implements OnViewChangedListener {
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context rootContext;

    private UserService_(Context context) {
        this.rootContext = context;
        // Runs in the constructor, so helpers and context are set before any method can be called.
        this.initialize();
    }

    private void initialize() {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.context = this.rootContext;
        // Only an Activity context fills activity, which uiResult needs to finish the screen after
        // a password change.
        if (this.rootContext instanceof Activity) {
            this.activity = (Activity) this.rootContext;
        } else {
            Log.w("UserService_", "Due to Context class " + this.rootContext.getClass().getSimpleName() + ", the @RootContext Activity won't be populated");
        }
        this.messages = StringResources_.getInstance_(this.rootContext);
        this.toastHelper = ToastHelper_.getInstance_(this.rootContext);
    }

    public static UserService_ getInstance_(Context context) {
        return new UserService_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The failure branch of uiResult writes to these views, so they have to be bound before a
        // failed result arrives.
        this.errorLayout = (LinearLayout) hasViews.findViewById(R.id.layout_error);
        this.errorText = (TextView) hasViews.findViewById(R.id.tv_error);
    }

    @Override
    public void remoteNoteAuth(String mobile, HttpSender httpSender) {
        BackgroundExecutor.execute(new PasswordNoteAuthTask(this, "", 0, "", mobile, httpSender));
    }

    @Override
    public void submitPaswd(String captcha, String mobile, String password, String verifyPassword, String intensity, HttpSender httpSender) {
        BackgroundExecutor.execute(new SubmitPasswordTask(this, "", 0, "", captcha, mobile, password, verifyPassword, intensity, httpSender));
    }

    @Override
    public void uiResult(ResultBean result, boolean passwordChanged) {
        // The flag picks the runnable: true goes to SubmitPasswordResultRunnable, which calls
        // superUiResult with true again.
        mainHandler.post(passwordChanged ? new SubmitPasswordResultRunnable(this, result) : new PasswordNoteAuthResultRunnable(this, result));
    }

    // The inherited implementations, run by the split-out tasks and runnables.
    void superRemoteNoteAuth(String mobile, HttpSender httpSender) {
        // Calling super rather than this.remoteNoteAuth matters: the override would only queue
        // another task and never send the request.
        super.remoteNoteAuth(mobile, httpSender);
    }

    void superSubmitPaswd(String captcha, String mobile, String password, String verifyPassword, String intensity, HttpSender httpSender) {
        super.submitPaswd(captcha, mobile, password, verifyPassword, intensity, httpSender);
    }

    void superUiResult(ResultBean result, boolean passwordChanged) {
        super.uiResult(result, passwordChanged);
    }
}
