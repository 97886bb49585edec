/*
 * Exercises the account screens end to end under Robolectric: registration, its field checks and
 * password reset, each starting from a freshly opened logon screen. Each test types into real
 * fields and clicks real buttons, then calls next() to open whichever app activity was started, so
 * the steps must follow the order in which the screens start each other. Outcomes are read from
 * toasts and from the users and files maps of the shared NdaServer, which AppTest starts once per
 * class. The successful flows end by logging in through LoginTest and SignTest helpers to show
 * that the new credentials work.
 */
package com.zentaria.ipebg.ndasign;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Spinner;
import android.widget.TextView;

import com.zentaria.ipebg.ndasign.mvp.activity.FogetPwdActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.ForgetPwd1Activity;
import com.zentaria.ipebg.ndasign.mvp.activity.LogonActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.MainActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.Register3Activity;
import com.zentaria.ipebg.ndasign.mvp.activity.RegisterActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.UserInfoConfirmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static com.zentaria.ipebg.ndasign.AppDriver.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest extends AppTest {
    /**
     * Opens logon, follows its register button, fills the first registration page and presses
     * next. It returns that page so the caller can either wait for a toast or call next() for the
     * following screen, depending on whether the input should pass.
     */
    private static RegisterActivity registerForm(String empNo, String pwd, String repwd, String phone) throws Exception {
        LogonActivity logon = open(LogonActivity.class);
        logon.findViewById(R.id.act_logon_register).performClick();
        RegisterActivity register = (RegisterActivity) next();
        // The question spinner gets its adapter through the main looper after loading, so the form
        // is filled only once the adapter exists.
        waitFor(() -> ((Spinner) register.findViewById(R.id.act_register1_question)).getAdapter() != null);
        register.findViewById(R.id.act_register1_userType_rb1).performClick();
        // Password and phone start empty, which shows that each call begins on a fresh form rather
        // than one carrying earlier input.
        assertEquals(0, ((TextView) register.findViewById(R.id.act_register1_pwd)).length() + ((TextView) register.findViewById(R.id.act_register1_phoneNo)).length());
        type(register, R.id.act_register1_userName, empNo);
        type(register, R.id.act_register1_pwd, pwd);
        type(register, R.id.act_register1_repwd, repwd);
        type(register, R.id.act_register1_answer, "上海");
        type(register, R.id.act_register1_phoneNo, phone);
        register.findViewById(R.id.act_register1_nextBt).performClick();
        return register;
    }

    @Test
    public void registerThenLogIn() throws Exception {
        registerForm("F1002", "newpass", "newpass", "13900001002");
        Register3Activity register3 = (Register3Activity) next();
        // Pressing next with no hand-held ID photo must only show a toast and keep the screen
        // open.
        register3.findViewById(R.id.act_register3_nextBt).performClick();
        waitFor(() -> "请上传手持证件照".equals(lastToast()));
        assertFalse(register3.isFinishing());
        register3.findViewById(R.id.act_register3_handIDCardPic).performClick();
        // The photo option in the popup starts a content pick for a result, which the shadow
        // records instead of launching anything.
        Shadows.shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_photo).performClick();
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(register3).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A four-byte file in the cache dir is returned as the picked image, and the same bytes
        // are then looked for among the server's uploaded files to prove that the upload carried
        // the content.
        File photo = new File(app().getCacheDir(), "hand.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        Shadows.shadowOf(register3).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The progress dialog closing marks the end of the upload.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(server.files.values().stream().anyMatch(file -> java.util.Arrays.equals(new byte[]{1, 2, 3, 4}, file)));
        register3.findViewById(R.id.act_register3_nextBt).performClick();
        // Finishing registration goes back to logon, and the server's users map gains F1002.
        assertTrue(next() instanceof LogonActivity);
        waitFor(() -> server.users.containsKey("F1002"));

        LoginTest.login("F1002", "newpass", "20001002");
        SignTest.agree((MainActivity) next(), true);
        // Logging in as the new user and agreeing leads to the info confirmation screen, whose
        // bank name field becomes visible once its data loads.
        UserInfoConfirmActivity confirm = (UserInfoConfirmActivity) next();
        waitFor(() -> confirm.findViewById(R.id.tv_bank_name).getVisibility() == android.view.View.VISIBLE);
    }

    @Test
    public void registerChecksItsFields() throws Exception {
        // The four cases are mismatched passwords, a five-digit phone number, an unknown employee
        // number and an already registered one (F1001), and each ends in its own toast.
        registerForm("F1002", "a", "b", "13900001002");
        waitFor(() -> "兩次輸入的密碼不同".equals(lastToast()));
        registerForm("F1002", "a", "a", "12345");
        waitFor(() -> "手机号格式有误".equals(lastToast()));
        registerForm("Z0000", "a", "a", "13900001002");
        waitFor(() -> "工号不存在".equals(lastToast()));
        registerForm("F1001", "a", "a", "13900001002");
        waitFor(() -> "该工号已注册".equals(lastToast()));
        // None of the refused forms may start another screen.
        assertNull(Shadows.shadowOf(app()).getNextStartedActivity());
    }

    /**
     * Fills the first forgot-password page with a user, the spinner index of a question and an
     * answer. The literal answer "wrong" is expected to be refused, so null is returned instead of
     * waiting for a reset screen that never starts.
     */
    private static FogetPwdActivity answerQuestion(String user, int question, String answer) throws Exception {
        LogonActivity logon = open(LogonActivity.class);
        logon.findViewById(R.id.act_logon_forgetpwd).performClick();
        ForgetPwd1Activity step1 = (ForgetPwd1Activity) next();
        Spinner questions = step1.findViewById(R.id.act_forgetpwd1_question);
        waitFor(() -> questions.getAdapter() != null);
        assertEquals(0, ((TextView) step1.findViewById(R.id.act_forgetpwd1_answer)).length());
        questions.setSelection(question);
        type(step1, R.id.act_forgetpwd1_userName, user);
        type(step1, R.id.act_forgetpwd1_answer, answer);
        step1.findViewById(R.id.act_forgetpwd1_nextBt).performClick();
        return answer.equals("wrong") ? null : (FogetPwdActivity) next();
    }

    @Test
    public void resetForgottenPassword() throws Exception {
        // Question 0 with a wrong answer only toasts; question 1 with its answer reaches the reset
        // page.
        answerQuestion("A2001", 0, "wrong");
        waitFor(() -> "答案错误".equals(lastToast()));

        FogetPwdActivity reset = answerQuestion("A2001", 1, "小白");
        type(reset, R.id.act_fogetpwd_pwd, "fresh2001");
        type(reset, R.id.act_forgetpwd_repwd, "fresh2001");
        reset.findViewById(R.id.act_fogetpwd_sure).performClick();
        // The reset page finishes once the server accepts the new password.
        waitFor(reset::isFinishing);
        assertEquals("密碼重置成功", lastToast());

        // The old password is now refused and the new one reaches MainActivity, which shows the
        // reset took effect on the server; a null third argument is used for the attempt that
        // should fail.
        LoginTest.login("A2001", "pass2001", null);
        waitFor(() -> "密码错误".equals(lastToast()));
        LoginTest.login("A2001", "fresh2001", "20002001");
        assertTrue(next() instanceof MainActivity);
    }
}
