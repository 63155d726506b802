/*
 * Drives the welcome, login and password screens under Robolectric against the test server. The
 * tests check stored preferences, the push alias and which screens follow. Accounts 13800000001
 * and 13800000002 come from the server, and the second must change its password at first login.
 * The back-key test runs System.exit under a temporary SecurityManager, so the exit can be
 * observed without ending the JVM.
 */
package com.app.cornerstore;

import static com.app.cornerstore.ShopTestSupport.assertNotInTheClear;
import static com.app.cornerstore.ShopTestSupport.call;
import static com.app.cornerstore.ShopTestSupport.nextStarted;
import static com.app.cornerstore.ShopTestSupport.open;
import static com.app.cornerstore.ShopTestSupport.smsCode;
import static com.app.cornerstore.ShopTestSupport.submitLogin;
import static com.app.cornerstore.ShopTestSupport.text;
import static com.app.cornerstore.ShopTestSupport.type;
import static com.app.cornerstore.ShopTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.app.cornerstore.activity.ChangePasswordActivity_;
import com.app.cornerstore.activity.ForceChangePswdActivity_;
import com.app.cornerstore.activity.HelloActivity_;
import com.app.cornerstore.activity.MainActivity_;
import com.app.cornerstore.activity.RegisterActivity_;
import com.app.cornerstore.util.PreferencesUtil;
import com.umeng.message.PushAgent;

import java.security.Permission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Welcome, demo account, log in, forced and SMS password change, leaving the app. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * The application Robolectric created for this test, used for preferences and strings.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void resetServer() {
        // Two tests change stored passwords, so the server is reset before each test to give every
        // test the same accounts.
        call("/stub/reset");
    }

    @Test
    public void demoAccountReachesTheMainScreen() {
        HelloActivity_ hello = Robolectric.buildActivity(HelloActivity_.class).setup().get();
        hello.findViewById(R.id.sminkExperienceView).performClick();
        nextStarted(MainActivity_.class);
        assertEquals("400-555-0100", PreferencesUtil.get(app, "UserInfo", "userName", ""));
        // The default passed is the opposite of the expected value, so a missing key fails the
        // check.
        assertEquals(false, PreferencesUtil.get(app, "WhetherLogin", "isLogin", true));
    }

    @Test
    public void loginInputRulesShowTheirMessages() {
        RegisterActivity_ login = open(RegisterActivity_.class, null);
        // Empty phone and password shows the phone message, so the phone is checked first.
        assertLoginError(login, "", "", R.string.registerPhoneNull);
        // The next two lines show that 11 digits pass the phone check, while 10 digits here do
        // not.
        assertLoginError(login, "1380000000", "123456", R.string.registerPhoneError);
        // A password of 5 characters is too short, while 6 characters pass, as the logins below
        // show.
        assertLoginError(login, "13800000001", "12345", R.string.registerPasswordShort);
        assertLoginError(login, "13800000001", "", R.string.registerPasswordNull);
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndTheRightOneOpensMain() {
        HelloActivity_ hello = open(HelloActivity_.class, null);
        assertEquals("登录", text(hello, R.id.sminkRegisterView));
        hello.findViewById(R.id.sminkRegisterView).performClick();
        RegisterActivity_ login = open(RegisterActivity_.class, nextStarted(RegisterActivity_.class));
        submitLogin(login, "13800000001", "654321");
        waitUntil("server message", () -> login.findViewById(R.id.error_layout).getVisibility() == View.VISIBLE);
        assertEquals("密码错误", text(login, R.id.error));

        submitLogin(login, "13800000001", "123456");
        nextStarted(MainActivity_.class);
        assertEquals(true, PreferencesUtil.get(app, "WhetherLogin", "isLogin", false));
        // Logging in sets the push alias of type android to the phone number.
        assertEquals("13800000001", PushAgent.getInstance(app).getAlias("android"));
        assertNotInTheClear("/CornerV2/Mobile/User/LoginIn.do");
    }

    @Test
    public void forcedChangeAtFirstLoginThenLoginWithTheNewPassword() {
        submitLogin(open(RegisterActivity_.class, null), "13800000002", "123456");
        Intent force = nextStarted(ForceChangePswdActivity_.class);
        // The forced-change screen receives the phone number as mobile.
        assertEquals("13800000002", force.getStringExtra("mobile"));

        ForceChangePswdActivity_ change = open(ForceChangePswdActivity_.class, force);
        type(change, R.id.new_password_cle, "654321");
        type(change, R.id.affirm_password_cle, "654321");
        change.findViewById(R.id.change_password_bt).performClick();
        // After the change, the app returns to login instead of going on to the main screen.
        Intent again = nextStarted(RegisterActivity_.class);

        submitLogin(open(RegisterActivity_.class, again), "13800000002", "654321");
        nextStarted(MainActivity_.class);
        assertNotInTheClear("/CornerV2/Mobile/User/firstTimeLoginchangePwd.do");
    }

    @Test
    public void smsCodeThenNewPasswordThenLogin() {
        ChangePasswordActivity_ change = open(ChangePasswordActivity_.class, null);
        type(change, R.id.ed_phone, "13800000001");
        change.findViewById(R.id.btn_captcha).performClick();
        // The code comes from the server through smsCode, after btn_captcha has asked for it.
        type(change, R.id.ed_captcha, smsCode("1", "13800000001"));
        // ed_salesman and ed_recommend take the new password and its repeat, as the login below
        // with abcdef12 shows.
        type(change, R.id.ed_salesman, "abcdef12");
        type(change, R.id.ed_recommend, "abcdef12");
        change.findViewById(R.id.btn_next).performClick();
        Intent login = nextStarted(RegisterActivity_.class);

        submitLogin(open(RegisterActivity_.class, login), "13800000001", "abcdef12");
        nextStarted(MainActivity_.class);
        assertNotInTheClear("/CornerV2/Mobile/User/resetPwd.do");
    }

    @Test
    public void backTwiceLeavesTheAppFromWelcomeAndFromTheHomeTab() {
        HelloActivity_ hello = open(HelloActivity_.class, null);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows the toast, and the second exits with status 0.
        hello.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertExits(() -> hello.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(hello.isFinishing());

        submitLogin(open(RegisterActivity_.class, null), "13800000001", "123456");
        MainActivity_ main = open(MainActivity_.class, nextStarted(MainActivity_.class));
        // The home tab gives the same two-press exit through onBackPressed.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertExits(main::onBackPressed);
        assertTrue(main.isFinishing());
    }

    private void assertLoginError(Activity login, String phone, String password, int message) {
        submitLogin(login, phone, password);
        assertEquals(app.getString(message), text(login, R.id.error));
        assertEquals(View.VISIBLE, login.findViewById(R.id.error_layout).getVisibility());
    }

    /** Runs the second back press with System.exit turned into an exception. */
    private static void assertExits(Runnable secondPress) {
        SecurityManager previous = System.getSecurityManager();
        // checkPermission allows everything, including restoring the previous manager in finally.
        // Only exit is refused.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // The status goes into the message so the caller can check it.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            secondPress.run();
            // Reached only when the back press returned without calling System.exit.
            fail("the app did not exit");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
    }
}
