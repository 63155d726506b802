/*
 * Subclass of CompleteDataService that supplies its context, activity and toast helper, and routes
 * two methods by thread. completeData packs its twelve arguments into a CompleteDataTask for
 * BackgroundExecutor. ui is posted to the main looper as an OpenStoreResultRunnable. Both are
 * built with this object, and the super-prefixed methods below run the parent's versions.
 */
package com.app.cornerstore.component;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.app.cornerstore.entity.ResultBean;
import com.app.cornerstore.helper.ToastHelper_;
import com.app.cornerstore.util.HttpSender;

import org.androidannotations.api.BackgroundExecutor;

public final class CompleteDataService_ extends CompleteDataService {
    private Handler mainHandler;
    private Context rootContext;

    /**
     * Private; getInstance_ returns a new service on every call.
     */
    private CompleteDataService_(Context context) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.rootContext = context;
        this.initialize();
    }

    private void initialize() {
        if(this.rootContext instanceof Activity) {
            this.activity = (Activity)this.rootContext;
        } else {
            // For a non-Activity context, activity keeps its earlier value (null on a new
            // instance), and only a warning is logged.
            Log.w("CompleteDataService_", "Due to Context class " + this.rootContext.getClass().getSimpleName() + ", the @RootContext Activity won\'t be populated");
        }

        this.context = this.rootContext;
        this.toastHelper = ToastHelper_.getInstance_(this.rootContext);
    }

    public static CompleteDataService_ getInstance_(Context context) {
        return new CompleteDataService_(context);
    }

    @Override
    public void completeData(String licenceNum, String licencePic, String recommendNum, String registStoreName, String registStoreUserName, String salesman, String sendRegion, String storeAddress, String uploadcarddown, String uploadcardup, String userid, HttpSender httpSender) {
        // The arguments must stay in the same order as the parent's completeData. Nearly all of
        // them are Strings, so swapping two would still compile.
        BackgroundExecutor.execute(new CompleteDataTask(this, "", 0, "", licenceNum, licencePic, recommendNum, registStoreName, registStoreUserName, salesman, sendRegion, storeAddress, uploadcarddown, uploadcardup, userid, httpSender));
    }

    public void rebind(Context context) {
        this.rootContext = context;
        this.initialize();
    }

    @Override
    public void ui(ResultBean result) {
        // Posted even from the main thread, so the parent's ui runs after the current message.
        this.mainHandler.post(new OpenStoreResultRunnable(this, result));
    }

    // Called from the posted runnable and background task to run the original implementations
    void superUi(ResultBean result) {
        super.ui(result);
    }

    /**
     * Package-private so CompleteDataTask can reach the parent's completeData, which only a
     * subclass can call through super.
     */
    void superCompleteData(String licenceNum, String licencePic, String recommendNum, String registStoreName, String registStoreUserName, String salesman, String sendRegion, String storeAddress, String uploadcarddown, String uploadcardup, String userid, HttpSender httpSender) {
        super.completeData(licenceNum, licencePic, recommendNum, registStoreName, registStoreUserName, salesman, sendRegion, storeAddress, uploadcarddown, uploadcardup, userid, httpSender);
    }
}
