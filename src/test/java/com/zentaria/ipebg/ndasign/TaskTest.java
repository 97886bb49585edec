package com.zentaria.ipebg.ndasign;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.zentaria.ipebg.ndasign.mvp.activity.HandSignActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.MainActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.NDASign3Activity;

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
        ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) main.findViewById(R.id.frag_strategy_lv)).getRefreshableView();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return list;
    }

    static View row(ListView list, int index) {
        return list.getAdapter().getView(index + 1, null, list);
    }

    static String formNo(ListView list, int index) {
        return ((TextView) row(list, index).findViewById(R.id.item_tasklist_no)).getText().toString();
    }

    @Test
    public void witnessListsOpensRejectsAndApprovesTasks() throws Exception {
        MainActivity main = HomeTest.main("W3001", "pass3001", "20003001");
        ListView list = tasks(main);
        assertEquals("NDA00001", formNo(list, 0));
        assertEquals("NDA00002", formNo(list, 1));

        click(row(list, 0).findViewById(R.id.item_tasklist_root));
        NDASign3Activity form = (NDASign3Activity) next();
        assertEquals("NDA00001", form.getIntent().getStringExtra("formNo"));

        ((CheckBox) row(list, 0).findViewById(R.id.item_tasklist_checkbox)).setChecked(true);
        click(main.findViewById(R.id.frag_task_refuse));
        ShadowDialog.getLatestDialog().findViewById(R.id._basedialog_rightbutton).performClick();
        waitFor(() -> "已驳回".equals(server.forms.get("NDA00001").get("fromStatus").getAsString()) && "NDA00002".equals(formNo(list, 0)));

        ((CheckBox) row(list, 0).findViewById(R.id.item_tasklist_checkbox)).setChecked(true);
        click(main.findViewById(R.id.frag_task_accept));
        ShadowDialog.getLatestDialog().findViewById(R.id._basedialog_rightbutton).performClick();
        HandSignActivity hand = (HandSignActivity) next();
        View pad = ((ViewGroup) hand.findViewById(R.id.act_handsign_pad)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 40, 25, 0));
        hand.findViewById(R.id.act_handsign_commit).performClick();
        waitFor(hand::isFinishing);
        returnResult(hand, main);
        waitFor(() -> "已签署".equals(server.forms.get("NDA00002").get("fromStatus").getAsString()));
        assertTrue(server.forms.get("NDA00002").get("jianzhengSignUrl").getAsString().startsWith(server.url() + "files/"));
    }

    @Test
    public void expiredTokenAndNoTasks() throws Exception {
        MainActivity main = HomeTest.main("A2001", "pass2001", "20002001");
        tasks(main);
        assertEquals("暂无数据", lastToast());

        server.sessions.clear();
        ((com.zentaria.ipebg.ndasign.mvp.presenter.TaskApprovalPresenter) HomeTest.fragment(main,
                com.zentaria.ipebg.ndasign.mvp.fragment.FragmentTask.class).getPresenter()).loadTasks();
        waitFor(() -> "請重試".equals(lastToast()));
        assertEquals("", com.zentaria.ipebg.ndasign.utils.SpUtils.getInstance(app()).get("token", ""));
    }
}
