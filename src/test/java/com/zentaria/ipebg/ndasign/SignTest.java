/*
 * Robolectric tests of the signing flows started from the sign tile on the home screen. They cover
 * the face route with bank card, photo, liveness check and SMS code, a user with no bank shown,
 * the three-factor identity route, and the hand-signature route. agree() answers the user
 * agreement and returns its result to MainActivity. commitContract() submits the contract page and
 * answers its JavaScript callback. lastSign() reads the newest sign record on the server, whose
 * state the tests check. MediaStoreDevice is registered for the media store authority, so the test
 * learns the path the camera image is given and writes a photo there.
 */
package com.zentaria.ipebg.ndasign;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.zentaria.ipebg.ndasign.baidu.idl.face.example.FaceLivenessExpActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.HandSignActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.MainActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.NdaContractInfoActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.RealNameAuthActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.SendSmsActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.UpLoadUserImgActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.UserInfoConfirmActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.WebViewContractActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.WebViewUserAgreementActivity;
import com.zentaria.ipebg.ndasign.utils.SpUtils;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.HashMap;

import static com.zentaria.ipebg.ndasign.AppDriver.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SignTest extends AppTest {
    @Before
    public void locationIsOn() {
        locationOn();
    }

    /** Taps the sign tile on the main screen and answers the user agreement. */
    static void agree(MainActivity main, boolean agree) throws Exception {
        waitFor(() -> true);
        GridView grid = main.findViewById(R.id.frag_firstpage_gv);
        // Grid position 0 is tapped as the sign tile; it must open the agreement screen loading
        // the server's userAgreement page.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        WebViewUserAgreementActivity agreement = (WebViewUserAgreementActivity) next();
        assertEquals(server.url() + "userAgreement",
                Shadows.shadowOf((WebView) agreement.findViewById(R.id.act_webview)).getLastLoadedUrl());
        agreement.findViewById(agree ? R.id.act_agreement_agree : R.id.act_agreement_disagree).performClick();
        // The agreement screen must finish after either answer; returnResult then passes its
        // result to main, and after a disagree no activity may start.
        waitFor(agreement::isFinishing);
        returnResult(agreement, main);
    }

    /** Commits the contract page, answering its checkValidValues() as the served page does. */
    static void commitContract(WebViewContractActivity contract) {
        WebView page = contract.findViewById(R.id.video_webview);
        // The page must load the template-match URL. The callback of the latest evaluateJavascript
        // call is answered with errcode 0, so that call must be the one made by the commit click.
        assertTrue(Shadows.shadowOf(page).getLastLoadedUrl().startsWith(server.url() + "ctsApi/userTemplateMatch?empno="));
        contract.findViewById(R.id.act_ndasign3_commit).performClick();
        Shadows.shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue("{\"errcode\":\"0\"}");
    }

    /** The device's media store as the camera uses it: keeps the file path each new image is given. */
    static class MediaStoreDevice extends android.content.ContentProvider {
        /**
         * Path from the DATA column of the last inserted row; null until insert has been called.
         */
        String lastPath;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            lastPath = values.getAsString(android.provider.MediaStore.Images.Media.DATA);
            // The returned URI is the table URI with 1 appended, so every insert yields the same
            // content URI.
            return android.net.Uri.withAppendedPath(uri, "1");
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String sort) {
            // No rows are served: query returns null, and delete and update report zero rows
            // changed.
            return null;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    static JsonObject lastSign() {
        // Last element of server.signs; with no signs recorded, the index is -1 and the call
        // throws.
        return server.signs.get(server.signs.size() - 1);
    }

    @Test
    public void faceRouteSignsWithSmsCode() throws Exception {
        agree(HomeTest.main("F1001", "pass1001", "20001001"), true);
        UserInfoConfirmActivity confirm = (UserInfoConfirmActivity) next();
        // The card number is typed only after tv_bank_name has become visible; it must then be
        // accepted, leading to the photo upload.
        waitFor(() -> confirm.findViewById(R.id.tv_bank_name).getVisibility() == View.VISIBLE);
        type(confirm, R.id.edit_bankNO, "6222020200112233446");
        click(confirm.findViewById(R.id.btn_next_step));
        UpLoadUserImgActivity upload = (UpLoadUserImgActivity) next();

        MediaStoreDevice media = new MediaStoreDevice();
        // The provider is registered under MediaStore.AUTHORITY before the camera button is
        // tapped, so the insert made for the capture is recorded and lastPath is set.
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(android.provider.MediaStore.AUTHORITY, media);
        click(upload.findViewById(R.id.tv_tackPicture));
        File photo = new File(media.lastPath);
        photo.getParentFile().mkdirs();
        // No camera runs: a 40 by 40 JPEG is written at the recorded path, and the capture request
        // is answered with RESULT_OK and no data intent.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Shadows.shadowOf(upload).receiveResult(Shadows.shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        FaceLivenessExpActivity liveness = (FaceLivenessExpActivity) next();
        assertTrue(describe(liveness).contains("licence refused"));

        // The liveness screen must show a licence refused message, so the test goes on by setting
        // the private field buq of FaceLivenessActivity to true and calling b with
        // FaceStatusEnum.OK and one bestImage0 entry.
        Field passed = com.baidu.idl.face.platform.ui.FaceLivenessActivity.class.getDeclaredField("buq");
        passed.setAccessible(true);
        passed.set(liveness, true);
        HashMap<String, String> best = new HashMap<>();
        best.put("bestImage0", "aGVhZA==");
        liveness.b(FaceStatusEnum.OK, "ok", best);
        NdaContractInfoActivity info = (NdaContractInfoActivity) next();
        // This step must write a log entry to logInsert/save_log, and the info screen must show
        // its project before next step is pressed.
        assertEquals("logInsert/save_log", server.logs.get(server.logs.size() - 1).get("path").getAsString());
        waitFor(() -> "智能终端专案".equals(((android.widget.TextView) info.findViewById(R.id.tv_model_project)).getText().toString()));
        info.findViewById(R.id.btn_next_step).performClick();

        commitContract((WebViewContractActivity) next());
        SendSmsActivity sms = (SendSmsActivity) next();
        sms.findViewById(R.id.act_sms_send).performClick();
        waitFor(() -> server.smsCodes.containsKey("F1001"));
        // The code typed is chosen to differ from the one the server sent: 111111 if that code is
        // 000000, otherwise 000000. The sign must stay SIGNING, and only the real code typed next
        // may mark it SIGNED for F1001.
        type(sms, R.id.act_sms_code, "000000".equals(server.smsCodes.get("F1001")) ? "111111" : "000000");
        sms.findViewById(R.id.act_sms_commit).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("SIGNING", lastSign().get("state").getAsString());

        type(sms, R.id.act_sms_code, server.smsCodes.get("F1001"));
        sms.findViewById(R.id.act_sms_commit).performClick();
        assertTrue(next() instanceof MainActivity);
        assertEquals("SIGNED", lastSign().get("state").getAsString());
        assertEquals("F1001", lastSign().get("empNo").getAsString());
    }

    @Test
    public void anyBankWhereNoneIsConfigured() throws Exception {
        agree(HomeTest.main("D1003", "pass1003", "20001003"), true);
        UserInfoConfirmActivity confirm = (UserInfoConfirmActivity) next();
        // For D1003 the bank name must stay GONE once loading ends, yet a card number must still
        // lead to the photo upload.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, confirm.findViewById(R.id.tv_bank_name).getVisibility());
        type(confirm, R.id.edit_bankNO, "6225880123456789017");
        click(confirm.findViewById(R.id.btn_next_step));
        assertTrue(next() instanceof UpLoadUserImgActivity);
    }

    @Test
    public void threeFactorRouteChecksTheIdentity() throws Exception {
        // This account goes to RealNameAuthActivity. The first card number must fail the identity
        // check, while the second must reach the contract page and be stored in auth_info.
        agree(HomeTest.main("A2001", "pass2001", "20002001"), true);
        RealNameAuthActivity auth = (RealNameAuthActivity) next();
        type(auth, R.id.act_realname_bank, "6222020200112233446");
        auth.findViewById(R.id.act_realname_next).performClick();
        waitFor(() -> "身份信息核验不通过".equals(lastToast()));

        type(auth, R.id.act_realname_bank, "6225880123456789017");
        auth.findViewById(R.id.act_realname_next).performClick();
        assertTrue(next() instanceof WebViewContractActivity);
        assertTrue(SpUtils.getInstance(app()).get("auth_info", "").contains("6225880123456789017"));
    }

    @Test
    public void noLawSignRouteSignsByHand() throws Exception {
        MainActivity main = HomeTest.main("W3001", "pass3001", "20003001");
        // Disagreeing must start nothing; agreeing again leads through the contract page to
        // HandSignActivity.
        agree(main, false);
        assertNull(Shadows.shadowOf(app()).getNextStartedActivity());

        agree(main, true);
        WebViewContractActivity contract = (WebViewContractActivity) next();
        commitContract(contract);
        HandSignActivity hand = (HandSignActivity) next();
        // Committing an empty pad must be refused with a toast. A DOWN at (5,5) then a MOVE to
        // (30,20) on the pad's first child draws a stroke, after which commit must finish the
        // activity.
        hand.findViewById(R.id.act_handsign_commit).performClick();
        assertEquals("请签名", lastToast());
        View pad = ((android.view.ViewGroup) hand.findViewById(R.id.act_handsign_pad)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 30, 20, 0));
        hand.findViewById(R.id.act_handsign_commit).performClick();
        assertTrue(hand.isFinishing());
        // The hand signature's result goes back to the contract page, which must show a
        // MessageDialog; confirming it returns to main, with the sign SIGNED and a non-empty
        // signImg.
        returnResult(hand, contract);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.zentaria.ipebg.ndasign.dialog.MessageDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id._basedialog_rightbutton).performClick();
        assertTrue(next() instanceof MainActivity);
        assertEquals("SIGNED", lastSign().get("state").getAsString());
        assertFalse(lastSign().get("signImg").getAsString().isEmpty());

        // With the only contract now signed, a new start must end with the no-pending-contract
        // toast.
        agree(main, true);
        waitFor(() -> "暂无待签署的合同".equals(lastToast()));
    }
}
