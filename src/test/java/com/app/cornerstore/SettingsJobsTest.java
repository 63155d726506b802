/*
 * Drives the settings, customer service, about and log-out screens under Robolectric against the
 * test server that ShopTestSupport talks to. Most tests log the seeded shop in through login(),
 * which resets the server and fills AppState.shopBoss, then build each screen from the intent the
 * previous one started, read with nextStarted. waitUntil runs the main looper and the background
 * pool until server replies have landed, and only then are views read. The log-out test logs in
 * through the real login screen instead, so the push aliases get added and their removal can be
 * checked.
 */
package com.app.cornerstore;

import static com.app.cornerstore.ShopTestSupport.assertNotInTheClear;
import static com.app.cornerstore.ShopTestSupport.call;
import static com.app.cornerstore.ShopTestSupport.login;
import static com.app.cornerstore.ShopTestSupport.nextStarted;
import static com.app.cornerstore.ShopTestSupport.open;
import static com.app.cornerstore.ShopTestSupport.settle;
import static com.app.cornerstore.ShopTestSupport.state;
import static com.app.cornerstore.ShopTestSupport.submitLogin;
import static com.app.cornerstore.ShopTestSupport.text;
import static com.app.cornerstore.ShopTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.app.cornerstore.activity.AboutBabyActivity_;
import com.app.cornerstore.activity.LoginFirstActivity_;
import com.app.cornerstore.activity.MainActivity_;
import com.app.cornerstore.activity.RegisterActivity_;
import com.app.cornerstore.activity.SetActivity_;
import com.app.cornerstore.common.AppState;
import com.app.cornerstore.entity.ShopBossEntity;
import com.app.cornerstore.util.PreferencesUtil;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings, customer service, about, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * Robolectric's application for this test, used for strings, preferences and the shadow that
     * records started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void settingsFromTheHomeTabShowTheStoresDataFromTheServer() {
        login();
        MainActivity_ main = open(MainActivity_.class, null);
        // Lets the home screen's background loads and posted main-looper work finish before the
        // settings button is tapped.
        settle();
        main.findViewById(R.id.floatSet).performClick();
        SetActivity_ set = open(SetActivity_.class, nextStarted(SetActivity_.class));
        // The store fields are filled in asynchronously, so the test polls for the name before
        // reading the remaining fields.
        waitUntil("store data", () -> "便民小店".equals(text(set, R.id.set_name)));
        assertEquals("张明", text(set, R.id.set_contact));
        assertEquals("幸福路18号", text(set, R.id.set_address));
        assertEquals("310100000000001", text(set, R.id.set_licenseNum));
        assertEquals(app.getString(R.string.intermediate), text(set, R.id.set_intensity));
        assertEquals(app.getString(R.string.uploaded), text(set, R.id.set_license));
        assertEquals(View.GONE, set.findViewById(R.id.complete_data).getVisibility());
        assertEquals("V1.0", text(set, R.id.version));
    }

    @Test
    public void serviceButtonsDialTheCodesNumbers() {
        // Customer service starts a dial intent rather than a screen, so assertDials reads it
        // straight from the shadow's started-activity queue.
        openSettings(login()).findViewById(R.id.to_kefu).performClick();
        assertDials("tel:4005550123");
        // LoginFirstActivity_ opens with no extras, and its own call button dials a different
        // number.
        open(LoginFirstActivity_.class, null).findViewById(R.id.gifcmCallPhoneText).performClick();
        assertDials("tel:4005550100");
    }

    @Test
    public void aboutShowsTheVersionName() {
        openSettings(login()).findViewById(R.id.aboutus).performClick();
        AboutBabyActivity_ about = open(AboutBabyActivity_.class, nextStarted(AboutBabyActivity_.class));
        assertEquals("版本V1.0", text(about, R.id.tv_version));
        about.findViewById(R.id.ibtn_back).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void logoutEndsTheSessionClearsTheSavedLoginAndOpensLogin() {
        // Resets the server here because this test does not use login(), which would otherwise do
        // it.
        call("/stub/reset");
        RegisterActivity_ login = open(RegisterActivity_.class, null);
        // Logging in through the screen, not through login(), also lets the app add its push
        // aliases, which log-out must then remove.
        submitLogin(login, "13800000001", "123456");
        nextStarted(MainActivity_.class);
        waitUntil("aliases added", () -> PushAgent.getInstance(app).getAlias("android") != null);
        // The server lists live sessions under tokens, so finding this token shows the session is
        // open before log-out.
        String token = AppState.shopBoss.getToken();
        assertTrue(state().getJSONObject("tokens").containsKey(token));

        SetActivity_ set = openSettings(AppState.shopBoss);
        set.findViewById(R.id.logout).performClick();
        nextStarted(RegisterActivity_.class);
        // Both the server-side session removal and the alias removal happen in the background, so
        // they are polled together instead of being asserted at once.
        waitUntil("session ended, aliases removed", () -> !state().getJSONObject("tokens").containsKey(token)
                && PushAgent.getInstance(app).getAlias("android") == null);
        // The default of true means this passes only if the flag was written as false; a key that
        // was merely removed would fail.
        assertEquals(false, PreferencesUtil.get(app, "WhetherLogin", "isLogin", true));
        assertEquals("", PreferencesUtil.get(app, "UserInfo", "userName", ""));
        assertNull(AppState.shopBoss);
        assertTrue(set.isFinishing());
        // The log-out request must not have reached the server over plain HTTP since the reset.
        assertNotInTheClear("/CornerV2/Mobile/User/Logout.do");
    }

    /** Settings as the home tab's button opens it. */
    private SetActivity_ openSettings(ShopBossEntity boss) {
        // Takes the user id and the store's area and group ids from the given entity, so its user
        // and store must both be set.
        return open(SetActivity_.class, new Intent(app, SetActivity_.class).putExtra("userid", boss.getUser().getId())
                .putExtra("areaid", boss.getStore().getAreaid()).putExtra("spGroupId", boss.getStore().getSpGroupId()));
    }

    private void assertDials(String number) {
        // getNextStartedActivity removes the intent it returns, so each call checks the next start
        // in order. If nothing was started it returns null and getAction throws.
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(number, dial.getDataString());
    }
}
