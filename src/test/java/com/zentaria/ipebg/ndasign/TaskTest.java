/*
 * Drives the tasks tab of a logged-in user against the test server, whose stored forms the tests
 * read and change. The shared helpers open the tab, wait for loading and build rows for checks.
 * The first test lists, opens, rejects and approves with a hand signature. The second checks
 * pull-to-refresh, per-row selection and select-all. The third checks an empty list and then an
 * expired session while the presenter is detached and reattached.
 */
package com.zentaria.ipebg.ndasign;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zentaria.ipebg.ndasign.mvp.activity.HandSignActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.MainActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.NDASign3Activity;
import com.zentaria.ipebg.ndasign.mvp.fragment.FragmentTask;
import com.zentaria.ipebg.ndasign.mvp.presenter.TaskApprovalPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.zentaria.ipebg.ndasign.AppDriver.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class TaskTest extends AppTest {
    /** Opens the tasks tab and waits for its list; returns the list's rows (after the loading header). */
    static ListView tasks(MainActivity main) throws Exception {
        click(main.findViewById(R.id.act_maintab_task));
        // The id names a pull-to-refresh wrapper; its inner ListView holds the adapter and the
        // header rows.
        ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) main.findViewById(R.id.frag_strategy_lv)).getRefreshableView();
        // Loading shows a dialog; the list is ready once that dialog closes, even if the server
        // sent no tasks.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return list;
    }

    static View row(ListView list, int index) {
        // Adapter position 0 is the header, so data row 0 is position 1. A null convert view
        // builds a fresh view from the current data, not the one on screen.
        return list.getAdapter().getView(index + 1, null, list);
    }

    static String formNo(ListView list, int index) {
        return ((TextView) row(list, index).findViewById(R.id.item_tasklist_no)).getText().toString();
    }

    @Test
    public void witnessListsOpensRejectsAndApprovesTasks() throws Exception {
        MainActivity main = HomeTest.main("W3001", "pass3001", "20003001");
        ListView list = tasks(main);
        // Witness W3001 gets these two forms in this order.
        assertEquals("NDA00001", formNo(list, 0));
        assertEquals("NDA00002", formNo(list, 1));

        click(row(list, 0).findViewById(R.id.item_tasklist_root));
        NDASign3Activity form = (NDASign3Activity) next();
        assertEquals("NDA00001", form.getIntent().getStringExtra("formNo"));

        ((CheckBox) row(list, 0).findViewById(R.id.item_tasklist_checkbox)).setChecked(true);
        // The checkbox sits on a freshly built row view, so the selection reaches the fragment
        // only through that row's own checkbox handling.
        click(main.findViewById(R.id.frag_task_refuse));
        ShadowDialog.getLatestDialog().findViewById(R.id._basedialog_rightbutton).performClick();
        // Waits both for the server to store the rejected status and for the list to reload, so
        // that NDA00002 moves up to row 0.
        waitFor(() -> "已驳回".equals(server.forms.get("NDA00001").get("fromStatus").getAsString()) && "NDA00002".equals(formNo(list, 0)));
        assertTrue(list.getFooterViewsCount() <= 1);

        ((CheckBox) row(list, 0).findViewById(R.id.item_tasklist_checkbox)).setChecked(true);
        click(main.findViewById(R.id.frag_task_accept));
        ShadowDialog.getLatestDialog().findViewById(R.id._basedialog_rightbutton).performClick();
        HandSignActivity hand = (HandSignActivity) next();
        View pad = ((ViewGroup) hand.findViewById(R.id.act_handsign_pad)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // A down at (5,5) and a move to (40,25) leave a stroke on the pad before commit.
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 40, 25, 0));
        hand.findViewById(R.id.act_handsign_commit).performClick();
        waitFor(hand::isFinishing);
        returnResult(hand, main);
        waitFor(() -> "已签署".equals(server.forms.get("NDA00002").get("fromStatus").getAsString()));
        // The witness signature URL must point under the server's files/ path, which shows the
        // drawn image was uploaded.
        assertTrue(server.forms.get("NDA00002").get("jianzhengSignUrl").getAsString().startsWith(server.url() + "files/"));
    }

    @Test
    public void pullReloadsTheTasksAndEachRowShowsItsOwnSelection() throws Exception {
        // Adds five awaiting-witness copies, NDA00090 to NDA00094, so the list is long enough for
        // view reuse.
        for (int i = 0; i < 5; i++) {
            JsonObject form = server.forms.get("NDA00001").deepCopy();
            form.addProperty("formNO", "NDA0009" + i);
            form.addProperty("fromStatus", "待见证");
            server.forms.put("NDA0009" + i, form);
        }
        MainActivity main = HomeTest.main("W3001", "pass3001", "20003001");
        ListView list = tasks(main);
        int rows = list.getAdapter().getCount();
        PullToRefreshListView pull = main.findViewById(R.id.frag_strategy_lv);
        pull.setRefreshing();
        waitFor(() -> !pull.isRefreshing());
        // A refresh replaces the rows instead of appending them.
        assertEquals(rows, list.getAdapter().getCount());

        View first = row(list, 0);
        ((CheckBox) first.findViewById(R.id.item_tasklist_checkbox)).setChecked(true);
        // Passes row 0's view back as the convert view for data row 1; its checkbox must come back
        // unchecked, so selection follows the item, not the recycled view.
        View reused = list.getAdapter().getView(2, first, list);
        assertFalse(((CheckBox) reused.findViewById(R.id.item_tasklist_checkbox)).isChecked());
        click(main.findViewById(R.id.frag_task_allselect));
        // The count includes the header, so a count of 8 gives 已選擇7項.
        assertEquals("已選擇" + (rows - 1) + "項", ((TextView) main.findViewById(R.id.frag_strategy_selectedCount)).getText().toString());
        for (int i = 0; i < 5; i++) server.forms.remove("NDA0009" + i);
    }

    @Test
    public void expiredTokenAndNoTasks() throws Exception {
        MainActivity main = HomeTest.main("A2001", "pass2001", "20002001");
        tasks(main);
        // A2001 has no tasks, so loading ends with the no-data toast.
        assertEquals("暂无数据", lastToast());

        FragmentTask fragment = HomeTest.fragment(main, FragmentTask.class);
        TaskApprovalPresenter presenter = (TaskApprovalPresenter) fragment.getPresenter();
        java.util.List<Throwable> crashes = new java.util.ArrayList<>();
        // Collects errors that RxJava could not deliver, which would otherwise crash the test
        // thread.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(crashes::add);
        // Clearing the sessions makes the stored token expired on the server.
        server.sessions.clear();
        presenter.detachView(false);
        presenter.loadTasks();
        // About half a second in all: 25 ms sleeps, each followed by a waitFor on a condition
        // already true, so the reply is handled while no view is attached.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            waitFor(() -> true);
        }
        // Reset before asserting, so a failure does not leave the handler installed for later
        // tests.
        io.reactivex.plugins.RxJavaPlugins.reset();
        assertTrue(crashes.toString(), crashes.isEmpty());
        presenter.attachView(fragment);
        presenter.loadTasks();
        waitFor(() -> "請重試".equals(lastToast()));
        // The expired session must also clear the stored token.
        assertEquals("", com.zentaria.ipebg.ndasign.utils.SpUtils.getInstance(app()).get("token", ""));
    }
}
