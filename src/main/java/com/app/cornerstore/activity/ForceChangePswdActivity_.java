/*
 * Extends ForceChangePswdActivity to supply its four helper beans, the mobile extra, its views, a
 * submit click listener and text watchers on both password fields, and to thread its two network
 * steps. remoteProceChangePswd is queued on BackgroundExecutor and uiProceChangePswd is posted to
 * a main-looper handler, so the request does not block the UI and its result reaches views on the
 * UI thread. onCreate swaps in this activity's view-change notifier, runs init_, calls the parent
 * onCreate and restores the old notifier. Each setContentView overload fires the notifier so that
 * onViewChanged binds the views.
 */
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

import com.app.cornerstore.R;
import com.app.cornerstore.helper.KeyboardHelper_;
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
  /**
   * Made current during onCreate so the registration in init_ goes to this activity's notifier.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  /**
   * Main-looper handler that brings the change-password result back to the UI thread.
   */
  private Handler handler_ = new Handler(Looper.getMainLooper());

  /**
   * Runs before the parent onCreate so that the beans and mobile are set before anything there can
   * use them.
   */
  private void init_(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.messages = StringResources_.getInstance_(this);
    this.toastHelper = ToastHelper_.getInstance_(this);
    this.keyboardHelper = KeyboardHelper_.getInstance_(this);
    this.networkHelper = NetworkHelper_.getInstance_(this);
    injectExtras_();
  }

  /**
   * Overwrites mobile only when the key is present; an intent without it keeps the previous
   * number.
   */
  private void injectExtras_()
  {
    Bundle extras = getIntent().getExtras();
    if (extras != null)
      if (extras.containsKey("mobile"))
        this.mobile = extras.getString("mobile");
    
  }

  /**
   * Returns a builder bound to the given context for starting this activity.
   */
  public static ForceChangePswdActivityBuilder intent(Context context)
  {
    return new ForceChangePswdActivityBuilder(context);
  }

  /**
   * Same builder, started from a support fragment.
   */
  public static ForceChangePswdActivityBuilder intent(Fragment fragment)
  {
    return new ForceChangePswdActivityBuilder(fragment);
  }

  /**
   * Restoring the previous notifier last keeps later activities from registering with this one.
   */
  public void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  /**
   * The super call reaches the parent's handler, which consumes every key, so this always returns
   * true.
   */
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Platforms before API 5 do not route the back key to onBackPressed()
    if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
      onBackPressed();
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Lookups that find nothing leave null fields. The submit listener and both text watchers are
   * attached only when their views exist.
   */
  public void onViewChanged(HasViews hasViews)
  {
    this.passwordIcon = ((ImageView)hasViews.findViewById(R.id.new_password_iv));
    this.backLayout = ((FrameLayout)hasViews.findViewById(R.id.head_giveback_fl));
    this.backIcon = ((ImageView)hasViews.findViewById(R.id.phone_number_iv));
    this.errorLayout = ((LinearLayout)hasViews.findViewById(R.id.error_hint_ll));
    this.verifyPasswordEdit = ((ClearEditText)hasViews.findViewById(R.id.affirm_password_cle));
    this.errorText = ((TextView)hasViews.findViewById(R.id.error_hint_tv));
    this.titleView = ((TextView)hasViews.findViewById(R.id.head_title_tv));
    this.actionButton = ((Button)hasViews.findViewById(R.id.gain_authcode_bt));
    this.passwordEdit = ((ClearEditText)hasViews.findViewById(R.id.new_password_cle));
    this.confirmIcon = ((ImageView)hasViews.findViewById(R.id.affirm_password_iv));
    View submitView = hasViews.findViewById(R.id.change_password_bt);
    if (submitView != null)
      submitView.setOnClickListener(new ForceChangePswdSubmitClickListener(this));
    TextView verifyPasswordText = (TextView)hasViews.findViewById(R.id.affirm_password_cle);
    if (verifyPasswordText != null)
      verifyPasswordText.addTextChangedListener(new ForceChangePswdVerifyPasswordWatcher(this));
    TextView passwordText = (TextView)hasViews.findViewById(R.id.new_password_cle);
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

  /**
   * Returns at once. The parent body, which blocks on the HTTP call, runs later on a
   * BackgroundExecutor thread with the captured arguments.
   */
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

  /**
   * The notify follows super so onViewChanged binds views from the layout just set.
   */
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

  /**
   * Re-reads the extras whenever the intent is replaced, so mobile follows the newest intent that
   * carries it.
   */
  public void setIntent(Intent newIntent)
  {
    super.setIntent(newIntent);
    injectExtras_();
  }

  /**
   * Posts so that the parent's result handling, which shows toasts and starts an activity, runs on
   * the main thread even when called from the background task.
   */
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
