/*
 * Shared helpers that let the screen tests drive the app against a test server reached at SERVER.
 * login resets that server, signs a shop in through the app's own HttpSender, stores the result in
 * AppState and routes AndroidAnnotations background tasks into POOL. waitUntil uses POOL's
 * counters and the main looper to decide when asynchronous work has finished, and nextStarted,
 * settle and smsCode are built on it. call and state read the message of the server's JSON
 * replies, including those from its test-only reset and state paths.
 */
package com.app.cornerstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.app.cornerstore.common.AppState;
import com.app.cornerstore.entity.ResultBean;
import com.app.cornerstore.entity.ShopBossEntity;
import com.app.cornerstore.util.HttpSender;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.androidannotations.api.BackgroundExecutor;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Session, waiting and server-state helpers for the shopping tests (backend replacement). */
final class ShopTestSupport {

    static final String SERVER = "https://www.shop.example";
    /**
     * Installed by login as the background executor, so waitUntil can count its active and queued
     * tasks. A cached pool adds threads on demand.
     */
    private static final ThreadPoolExecutor POOL = (ThreadPoolExecutor) Executors.newCachedThreadPool();

    /** Resets the server, logs the seeded shop 13800000001 in as the login does, and counts background work. */
    static ShopBossEntity login() {
        return login("13800000001");
    }

    static ShopBossEntity login(String mobile) {
        // This must happen before any screen runs background work, because tasks sent to another
        // executor are not counted by waitUntil.
        BackgroundExecutor.setExecutor(POOL);
        call("/stub/reset");
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("userName", mobile));
        params.add(new BasicNameValuePair("password", "123456"));
        // Uses the app's synchronous sender, so the login goes through the app's request code but
        // runs on the test thread.
        ResultBean rb = new HttpSender(RuntimeEnvironment.getApplication())
                .sendSyncHttpRequest(params, SERVER + "/CornerV2/Mobile/User/LoginIn.do");
        // Sets the global state that screens read after a login, so tests can open screens
        // directly without going through the login screen.
        AppState.shopBoss = JSON.parseObject(rb.getMessage().toString(), ShopBossEntity.class);
        AppState.storeInfoLoaded = true;
        return AppState.shopBoss;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup takes the activity through create, start, resume and visible. The intent may be
        // null for screens that need no extras.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Fills in the login screen and taps its login button. */
    static void submitLogin(Activity login, String phone, String password) {
        type(login, R.id.phone_input, phone);
        type(login, R.id.password_input, password);
        login.findViewById(R.id.register).performClick();
    }

    /** Waits for the SMS code the server sent to mobile (smsTypes 2 open store, 1 reset). */
    static String smsCode(String smsTypes, String mobile) {
        String[] code = new String[1];
        // code is a one-slot array so the lambda can keep the last reply. The server gives its
        // no-code text until a code exists, and String.valueOf turns a null message into text as
        // well.
        waitUntil("SMS code", () -> !"没有验证码".equals(code[0] = String.valueOf(call("/stub/sms?smsTypes=" + smsTypes + "&mobile=" + mobile))));
        return code[0];
    }

    /** A test path or app path of the server, its reply's message. */
    static Object call(String pathAndQuery) {
        try {
            // Each call opens a new connection. Any network failure, HTTP error status or parse
            // failure becomes an IllegalStateException, so tests need not declare checked
            // exceptions.
            HttpURLConnection c = (HttpURLConnection) new URL(SERVER + pathAndQuery).openConnection();
            try (InputStream in = c.getInputStream()) {
                // Only the envelope's message field is returned; depending on the path it is a
                // JSONObject, JSONArray, string or null.
                return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).get("message");
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static JSONObject state() {
        // The server's recorded state, such as tokens, carts, orders and the paths heard in the
        // clear, comes back as the message object.
        return (JSONObject) call("/stub/state");
    }

    /** Fails when the server heard that app path over plain HTTP since its last reset. */
    static void assertNotInTheClear(String path) {
        assertFalse(path + " went over plain HTTP", state().getJSONArray("cleartext").contains(path));
    }

    /**
     * Runs the main looper and waits for the background tasks until the condition holds, and no task
     * runs nor has posted work to the main looper that has not run yet.
     */
    static void waitUntil(String what, BooleanSupplier condition) {
        // A hard limit of 20 seconds, so a condition that never holds fails the test instead of
        // hanging it.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Idleness is sampled both before and after the looper runs. A task that finished
            // during idleFor may have posted main-looper work, and a looper message may have
            // started a new task, so the state counts as settled only when both samples are idle.
            boolean idleBefore = POOL.getActiveCount() == 0 && POOL.getQueue().isEmpty();
            // Advances the main looper's clock by 50 ms and runs the messages that fall due in
            // that span.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (idleBefore && POOL.getActiveCount() == 0 && POOL.getQueue().isEmpty()
                    && shadowOf(Looper.getMainLooper()).isIdle() && condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                // Gives the pool threads time to make progress between looper passes.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static void settle() {
        // Because the condition is always true, this returns at the first pass where the pool and
        // the looper are both idle.
        waitUntil("background work", () -> true);
    }

    /** Waits for the next started screen and checks it is the expected one. */
    static Intent nextStarted(Class<?> screen) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        // The condition removes the intent it reads, so each call takes the next start in order.
        // If another screen started first, the class check below fails rather than skipping past
        // it.
        waitUntil(screen.getSimpleName(), () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Every view with that id under root (list rows included), in layout order. */
    static List<View> all(View root, int id) {
        List<View> found = new ArrayList<View>();
        // Checks the node before its children, depth first, which yields layout order; the root
        // itself can match too.
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }
}
