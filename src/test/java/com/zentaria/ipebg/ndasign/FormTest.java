/*
 * Drives the NDA form flow against the server: creating a form, signing it by hand and by SMS
 * code, and deleting one through the swipe menu. createForm, lastForm and signNewForm are static
 * and package-visible. They rely on what the server already holds for W3001 and its case list, and
 * they read results back from its forms map. Location providers are turned on before each test
 * because the signing screens require them. Each step waits on the main looper for background
 * results, so the order of typing, focus changes and clicks matters.
 */
package com.zentaria.ipebg.ndasign;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.gson.JsonObject;
import com.zentaria.ipebg.ndasign.mvp.activity.HandSignActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.NDASign2Activity;
import com.zentaria.ipebg.ndasign.mvp.activity.NDASign3Activity;
import com.zentaria.ipebg.ndasign.mvp.activity.NDASignActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.SendSmsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.zentaria.ipebg.ndasign.AppDriver.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class FormTest extends AppTest {
    @Before
    public void locationIsOn() {
        locationOn();
    }

    /**
     * setText does not move focus, so the focus listener is called directly with false; the form
     * acts on the typed number when the field loses focus.
     */
    private static void leave(View field) {
        field.getOnFocusChangeListener().onFocusChange(field, false);
    }

    /** Fills the form and creates it; returns the form list screen it opens. */
    static NDASign2Activity createForm() throws Exception {
        NDASignActivity form = open(NDASignActivity.class);
        type(form, R.id.act_ndasign_accompanyNo, "Z001");
        leave(form.findViewById(R.id.act_ndasign_accompanyNo));
        click(form.findViewById(R.id.act_ndasign_next));
        // With only the accompany number entered, next is refused with the
        // please-input-employee-number toast.
        assertEquals(app().getString(R.string.please_input_empNO), lastToast());

        type(form, R.id.act_ndasign_witnessNo, "W3001");
        leave(form.findViewById(R.id.act_ndasign_witnessNo));
        // Leaving the witness field loads the witness name in the background, and by then the
        // accompany field shows its value too.
        waitFor(() -> "赵强".equals(((TextView) form.findViewById(R.id.act_ndasign_witnessName)).getText().toString()));
        assertEquals("Zentaria Precision", ((TextView) form.findViewById(R.id.act_ndasign_accompany)).getText().toString());
        // The case dialog may lack its list until the case data loads, so the click is repeated
        // inside waitFor until the dialog holds list_beans.
        waitFor(() -> {
            click(form.findViewById(R.id.tv_zhuanan_paiqian));
            return ShadowDialog.getLatestDialog().findViewById(R.id.list_beans) != null;
        });
        ListView cases = ShadowDialog.getLatestDialog().findViewById(R.id.list_beans);
        // Selecting row 0 and confirming with the right button fills the case name on the form.
        cases.performItemClick(cases.getAdapter().getView(0, null, cases), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id._basedialog_rightbutton).performClick();
        assertEquals("智能终端专案", ((TextView) form.findViewById(R.id.act_ndasign_caseName)).getText().toString());
        click(form.findViewById(R.id.act_ndasign_next));
        return (NDASign2Activity) next();
    }

    /**
     * Takes the last value that the forms map yields as the newest form, which holds only if the
     * map keeps insertion order.
     */
    static JsonObject lastForm() {
        JsonObject last = null;
        for (JsonObject form : server.forms.values()) last = form;
        return last;
    }

    /** Creates a form as the logged-in F1001, and a later one, and signs the first by hand and SMS code; returns it. */
    static JsonObject signNewForm() throws Exception {
        // The first form's record is read before a second form is created, then row 0 of the first
        // list screen is checked to be that form before it is opened.
        NDASign2Activity list = createForm();
        JsonObject form = lastForm();
        createForm();
        ListView rows = list.findViewById(R.id.act_ndasign2_listView);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals(form.get("formNO").getAsString(), ((TextView) row.findViewById(R.id.act_ndasign2_No)).getText().toString());
        rows.performItemClick(row, 0, 0);

        NDASign3Activity sign = (NDASign3Activity) next();
        // The form text loads in the background and must name signer F1001 and the chosen case.
        waitFor(() -> ((TextView) sign.findViewById(R.id.act_ndasign3_filecontent)).getText().toString().contains("本人张伟（工号F1001）"));
        assertTrue(((TextView) sign.findViewById(R.id.act_ndasign3_filecontent)).getText().toString().contains("参与智能终端专案"));
        // Commit is refused twice: first until the confirmation box is ticked, then until a hand
        // signature exists.
        click(sign.findViewById(R.id.act_ndasign3_commit));
        assertEquals(app().getString(R.string.please_make_sure_to_sign), lastToast());
        ((CheckBox) sign.findViewById(R.id.checkbox_sure)).setChecked(true);
        click(sign.findViewById(R.id.act_ndasign3_commit));
        assertEquals("请先手写签名", lastToast());

        click(sign.findViewById(R.id.act_ndasign3_signbt1));
        HandSignActivity hand = (HandSignActivity) next();
        View pad = ((ViewGroup) hand.findViewById(R.id.act_handsign_pad)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // A down and a move on the pad's first child draw a stroke from (5,5) to (40,25), giving
        // the pad a signature to commit.
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 40, 25, 0));
        hand.findViewById(R.id.act_handsign_commit).performClick();
        waitFor(hand::isFinishing);
        // Results are not passed between activities opened through open(), so returnResult hands
        // the signature back to the sign screen.
        returnResult(hand, sign);

        ((CheckBox) sign.findViewById(R.id.checkbox_sure)).setChecked(true);
        // The box is ticked again before this commit, which now opens the SMS step.
        click(sign.findViewById(R.id.act_ndasign3_commit));
        SendSmsActivity sms = (SendSmsActivity) next();
        sms.findViewById(R.id.act_sms_send).performClick();
        // The server records the code it sent for F1001, and the test types that code back.
        waitFor(() -> server.smsCodes.containsKey("F1001"));
        type(sms, R.id.act_sms_code, server.smsCodes.get("F1001"));
        sms.findViewById(R.id.act_sms_commit).performClick();
        waitFor(sms::isFinishing);
        // RESULT_OK from the SMS screen, handed back to the sign screen, completes the signing.
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(sms).getResultCode());
        returnResult(sms, sign);
        return form;
    }

    @Test
    public void createFormThenSignItWithHandSignatureAndSms() throws Exception {
        // Logs in as F1001 and reaches the home screen before any form is created.
        HomeTest.main("F1001", "pass1001", "20001001");
        JsonObject form = signNewForm();
        assertEquals("W3001", form.get("jianZhengJobNO").getAsString());
        // The new form records the witness and a status, and the latest sign record points to its
        // form number and to an image uploaded under the server's files path.
        assertEquals("待见证", form.get("fromStatus").getAsString());
        JsonObject signFlow = SignTest.lastSign();
        assertEquals(form.get("formNO").getAsString(), signFlow.get("formNo").getAsString());
        assertTrue(signFlow.get("signImg").getAsString().startsWith(server.url() + "files/"));
    }

    @Test
    public void swipeDeletesTheFormAndReportsOneAlreadyGoneOrAnExpiredToken() throws Exception {
        HomeTest.main("F1001", "pass1001", "20001001");
        NDASign2Activity list = createForm();
        String formNo = lastForm().get("formNO").getAsString();
        SwipeMenuListView rows = list.findViewById(R.id.act_ndasign2_listView);

        // Removing the form on the server first makes the delete come back with a form-missing
        // toast, and the list stays open.
        server.forms.remove(formNo);
        pressDelete(rows.openMenu(0));
        waitFor(() -> "表单不存在".equals(lastToast()));
        assertFalse(list.isFinishing());

        NDASign2Activity again = createForm();
        String second = lastForm().get("formNO").getAsString();
        // Even with sessions expired, the second delete ends with the screen finishing, a success
        // toast and the form gone from the server.
        server.expireSessions();
        pressDelete(((SwipeMenuListView) again.findViewById(R.id.act_ndasign2_listView)).openMenu(0));
        waitFor(again::isFinishing);
        assertEquals("删除成功", lastToast());
        assertFalse(server.forms.containsKey(second));
    }

    /**
     * The swipe menu opened for row 0 is an AlertDialog, and the first ImageButton found
     * depth-first in it is pressed as delete.
     */
    private static void pressDelete(AlertDialog menu) {
        ViewGroup root = (ViewGroup) menu.getWindow().getDecorView();
        firstImageButton(root).performClick();
    }

    /**
     * Depth-first search that returns null when no ImageButton exists. A nested group holding a
     * match is searched twice, once to test and once to return the result.
     */
    private static View firstImageButton(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ImageButton) return child;
            if (child instanceof ViewGroup && firstImageButton((ViewGroup) child) != null) return firstImageButton((ViewGroup) child);
        }
        return null;
    }
}
