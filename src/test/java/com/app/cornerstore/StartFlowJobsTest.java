/*
 * Launches StartActivity_ under Robolectric and follows the screens it starts, with the stored
 * install and login preferences choosing the path. Each test resets the test server first.
 * Robolectric does not start activities by itself, so each test reads the next screen's intent
 * with nextStarted and builds that screen from it. The tests cover the first-run guide, the
 * saved-login path through the poster to main, a failed poster download, the update dialog shown
 * for a newer server version, and a push notification click.
 */
package com.app.cornerstore;

import static com.app.cornerstore.ShopTestSupport.assertNotInTheClear;
import static com.app.cornerstore.ShopTestSupport.call;
import static com.app.cornerstore.ShopTestSupport.nextStarted;
import static com.app.cornerstore.ShopTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.app.cornerstore.activity.GuideActivity_;
import com.app.cornerstore.activity.HelloActivity_;
import com.app.cornerstore.activity.MainActivity_;
import com.app.cornerstore.activity.PosterActivity_;
import com.app.cornerstore.activity.StartActivity_;
import com.app.cornerstore.common.AppState;
import com.app.cornerstore.component.PosterHelper_;
import com.app.cornerstore.util.PreferencesUtil;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start flow from the launcher: version check, guide, poster and auto-login, push click. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void resetServer() {
        // Runs before each test so that server state from earlier tests, such as a version set
        // below, does not carry over.
        call("/stub/reset");
    }

    @Test
    public void firstRunShowsTheGuideWhoseArrowOpensWelcome() {
        // No preferences are set, so this is a first run and the started screen must be the guide.
        Robolectric.buildActivity(StartActivity_.class).setup();
        Intent guide = nextStarted(GuideActivity_.class);
        // The default of false means this passes only if the first start wrote the flag as true.
        assertEquals(true, PreferencesUtil.get(app, "WhetherInstall", "siFirstInstall", false));

        GuideActivity_ screen = Robolectric.buildActivity(GuideActivity_.class, guide).setup().get();
        ((ViewPager) screen.findViewById(R.id.guide_vp)).setCurrentItem(2, false);
        // After jumping straight to the third page without animation, the test waits until that
        // page's arrow view is in the hierarchy.
        waitUntil("page 3", () -> screen.findViewById(R.id.banner_arrow_image) != null);
        // The listener marks the page by the dots' backgrounds; no dot draws another picture over it.
        assertNull(((ImageView) screen.findViewById(R.id.one_point_iv)).getDrawable());
        screen.findViewById(R.id.banner_arrow_image).performClick();
        nextStarted(HelloActivity_.class);
    }

    @Test
    public void laterRunWithASavedLoginGoesPosterThenAutoLoginThenMain() {
        // Saved install and login flags plus credentials send the start screen to the poster and
        // then on to auto-login.
        PreferencesUtil.put(app, "WhetherInstall", "siFirstInstall", true);
        PreferencesUtil.put(app, "WhetherLogin", "isLogin", true);
        PreferencesUtil.put(app, "UserInfo", "userName", "13800000001");
        PreferencesUtil.put(app, "UserInfo", "password", "123456");

        Robolectric.buildActivity(StartActivity_.class).setup();
        Intent poster = nextStarted(PosterActivity_.class);
        // The start flow has already stored a poster image name by the time the poster screen is
        // started.
        assertTrue(!"".equals(PreferencesUtil.get(app, "PosterImage", "ImageName", "")));

        // The poster screen logs in with the saved credentials and opens main. The mobile number
        // in AppState shows which account logged in.
        Robolectric.buildActivity(PosterActivity_.class, poster).setup();
        nextStarted(MainActivity_.class);
        assertEquals("13800000001", AppState.shopBoss.getUser().getMobile());
        assertNotInTheClear("/CornerV2/Mobile/User/LoginIn.do");
    }

    @Test
    public void aPosterPictureThatFailsToDownloadGoesOnToWelcome() {
        StartActivity_ start = Robolectric.buildActivity(StartActivity_.class).setup().get();
        // With no preferences this start also opens the guide. That start is consumed first, so
        // the next start checked comes from the poster helper.
        nextStarted(GuideActivity_.class);
        // A missing picture makes the download fail, and the flow must still move on to the
        // welcome screen.
        PosterHelper_.getInstance_(start).remoteBitmap("https://www.shop.example/CornerV2/upload/missing.png");
        nextStarted(HelloActivity_.class);
    }

    @Test
    public void newerServerVersionShowsTheUpdateDialogAndCancelGoesOn() {
        // Makes the server report version code 2, which the start screen treats as an update and
        // answers with the dialog.
        call("/stub/version?code=2");
        Robolectric.buildActivity(StartActivity_.class).setup();
        waitUntil("update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("版本更新", shadowOf(dialog).getTitle().toString());

        // Cancelling skips the update, and the flow carries on as a first run to the guide.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        nextStarted(GuideActivity_.class);
    }

    @Test
    public void pushClickStartsTheStartScreenAsANewTask() {
        UMessage message = new UMessage();
        // The custom payload carries the type that the handler copies into AppState.umengType.
        message.custom = "{\"UMengType\":\"2\"}";
        PushAgent.getInstance(app).getNotificationClickHandler().dealWithCustomAction(app, message);

        // There is no wait here, because the click handler starts the screen before returning.
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(StartActivity_.class.getName(), start.getComponent().getClassName());
        // An activity started from the application context needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((start.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(2, AppState.umengType);
    }
}
