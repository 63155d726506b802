/*
 * Drives the store-opening screens under Robolectric against a stub server that is reset before
 * every test, so each test starts from the same seeded state. Tests open a screen with open, act
 * on views by id, and wait for asynchronous replies with waitUntil. They then check both the UI
 * (hint text, toasts, visibility, the next started activity) and the server's data read through
 * state(). Photo steps go through takePhoto, which answers the camera intent by writing a small
 * JPEG to the file the screen asked for and returning RESULT_OK. The private helpers are shared by
 * several tests and keep no state of their own.
 */
package com.app.cornerstore;

import static com.app.cornerstore.ShopTestSupport.assertNotInTheClear;
import static com.app.cornerstore.ShopTestSupport.call;
import static com.app.cornerstore.ShopTestSupport.nextStarted;
import static com.app.cornerstore.ShopTestSupport.open;
import static com.app.cornerstore.ShopTestSupport.settle;
import static com.app.cornerstore.ShopTestSupport.smsCode;
import static com.app.cornerstore.ShopTestSupport.state;
import static com.app.cornerstore.ShopTestSupport.submitLogin;
import static com.app.cornerstore.ShopTestSupport.text;
import static com.app.cornerstore.ShopTestSupport.type;
import static com.app.cornerstore.ShopTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSONObject;
import com.app.cornerstore.activity.BabyContractActivity_;
import com.app.cornerstore.activity.LoginFirstActivity_;
import com.app.cornerstore.activity.LoginSecondActivity_;
import com.app.cornerstore.activity.LoginSuccessActivity_;
import com.app.cornerstore.activity.MainActivity_;
import com.app.cornerstore.activity.RegisterActivity_;
import com.app.cornerstore.activity.UploadPictureActivity_;
import com.app.cornerstore.common.AppState;
import com.app.cornerstore.dialog.PerfectDataDialog;
import com.app.cornerstore.entity.ResultBean;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Opening a store: step 1 and step 2, the contract, completing documents. */
@RunWith(RobolectricTestRunner.class)
public class OpenStoreJobsTest {

    /**
     * Used to build intents and to resolve the string resources that the expected messages are
     * compared against.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test so users, stores and uploads made by one test never reach the next;
     * the phone numbers reused across tests rely on this.
     */
    @Before
    public void resetServer() {
        call("/stub/reset");
    }

    @Test
    public void smsCodeAndNextReachStepTwo() {
        // Walks the client-side checks in order: each assertRule taps one button and expects one
        // message, so inputs are typed just far enough to pass the previous check and trip the
        // next one.
        LoginFirstActivity_ first = open(LoginFirstActivity_.class, null);
        assertRule(first, R.id.gifcmGetCodeButton, R.string.note_empty);
        // Ten digits, one short, so the empty check passes and the format check fails.
        type(first, R.id.gifcmPhoneInput, "1390000001");
        assertRule(first, R.id.gifcmGetCodeButton, R.string.note_format_error);
        type(first, R.id.gifcmPhoneInput, "13900000001");
        assertRule(first, R.id.gifcmNextButton, R.string.authcode_empty);
        type(first, R.id.gifcmCaptchaInput, "x");
        // A four-digit salesman number makes Next fail on format even though some captcha text is
        // present.
        type(first, R.id.gfemSalesmanInput, "1390");
        assertRule(first, R.id.gifcmNextButton, R.string.note_format_error);

        // A valid phone now lets the code be requested; smsCode then reads from the stub the code
        // it issued for sms type 2 and that number.
        first.findViewById(R.id.gifcmGetCodeButton).performClick();
        String code = smsCode("2", "13900000001");
        // Once the request is sent, the button shows a countdown instead of its label.
        assertTrue(text(first, R.id.gifcmGetCodeButton).endsWith("秒重新获取"));
        type(first, R.id.gfemSalesmanInput, "13900000002");
        type(first, R.id.gfcmRecommendInput, "13900000003");
        // The captcha still holds "x", so the server's refusal must reach the hint text; it is
        // polled because the reply arrives asynchronously.
        first.findViewById(R.id.gifcmNextButton).performClick();
        waitUntil("server message", () -> "验证码错误".equals(text(first, R.id.gifcmHintText)));

        type(first, R.id.gifcmCaptchaInput, code);
        first.findViewById(R.id.gifcmNextButton).performClick();
        // With the right code the screen starts step two, passing the salesman and recommender
        // numbers and the new user's id as extras.
        Intent second = nextStarted(LoginSecondActivity_.class);
        assertEquals("13900000002", second.getStringExtra("salesman"));
        assertEquals("13900000003", second.getStringExtra("recommendNum"));
        // The userid extra must name a user the server stored with the typed phone.
        assertEquals("13900000001", state().getJSONObject("users").getJSONObject(second.getStringExtra("userid")).getString("mobile"));
        assertNotInTheClear("/CornerV2/Mobile/OpenStore/NewOpenStoreLogin.do");
    }

    @Test
    public void stepTwoWithAPhotoSubmitsAndTheServerHoldsTheStore() throws Exception {
        // Creates the step-one user directly through the stub's endpoints, skipping the first
        // screen, so step two starts with a real user id.
        call("/CornerV2/Mobile/Captcha.do?smsTypes=2&mobile=13900000011");
        JSONObject user = (JSONObject) call("/CornerV2/Mobile/OpenStore/NewOpenStoreLogin.do?smsTypes=2&recommendNum=&mobile=13900000011&captcha="
                + smsCode("2", "13900000011"));
        LoginSecondActivity_ second = open(LoginSecondActivity_.class,
                new Intent(app, LoginSecondActivity_.class).putExtra("userid", user.getString("id")).putExtra("recommendNum", ""));
        // imageView1 becoming visible marks the ID front upload as done; submitting before that
        // would test a different path.
        takePhoto(second, R.id.ivFront);
        waitUntil("ID front uploaded", () -> second.findViewById(R.id.imageView1).getVisibility() == View.VISIBLE);

        fillStepTwo(second);
        ((RadioGroup) second.findViewById(R.id.sex)).check(R.id.rb1w);
        // Submit checks run in a fixed order, first the confirm-information box and then the
        // contract box; each tap with one box unchecked only shows its toast, and the third tap
        // goes through.
        second.findViewById(R.id.btnSuccess).performClick();
        assertEquals("请确认信息", ShadowToast.getTextOfLatestToast());
        ((CheckBox) second.findViewById(R.id.add)).setChecked(true);
        second.findViewById(R.id.btnSuccess).performClick();
        assertEquals("请同意示例商城服务合同", ShadowToast.getTextOfLatestToast());
        ((CheckBox) second.findViewById(R.id.agree)).setChecked(true);
        second.findViewById(R.id.btnSuccess).performClick();

        // The store the server created is found through the storeid that the submit attached to
        // the user.
        LoginSuccessActivity_ done = open(LoginSuccessActivity_.class, nextStarted(LoginSuccessActivity_.class));
        JSONObject state = state();
        JSONObject store = state.getJSONObject("stores").getJSONObject(state.getJSONObject("users").getJSONObject(user.getString("id")).getString("storeid"));
        assertEquals("春风小店", store.getString("name"));
        assertEquals("孙丽", store.getString("contact"));
        assertEquals("1000", store.getString("sendregion"));
        // The store's ID picture must name a file the stub recorded as uploaded, which ties the
        // photo step to the submitted store.
        assertTrue(state.getJSONArray("uploads").contains(store.getString("idcarduppic")));
        // The success screen's button leads on to RegisterActivity_.
        done.findViewById(R.id.btnLogin).performClick();
        nextStarted(RegisterActivity_.class);
    }

    @Test
    public void stepTwoShowsAFailedUploadAndTheServersRefusal() throws Exception {
        // User 1 is expected to be refused by the server at the final submit, which this test
        // checks.
        LoginSecondActivity_ second = open(LoginSecondActivity_.class,
                new Intent(app, LoginSecondActivity_.class).putExtra("userid", "1").putExtra("recommendNum", ""));
        takePhoto(second, R.id.ivFront);
        waitUntil("ID front uploaded", () -> second.findViewById(R.id.imageView1).getVisibility() == View.VISIBLE);
        // A replacement picture: its spinner shows, then its upload finds no server.
        second.findViewById(R.id.gifView1).setVisibility(View.VISIBLE);
        // Calls the upload step directly with an empty ResultBean; settle runs the pending work,
        // after which the failure toast shows and the spinner made visible above is hidden again.
        second.uiUploadPhoto(new ResultBean(), 100);
        settle();
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, second.findViewById(R.id.gifView1).getVisibility());

        // Both boxes are checked so every client check passes and only the server's refusal is
        // left.
        fillStepTwo(second);
        ((CheckBox) second.findViewById(R.id.add)).setChecked(true);
        ((CheckBox) second.findViewById(R.id.agree)).setChecked(true);
        second.findViewById(R.id.btnSuccess).performClick();
        waitUntil("refusal", () -> "该用户已开店".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void contractLinkOpensTheContractPage() {
        // No extras are needed: the contract link works before any user exists.
        open(LoginSecondActivity_.class, null).findViewById(R.id.btnSetCheckBox).performClick();
        // The started intent is opened so its WebView can be asked for the page it loaded.
        BabyContractActivity_ contract = open(BabyContractActivity_.class, nextStarted(BabyContractActivity_.class));
        assertEquals("http://app.cornerstore.example:8077/CornerV2/html/login/userProtocal.html",
                shadowOf((WebView) contract.findViewById(R.id.baby_contract_webView)).getLastLoadedUrl());
    }

    @Test
    public void missingLicenceLeadsToTheUploadScreenWhichCompletesIt() throws Exception {
        // This seeded shop lacks a licence picture, so the main screen asks for documents after
        // login.
        RegisterActivity_ login = open(RegisterActivity_.class, null);
        submitLogin(login, "13800000003", "123456");
        Intent toMain = nextStarted(MainActivity_.class);
        AppState.storeInfoLoaded = false; // a new run of the app asks once
        open(MainActivity_.class, toMain);
        Dialog[] ask = new Dialog[1];
        // The dialog shows after an asynchronous reply, so it is polled; the one-slot array lets
        // the lambda hand the dialog out.
        waitUntil("documents dialog", () -> (ask[0] = shown(PerfectDataDialog.class)) != null);
        ask[0].findViewById(2131034330).performClick();

        Intent toUpload = nextStarted(UploadPictureActivity_.class);
        UploadPictureActivity_ upload = open(UploadPictureActivity_.class, toUpload);
        // Only the licence is asked for: the face section stays hidden and the business section
        // shows.
        assertEquals(View.GONE, upload.findViewById(R.id.llayout_face).getVisibility());
        assertEquals(View.VISIBLE, upload.findViewById(R.id.llayout_business).getVisibility());
        takePhoto(upload, R.id.btn_business_photo);
        waitUntil("licence uploaded", () -> upload.findViewById(R.id.img_business_ok).getVisibility() == View.VISIBLE);
        upload.findViewById(R.id.btn_submit).performClick();
        // The success toast comes from an asynchronous reply, so it is polled, and the business
        // section must then be hidden.
        waitUntil("done", () -> "完善成功，即将进入订货中心！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, upload.findViewById(R.id.llayout_business).getVisibility());
        // The screen closes itself after a delay; idling the main looper for 1.5 s lets that
        // delayed finish run before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(upload.isFinishing());
        // The server's store "13" must now hold a non-empty licence picture that the stub also
        // recorded as an upload.
        String licence = state().getJSONObject("stores").getJSONObject("13").getString("licensepic");
        assertFalse(licence.isEmpty());
        assertTrue(state().getJSONArray("uploads").contains(licence));
    }

    /**
     * Fills the four text fields step two needs, leaving the sex choice and both check boxes to
     * each test.
     */
    private static void fillStepTwo(Activity second) {
        type(second, R.id.name, "孙丽");
        type(second, R.id.bizName, "春风小店");
        type(second, R.id.bizAddress, "春风路1号");
        type(second, R.id.bizLicNum, "310100000000099");
    }

    /** Picks "camera" in the photo dialog and answers the camera with a small picture. */
    private static void takePhoto(Activity screen, int addButton) throws Exception {
        // External storage is reported as mounted before the photo button is tapped, so the
        // screen's camera path has storage to write to.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        screen.findViewById(addButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_photo).performClick();
        // The camera intent names its output file in EXTRA_OUTPUT; an 8x8 JPEG at quality 80 is
        // written there, and RESULT_OK is delivered with null data, so the screen must read the
        // picture from that file.
        Intent camera = shadowOf(screen).getNextStartedActivity();
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream file = new FileOutputStream(output.getPath())) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, file);
        }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /**
     * Returns the first shown dialog of the type that is still showing, or null, so callers can
     * poll until it appears.
     */
    private static Dialog shown(Class<? extends Dialog> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * Taps a button, then checks that the hint shows the given string resource and that the error
     * layout is visible.
     */
    private void assertRule(Activity first, int button, int message) {
        first.findViewById(button).performClick();
        assertEquals(app.getString(message), text(first, R.id.gifcmHintText));
        assertEquals(View.VISIBLE, first.findViewById(R.id.gifcmErrorLayout).getVisibility());
    }
}
