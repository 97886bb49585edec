// Stand-in for the face SDK's face-detect screen (outside code that no registry serves; the camera
// is a device). It shows a plain page: the SDK's licence check refuses, so no detection runs;
// b() is the completion callback the SDK calls, with buq set when a face was detected.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceStatusEnum;

import java.util.HashMap;

public class FaceDetectActivity extends Activity {
    protected boolean buq;
    protected TextView statusView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusView = new TextView(this);
        statusView.setText("Face detect: licence refused");
        setContentView(statusView);
    }

    public void b(FaceStatusEnum status, String message, HashMap<String, String> bestImageMap) {
        statusView.setText(status + ": " + message);
    }
}
