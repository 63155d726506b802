package com.app.cornerstore.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.cornerstore.helper.ExtraHelper_;
import com.app.cornerstore.helper.NetworkHelper_;
import com.app.cornerstore.helper.StringResources_;
import com.app.cornerstore.helper.ToastHelper_;
import com.app.cornerstore.customview.ClearEditText;
import com.app.cornerstore.entity.ResultBean;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ForceChangePswdActivity_
  extends ForceChangePswdActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  private Handler handler_ = new Handler(Looper.getMainLooper());

  private void init_(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.messages = StringResources_.getInstance_(this);
    this.toastHelper = ToastHelper_.getInstance_(this);
    this.keyboardHelper = ExtraHelper_.getInstance_(this);
    this.networkHelper = NetworkHelper_.getInstance_(this);
    wholeCallBound();
  }

  private void wholeCallBound()
  {
    Bundle extras = getIntent().getExtras();
    if (extras != null)
      if (extras.containsKey("mobile"))
        this.mobile = extras.getString("mobile");
    
  }

  public static ForceChangePswdActivityBuilder intent(Context context)
  {
    return new ForceChangePswdActivityBuilder(context);
  }

  public static ForceChangePswdActivityBuilder intent(Fragment fragment)
  {
    return new ForceChangePswdActivityBuilder(fragment);
  }

  public void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Platforms before API 5 do not route the back key to onBackPressed()
    if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0))
      onBackPressed();
    return super.onKeyDown(keyCode, event);
  }

  public void onViewChanged(HasViews hasViews)
  {
    this.passwordIcon = ((ImageView)hasViews.findViewById(2131034121));
    this.backLayout = ((FrameLayout)hasViews.findViewById(2131034203));
    this.backIcon = ((ImageView)hasViews.findViewById(2131034116));
    this.errorLayout = ((LinearLayout)hasViews.findViewById(2131034125));
    this.verifyPasswordEdit = ((ClearEditText)hasViews.findViewById(2131034124));
    this.errorText = ((TextView)hasViews.findViewById(2131034126));
    this.titleView = ((TextView)hasViews.findViewById(2131034205));
    this.actionButton = ((Button)hasViews.findViewById(2131034120));
    this.passwordEdit = ((ClearEditText)hasViews.findViewById(2131034122));
    this.confirmIcon = ((ImageView)hasViews.findViewById(2131034123));
    View submitView = hasViews.findViewById(2131034127);
    if (submitView != null)
      submitView.setOnClickListener(new ForceChangePswdSubmitClickListener(this));
    TextView verifyPasswordText = (TextView)hasViews.findViewById(2131034124);
    if (verifyPasswordText != null)
      verifyPasswordText.addTextChangedListener(new ForceChangePswdVerifyPasswordWatcher(this));
    TextView passwordText = (TextView)hasViews.findViewById(2131034122);
    if (passwordText != null)
      passwordText.addTextChangedListener(new ForceChangePswdPasswordWatcher(this));
  }

  // Let the posted runnables and the background task reach the annotated super methods.
  static void callSuperRemoteProceChangePswd(ForceChangePswdActivity_ activity, String mobile, String password, String verifyPassword, String strength)
  {
    activity.superRemoteProceChangePswd(mobile, password, verifyPassword, strength);
  }

  static void callSuperUiProceChangePswd(ForceChangePswdActivity_ activity, ResultBean result)
  {
    activity.superUiProceChangePswd(result);
  }

  private void superRemoteProceChangePswd(String mobile, String password, String verifyPassword, String strength)
  {
    super.remoteProceChangePswd(mobile, password, verifyPassword, strength);
  }

  private void superUiProceChangePswd(ResultBean result)
  {
    super.uiProceChangePswd(result);
  }

  public void remoteProceChangePswd(final String mobile, final String password, final String verifyPassword, final String strength)
  {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
    {
      public void execute()
      {
        ForceChangePswdActivity_.super.remoteProceChangePswd(mobile, password, verifyPassword, strength);
      }
    });
  }

  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  public void setContentView(View view)
  {
    super.setContentView(view);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  public void setIntent(Intent newIntent)
  {
    super.setIntent(newIntent);
    wholeCallBound();
  }

  public void uiProceChangePswd(final ResultBean result)
  {
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        ForceChangePswdActivity_.super.uiProceChangePswd(result);
      }
    });
  }
}
