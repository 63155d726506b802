/*
 * Full-screen landing screen with three taps. The experience view calls register with fixed
 * credentials when the network is up, and the other two open the registration and login screens. A
 * back press must be repeated within two seconds to close the whole app; the first press only
 * shows a hint toast.
 */
package com.app.cornerstore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import com.app.cornerstore.R;
import com.app.cornerstore.component.LoginHelper;
import com.app.cornerstore.helper.NetworkHelper;
import com.app.cornerstore.helper.StringResources;
import com.app.cornerstore.helper.ToastHelper;
import com.app.cornerstore.util.ActivityStack;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

/**
 * 首页
 */
@EActivity
public class HelloActivity extends BaseActivity {

	@Bean
	ToastHelper toastHelper;
	@Bean
	StringResources messages;
	@Bean
	NetworkHelper networkChecker;
	@Bean
	LoginHelper registerService;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentLayout(R.layout.activity_hello);
	}

	// 按两次返回按钮，退出应用程序
	private long lastBackPressTime;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first event of a back press reaches exit(); repeats from a held key and all
		// other keys go to the base handler.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			exit();
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	// 退出程序
	public void exit() {
		// lastBackPressTime starts at 0, so the first press always shows the hint. Example: a hint
		// at 10000 ms and a next press at 11500 gives 1500, not over 2000, so the app exits. A
		// next press at 12500 gives 2500, so the hint shows again and the time resets.
		if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
			Toast.makeText(getApplicationContext(), "再按一次退出程序",
					Toast.LENGTH_SHORT).show();
			lastBackPressTime = System.currentTimeMillis();
		} else {
			ActivityStack.getInstance().exit();
			finish();
			System.exit(0);
		}
	}
	@Click(R.id.sminkExperienceView)
	public void experience(){
		// Without a connection no register call is made; only the no-network toast shows.
		if (networkChecker.isConnected()) {
			registerService.register("400-555-0100", "DEMO_PASSWORD");
		} else {
			toastHelper.showToast(messages.noNetworkText);
		}
	}
	@Click(R.id.sminkRegisterView)
	public void toRegister() {
		startActivity(new Intent(this, RegisterActivity_.class));
		overridePendingTransition(R.anim.slide_right_in,
				R.anim.slide_right_out);
	}

	@Click(R.id.smkLoginView)
	public void toLogin() {
		startActivity(new Intent(this, LoginFirstActivity_.class));
		overridePendingTransition(R.anim.slide_right_in,
				R.anim.slide_right_out);
	}
}
