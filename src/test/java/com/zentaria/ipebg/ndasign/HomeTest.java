/*
 * Robolectric tests of the home screen and the Me tab, run after a real login against the
 * AppDriver server object. main() logs in through LoginTest.login and casts the next activity to
 * MainActivity. fragment() finds a fragment by type so a test can reach its presenter or fields.
 * Several tests change records in server.users before or during a run. They then wait with waitFor
 * until SpUtils preferences, dialogs or views reflect the server's answer, so each assertion
 * depends on that asynchronous load having finished.
 */
package com.zentaria.ipebg.ndasign;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentaria.ipebg.ndasign.bean.CheckVersionRequest;
import com.zentaria.ipebg.ndasign.bean.NewsInfo;
import com.zentaria.ipebg.ndasign.mvp.activity.AboutMeActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.AccountActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.FeedbackActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.GroupSignRecordsActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.LogonActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.MainActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.SetActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.SignRecordActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.WebView_Activity;
import com.zentaria.ipebg.ndasign.mvp.fragment.FragmentFirstPage;
import com.zentaria.ipebg.ndasign.mvp.presenter.AppPresenter;
import com.zentaria.ipebg.ndasign.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Collections;

import static com.zentaria.ipebg.ndasign.AppDriver.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {
    /** Logs in through the login screen and opens MainActivity as the app does. */
    static MainActivity main(String account, String password, String card) throws Exception {
        // The cast on the next line holds only when login ends by starting MainActivity; a login
        // that is refused would make it fail with a ClassCastException.
        LoginTest.login(account, password, card);
        return (MainActivity) next();
    }

    /**
     * Scans the fragments added to main's support FragmentManager and returns the first one that
     * is an instance of type, or null when none is; callers dereference the result at once, so the
     * fragment must already be added.
     */
    static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    @Test
    public void homeLoadsUserDetailsAndRefreshes() throws Exception {
        // postLevel is set on the server's user record before login, so the user-info load that
        // follows login is expected to store P4 in SpUtils.
        server.users.get("F1001").addProperty("postLevel", "P4");
        MainActivity main = main("F1001", "pass1001", "20001001");
        waitFor(() -> "P4".equals(SpUtils.getInstance(app()).get("postLevel", "")));
        // The grid is counted only after the preference has arrived: this ordinary account must
        // get two tiles, while the admin test expects three.
        assertEquals(2, ((GridView) main.findViewById(R.id.frag_firstpage_gv)).getAdapter().getCount());

        server.users.get("F1001").addProperty("postLevel", "P5");
        SwipeRefreshLayout swipe = main.findViewById(R.id.frag_firstpage_swipeRefresh);
        // SwipeRefreshLayout keeps its OnRefreshListener in the private field mListener; reading
        // it by reflection lets the test call onRefresh directly instead of simulating a drag, and
        // the reload that follows must bring back the new postLevel P5.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        waitFor(() -> "P5".equals(SpUtils.getInstance(app()).get("postLevel", "")));
    }

    @Test
    public void adminSeesPreviewTileAndRejectedUserGetsLogoutDialog() throws Exception {
        MainActivity main = main("A2001", "pass2001", "20002001");
        // The condition is always true, so waitFor adds no check of its own here; the admin
        // account must then show three tiles, one more than an ordinary user.
        waitFor(() -> true);
        assertEquals(3, ((GridView) main.findViewById(R.id.frag_firstpage_gv)).getAdapter().getCount());

        // uname is switched to an account name that the wait below expects the server to refuse;
        // loadUserInfo is then called on the home fragment's presenter, so the refusal happens
        // inside the logged-in session.
        SpUtils.getInstance(app()).saveString("uname", "GONE01");
        ((AppPresenter) fragment(main, FragmentFirstPage.class).getPresenter()).loadUserInfo("GONE01");
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && describe(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("用户不存在或已停用"));
        // The refusal dialog must hide its left button, so the right button is the only way out,
        // and pressing it must open LogonActivity with the stored token cleared.
        assertEquals(android.view.View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id._basedialog_leftbutton).getVisibility());
        ShadowDialog.getLatestDialog().findViewById(R.id._basedialog_rightbutton).performClick();
        assertTrue(next() instanceof LogonActivity);
        assertEquals("", SpUtils.getInstance(app()).get("token", ""));
    }

    @Test
    public void versionCheckOffersAndDownloadsTheUpdate() throws Exception {
        MainActivity main = main("F1001", "pass1001", "20001001");
        FragmentFirstPage home = fragment(main, FragmentFirstPage.class);
        AppPresenter presenter = (AppPresenter) home.getPresenter();
        // With this package name and version code, checkVersion must end with its dialog closed
        // and downloadUrl still null, meaning no update is offered.
        CheckVersionRequest current = new CheckVersionRequest();
        current.setPackageName("com.zentaria.ipebg.ndasign");
        current.setVersionCode("3016");
        presenter.checkVersion(main, current);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(home.downloadUrl);

        // checkReleaseVersion is then expected to set downloadUrl to the server's
        // files/ndasign.apk address; the right button of its dialog starts the download.
        presenter.checkReleaseVersion();
        waitFor(() -> home.downloadUrl != null);
        assertEquals(server.url() + "files/ndasign.apk", home.downloadUrl);
        ShadowDialog.getLatestDialog().findViewById(R.id._basedialog_rightbutton).performClick();
        // The ProgressDialog is captured right after the click, because the wait below must watch
        // this dialog even if a later one becomes the latest; it has to close with progress at
        // 100.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        assertEquals(100, progress.getProgress());
    }

    @Test
    public void bannerItemOpensItsPage() throws Exception {
        MainActivity main = main("F1001", "pass1001", "20001001");
        // showNews is called directly with a single NewsInfo, so the banner holds exactly one item
        // and any tap on it must open that item's URL.
        NewsInfo news = new NewsInfo();
        news.setNewsInfoUrl(server.url() + "files/ndasign.apk");
        fragment(main, FragmentFirstPage.class).showNews(Collections.singletonList(news));
        android.view.View banner = main.findViewById(R.id.frag_firstpage_banner);
        // A DOWN and an UP at the same time and at position (1,1) make a tap on the banner; the
        // WebView_Activity it opens must have loaded the news item's URL.
        long now = SystemClock.uptimeMillis();
        banner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        WebView_Activity page = (WebView_Activity) next();
        assertEquals(news.getNewsInfoUrl(), Shadows.shadowOf((android.webkit.WebView) page.findViewById(R.id.act_webview)).getLastLoadedUrl());
    }

    @Test
    public void meTabShowsTheUserAndOpensItsScreens() throws Exception {
        MainActivity main = main("F1001", "pass1001", "20001001");
        main.findViewById(R.id.act_maintab_me).performClick();
        waitFor(() -> true);
        assertEquals("F1001", ((TextView) main.findViewById(R.id.frag_me_no)).getText().toString());
        assertEquals("张伟", ((TextView) main.findViewById(R.id.frag_me_name)).getText().toString());
        // rows and screens are parallel arrays: clicking rows[i] must start screens[i].
        // getNextStartedActivity removes the intent it returns, so each row is compared with its
        // own intent only.
        int[] rows = {R.id.frag_group_signreocrd_layout, R.id.frag_me_set, R.id.frag_me_aboutme, R.id.frag_me_sayword,
                R.id.frag_me_signreocrd_layout, R.id.frag_me_account};
        Class<?>[] screens = {GroupSignRecordsActivity.class, SetActivity.class, AboutMeActivity.class, FeedbackActivity.class,
                SignRecordActivity.class, AccountActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(main.findViewById(rows[i]));
            Intent started = Shadows.shadowOf(app()).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
        // FeedbackActivity is also opened directly, to check that its layout includes the top
        // title view.
        assertNotNull(open(FeedbackActivity.class).findViewById(R.id.layout_top_title));
        // layout_logOut leads to SetActivity, and its act_set_logout button must return to
        // LogonActivity with login_state reset to 0 and the token cleared.
        main.findViewById(R.id.layout_logOut).performClick();
        SetActivity set = (SetActivity) next();
        set.findViewById(R.id.act_set_logout).performClick();
        assertTrue(next() instanceof LogonActivity);
        assertEquals(0, SpUtils.getInstance(app()).get("login_state", 0));
        assertEquals("", SpUtils.getInstance(app()).get("token", ""));
    }

    @Test
    public void aboutShowsTheDownloadQrCode() throws Exception {
        main("F1001", "pass1001", "20001001");
        AboutMeActivity about = open(AboutMeActivity.class);
        ImageView qr = about.findViewById(R.id.act_aboutme_qrcode);
        // The QR image arrives asynchronously, so the test waits until the ImageView holds a
        // BitmapDrawable.
        waitFor(() -> qr.getDrawable() instanceof BitmapDrawable);
        // createQrBitmapWithLogo is checked on its own: with size 20 and a 40 by 40 logo, the
        // result must be 20 pixels wide, so the size argument, not the logo, sets the width.
        android.graphics.Bitmap logo = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
        assertEquals(20, com.zentaria.ipebg.ndasign.utils.QrCodeUtils.createQrBitmapWithLogo("https://example/app", 20, logo).getWidth());
    }

    @Test
    public void accountUploadsAndStoresANewAvatar() throws Exception {
        main("F1001", "pass1001", "20001001");
        AccountActivity account = open(AccountActivity.class);
        // The phone number must be shown masked, with its middle four digits replaced by
        // asterisks.
        assertEquals("138****1001", ((TextView) account.findViewById(R.id.act_account_phoneNo)).getText().toString());
        account.findViewById(R.id.act_account_head_ll).performClick();
        // Tapping the head row opens a popup window; its tv_photo item must start an activity for
        // result, which the test answers itself further down.
        Shadows.shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_photo).performClick();
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(account).getNextStartedActivityForResult();
        // A three-byte file in the cache directory serves as the chosen photo; its file URI is
        // returned as the pick result with RESULT_OK.
        File photo = new File(app().getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{9, 8, 7});
        }
        Shadows.shadowOf(account).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The loading dialog is captured right after the result is delivered, so the wait watches
        // the dialog shown for this upload.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        account.findViewById(R.id.act_account_commit).performClick();
        waitFor(account::isFinishing);
        // After commit, the server's photoUrl must match the KEY_HEADICON preference. The URL's
        // last path segment is the key into server.files; for a URL ending in /a.jpg the key is
        // a.jpg. The bytes stored under it must be the three bytes written above.
        String url = server.users.get("F1001").get("photoUrl").getAsString();
        assertEquals(url, SpUtils.getInstance(app()).get("KEY_HEADICON", ""));
        assertArrayEquals(new byte[]{9, 8, 7}, server.files.get(url.substring(url.lastIndexOf('/') + 1)));
    }
}
