/*
 * Subclass of LoginHelper that supplies its context, FragmentActivity, network and message helpers
 * and the login form views, then routes three methods by thread. addAlias and loginRmote run on
 * BackgroundExecutor as AddAliasTask and LoginRemoteTask. updateUi is posted to the main looper as
 * an UpdateUiTask. Each is built with this helper and its arguments, and the super-prefixed
 * methods run the parent's versions.
 */
package com.app.cornerstore.component;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.cornerstore.R;
import com.app.cornerstore.helper.NetworkHelper_;
import com.app.cornerstore.helper.StringResources_;
import com.app.cornerstore.helper.ToastHelper_;
import com.app.cornerstore.customview.ClearEditText;
import com.app.cornerstore.entity.ResultBean;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginHelper_ extends LoginHelper implements OnViewChangedListener
{
  private Handler handler;
  private Context hostContext;
  
  private LoginHelper_(Context context)
  {
    // The handler is created before bindContext, so it exists by the time any override is called.
    this.handler = new Handler(Looper.getMainLooper());this.hostContext = context;
    bindContext();
  }
  
  private void bindContext()
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.context = this.hostContext;
    // A FragmentActivity is required; any other context, including a plain Activity, leaves
    // activity unset and logs a warning.
    if ((this.hostContext instanceof FragmentActivity)) {
      this.activity = ((FragmentActivity)this.hostContext);
    } else {
      Log.w("LoginHelper_", "Due to Context class " + this.hostContext.getClass().getSimpleName() + ", the @RootContext FragmentActivity won't be populated");
    }
    this.networkHelper = NetworkHelper_.getInstance_(this.hostContext);
    this.messageHolder = StringResources_.getInstance_(this.hostContext);
    this.messageService = ToastHelper_.getInstance_(this.hostContext);
  }
  
  public static LoginHelper_ getInstance_(Context context)
  {
    return new LoginHelper_(context);
  }
  
  @Override
  public void addAlias(String userName, String spGroupId)
  {
    BackgroundExecutor.execute(new AddAliasTask(this, "", 0, "", userName, spGroupId));
  }
  
  @Override
  public void loginRmote(String userName, String password, String imei)
  {
    // userName, password and imei are held in the task object from the call until the executor
    // runs it.
    BackgroundExecutor.execute(new LoginRemoteTask(this, "", 0, "", userName, password, imei));
  }
  
  @Override
  public void onViewChanged(HasViews view)
  {
    // Any id missing from the bound layout leaves its field null; the fields are reassigned each
    // time views are bound.
    this.submitButton = ((Button)view.findViewById(R.id.register));
    this.userNameInput = ((ClearEditText)view.findViewById(R.id.phone_input));
    this.messageText = ((TextView)view.findViewById(R.id.error));
    this.passwordInput = ((ClearEditText)view.findViewById(R.id.password_input));
    this.messageLayout = ((LinearLayout)view.findViewById(R.id.error_layout));
  }
  
  /**
   * Swaps the context and repeats bindContext, which fetches the helpers again and registers for
   * view binding again.
   */
  public void rebind(Context context)
  {
    this.hostContext = context;
    bindContext();
  }
  
  @Override
  public void updateUi(ResultBean rb, String userName, String password)
  {
    // Posted even from the main thread, so the parent's updateUi runs after the current message is
    // handled.
    this.handler.post(new UpdateUiTask(this, rb, userName, password));
  }
  
  // Entry points for the posted tasks into the helper's own implementations
  void superUpdateUi(ResultBean rb, String userName, String password)
  {
    super.updateUi(rb, userName, password);
  }
  
  void superAddAlias(String userName, String spGroupId)
  {
    super.addAlias(userName, spGroupId);
  }
  
  /**
   * Package-private so the task classes in this package can reach the parent's loginRmote, which
   * only a subclass can call through super.
   */
  void superLoginRmote(String userName, String password, String imei)
  {
    super.loginRmote(userName, password, imei);
  }
}
