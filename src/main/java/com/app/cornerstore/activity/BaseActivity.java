/*
 * Base for the app's screens. On creation it records an app start with the push agent, asks for a
 * title-less portrait window, keeps the soft keyboard hidden and registers the activity on a
 * shared stack. It also carries AppState.shopBoss through process re-creation by writing it into
 * the saved state and reading it back. Subclasses call super.onCreate first and then
 * setContentLayout, so the window feature is requested before any content is set.
 */
package com.app.cornerstore.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.app.cornerstore.common.AppState;
import com.app.cornerstore.entity.ShopBossEntity;
import com.app.cornerstore.util.ActivityStack;
import com.app.cornerstore.util.ViewScaler;
import com.umeng.message.PushAgent;

import org.androidannotations.annotations.EActivity;

@EActivity
public class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //友盟统计
        PushAgent.getInstance(this).onAppStart();
        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //不能改变横竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ActivityStack.getInstance().addActivity(this);
        
        //缓存用户信息
        if(savedInstanceState != null){
            // Runs only on re-creation and uses the same key as onSaveInstanceState; if that key
            // is missing, AppState.shopBoss becomes null.
            AppState.shopBoss = (ShopBossEntity)savedInstanceState.getSerializable("ShopBossEntity");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("ShopBossEntity", AppState.shopBoss);
    }

    // The plain View lookup that the generated X_ classes' HasViews declares.
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }
    
    /**
     * 调整设置控件大小
     * @param resId
     */
    public void setContentLayout(int resId){
        // With a null parent, the root's layout_ attributes are not applied, and the root must be
        // a ViewGroup for the cast below.
        View v = LayoutInflater.from(getApplicationContext()).inflate(resId, null);
        ViewScaler.scaleContentView((ViewGroup)v);
        setContentView(v);
    }
}
