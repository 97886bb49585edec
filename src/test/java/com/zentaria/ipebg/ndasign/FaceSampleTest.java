/*
 * Runs the face sample screens and a check-in list under Robolectric. It starts the shared server
 * but does not extend AppTest, so freshApp is never called: debounced clicks are not reset and no
 * permissions are granted, and only the app singletons are cleared after each test. The tests walk
 * the sample menu into its liveness, detection and settings screens, compare the settings
 * checkboxes with an SDK list set beforehand, and confirm that the check-in screen inflates its
 * layout.
 */
package com.zentaria.ipebg.ndasign;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.b_2;
import com.zentaria.ipebg.ndasign.baidu.idl.face.example.FaceDetectExpActivity;
import com.zentaria.ipebg.ndasign.baidu.idl.face.example.FaceLivenessExpActivity;
import com.zentaria.ipebg.ndasign.baidu.idl.face.example.FaceMainActivity;
import com.zentaria.ipebg.ndasign.baidu.idl.face.example.SettingsActivity;
import com.zentaria.ipebg.ndasign.mvp.activity.CheckInListActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;

import static com.zentaria.ipebg.ndasign.AppDriver.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class FaceSampleTest {
    @BeforeClass
    public static void server() throws Exception {
        startServer();
    }

    @After
    public void tearDown() throws Exception {
        forgetApp();
    }

    @Test
    public void faceMainAsksForTheCameraAndOpensItsScreens() throws Exception {
        FaceMainActivity main = open(FaceMainActivity.class);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA},
                Shadows.shadowOf(main).getLastRequestedPermission().requestedPermissions);
        // An empty grant result leads the screen to show a dialog asking the user to check the
        // camera permission. The dialog is then dismissed so that the later lookups find newer
        // dialogs.
        main.onRequestPermissionsResult(99, new String[0], new int[0]);
        assertTrue(describe(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请检查是否打开相机权限"));
        ShadowDialog.getLatestDialog().dismiss();
        RecyclerView items = main.findViewById(R.id.main_recycler_view);
        // Robolectric does not lay out views on its own, so the recycler is measured and laid out
        // at 600x800 to create item rows that can be clicked.
        items.measure(0, 0);
        items.layout(0, 0, 600, 800);
        items.getChildAt(0).performClick();
        assertTrue(next() instanceof FaceLivenessExpActivity);
        items.getChildAt(1).performClick();
        FaceDetectExpActivity detect = (FaceDetectExpActivity) next();
        // The detect screen opens but shows the licence refused text.
        assertTrue(describe(detect).contains("licence refused"));
        main.findViewById(R.id.main_settings).performClick();
        assertTrue(next() instanceof SettingsActivity);

        // The private field is set to true through reflection before the OK status is passed to b,
        // after which a success dialog must appear.
        Field passed = com.baidu.idl.face.platform.ui.FaceDetectActivity.class.getDeclaredField("buq");
        passed.setAccessible(true);
        passed.set(detect, true);
        detect.b(FaceStatusEnum.OK, "ok", new HashMap<String, String>());
        assertTrue(describe(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("检测成功"));
    }

    @Test
    public void settingsTickTheActionsOfTheSdkList() throws Exception {
        // The list holds Eye and HeadUp before the screen opens, so the first box starts ticked
        // and the second does not. Ticking the second adds Mouth, and the index text lists each
        // action followed by a space.
        b_2.bqP = Arrays.asList(LivenessTypeEnum.Eye, LivenessTypeEnum.HeadUp);
        SettingsActivity settings = open(SettingsActivity.class);
        assertTrue(((CheckBox) settings.findViewById(R.id.settings_liveness_cb1)).isChecked());
        assertFalse(((CheckBox) settings.findViewById(R.id.settings_liveness_cb2)).isChecked());
        ((CheckBox) settings.findViewById(R.id.settings_liveness_cb2)).setChecked(true);
        assertEquals("Eye HeadUp Mouth ", ((TextView) settings.findViewById(R.id.settings_liveness_index)).getText().toString());
    }

    @Test
    public void checkInListOpensWithItsForm() throws Exception {
        // Only checks that the screen opens with its title layout present.
        CheckInListActivity form = open(CheckInListActivity.class);
        assertNotNull(form.findViewById(R.id.layout_top_title));
    }
}
