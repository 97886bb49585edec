/*
 * Robolectric tests of the login paths: account and password with a card-number check, a
 * Wi-Fi-only device, refused input, launch intents with tokens sent to SplashActivity, an akdToken
 * link, a stored login, and the four main tabs. login() fills the form and, when a card is given,
 * answers the card dialog. Callers then take the next activity or check the last toast while still
 * on the login screen. Results are read back through SpUtils keys such as login_state, token,
 * uname, internet and role.
 */
package com.zentaria.ipebg.ndasign;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import com.zentaria.ipebg.ndasign.mvp.activity.LogonActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.MainActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.SplashActivity;
import com.zentaria.ipebg.ndasign.mvp.fragment.FragmentFirstPage;
import com.zentaria.ipebg.ndasign.mvp.fragment.FragmentMe;
import com.zentaria.ipebg.ndasign.mvp.fragment.FragmentStrategy;
import com.zentaria.ipebg.ndasign.mvp.fragment.FragmentTask;
import com.zentaria.ipebg.ndasign.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static com.zentaria.ipebg.ndasign.AppDriver.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {
    /** Logs in on the login screen with the account, password and card number; returns the login screen. */
    static LogonActivity login(String account, String password, String card) throws Exception {
        LogonActivity logon = open(LogonActivity.class);
        type(logon, R.id.act_logon_account, account);
        type(logon, R.id.act_logon_pwd, password);
        logon.findViewById(R.id.act_logon_logon).performClick();
        // With a null card the card dialog is not waited for, so refused logins return while still
        // on the form; with a card, the dialog holding et_sign_preview must appear before the
        // number is typed and preview_right_btn is pressed.
        if (card != null) {
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_sign_preview) != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((android.widget.EditText) dialog.findViewById(R.id.et_sign_preview)).setText(card);
            dialog.findViewById(R.id.preview_right_btn).performClick();
        }
        return logon;
    }

    @Test
    public void accountLoginWithCardCheckOpensMain() throws Exception {
        login("F1001", "pass1001", "20001001");
        assertTrue(next() instanceof MainActivity);
        assertEquals("张伟", SpUtils.getInstance(app()).get("urealname", ""));
        // login_state 1 marks a finished login; the stored-login test below sets the same value to
        // skip the form.
        assertEquals(1, SpUtils.getInstance(app()).get("login_state", 0));
    }

    @Test
    public void wifiOnlyDeviceLogsIn() throws Exception {
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) app().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Mobile network info is removed and a connected Wi-Fi entry is set, then
        // CONNECTIVITY_ACTION is broadcast before login. The value stored under internet must then
        // be wifiNet.
        Shadows.shadowOf(connectivity).setNetworkInfo(android.net.ConnectivityManager.TYPE_MOBILE, null);
        Shadows.shadowOf(connectivity).setNetworkInfo(android.net.ConnectivityManager.TYPE_WIFI, org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        app().sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        login("F1001", "pass1001", "20001001");
        assertTrue(next() instanceof MainActivity);
        assertEquals("wifiNet", SpUtils.getInstance(app()).get("internet", ""));
    }

    @Test
    public void refusedLoginsStayOnTheScreen() throws Exception {
        // The empty-password toast is checked without waiting, while the later refusals come back
        // asynchronously and need waitFor. The last attempt has the right password, so card number
        // 123 is refused in the card step.
        LogonActivity logon = login("F1001", "", null);
        assertEquals("密码不能为空", lastToast());
        login("F1001", "wrong", null);
        waitFor(() -> "密码错误".equals(lastToast()));
        login("X9999", "pass1001", null);
        waitFor(() -> "用户不存在".equals(lastToast()));
        logon = login("F1001", "pass1001", "123");
        waitFor(() -> "卡号错误".equals(lastToast()));
        // After every refusal the login screen must still be open, and no activity may have been
        // started.
        assertFalse(logon.isFinishing());
        assertNull(Shadows.shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void launchingAppLoginOpensMainAndRefusedTokenOpensLogon() throws Exception {
        // empNO carries a trailing newline, but the stored uname must be F1001 without it.
        Intent intent = new Intent(app(), SplashActivity.class).putExtra("empNO", "F1001\n").putExtra("token", "szf-f1001");
        open(intent);
        assertTrue(next() instanceof MainActivity);
        assertEquals("F1001", SpUtils.getInstance(app()).get("uname", ""));

        // A token the server does not accept must lead to LogonActivity with login_state 0.
        open(new Intent(app(), SplashActivity.class).putExtra("empNO", "F1001").putExtra("token", "forged"));
        assertTrue(next() instanceof LogonActivity);
        assertEquals(0, SpUtils.getInstance(app()).get("login_state", 0));

        // Extras under the keys UserNO and Token, instead of empNO and token, must also end on
        // LogonActivity.
        open(new Intent(app(), SplashActivity.class).putExtra("UserNO", "F1001").putExtra("Token", "easySign"));
        assertTrue(next() instanceof LogonActivity);
    }

    @Test
    public void akdTokenLinkLogsIn() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ndasign://login?akdToken=akd-a2001"));
        // The component comes from resolving the VIEW intent with the package manager, so the
        // ndasign link must resolve to LogonActivity, which the next line asserts; the admin's
        // role must then be stored as ADMIN.
        link.setComponent(link.resolveActivity(app().getPackageManager()));
        assertTrue(open(link) instanceof LogonActivity);
        assertTrue(next() instanceof MainActivity);
        assertEquals("ADMIN", SpUtils.getInstance(app()).get("role", ""));
    }

    @Test
    public void storedLoginSkipsLogonAndBackAsksToExit() throws Exception {
        // With login_state 1 already stored, LogonActivity must finish at once and start
        // MainActivity.
        SpUtils.getInstance(app()).saveInt("login_state", 1);
        LogonActivity logon = open(LogonActivity.class);
        assertTrue(logon.isFinishing());
        assertTrue(next() instanceof MainActivity);

        SpUtils.getInstance(app()).saveInt("login_state", 0);
        logon = open(LogonActivity.class);
        // With login_state 0, Back must ask before leaving; the dialog's right button confirms and
        // the activity must finish.
        logon.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id._basedialog_rightbutton).performClick();
        assertTrue(logon.isFinishing());
    }

    @Test
    public void mainShowsItsFourTabs() throws Exception {
        // Only a token is stored, and MainActivity is opened directly without the login flow.
        SpUtils.getInstance(app()).saveString("token", "t");
        MainActivity main = open(MainActivity.class);
        int[] tabs = {R.id.act_maintab_firstpage, R.id.act_maintab_strategy, R.id.act_maintab_task, R.id.act_maintab_me};
        Class<?>[] fragments = {FragmentFirstPage.class, FragmentStrategy.class, FragmentTask.class, FragmentMe.class};
        // Tabs are clicked from last to first, so the first-page tab is checked after switching
        // away from it. After each click, the last fragment that is not hidden must be that tab's
        // fragment type and must have a view.
        for (int i = 3; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            waitFor(() -> true);
            android.support.v4.app.Fragment shown = null;
            for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (!f.isHidden()) shown = f;
            }
            assertTrue(fragments[i].isInstance(shown));
            assertNotNull(shown.getView());
        }
    }
}
