/*
 * Extends the face SDK's detect screen and overrides its b callback. The superclass handles the
 * call first. Then, only when the status is OK and the inherited flag buq is true, a confirm
 * dialog reports success, and its button both dismisses the dialog and finishes the activity.
 */
package com.zentaria.ipebg.ndasign.baidu.idl.face.example;

import android.content.DialogInterface;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceDetectActivity;
import com.zentaria.ipebg.ndasign.baidu.idl.face.example.widget.ConfirmDialog;

import java.util.HashMap;

/**
 * The sample's face-detect screen: the face SDK's detect screen, and the result shown when the
 * SDK reports a detected face.
 */
public class FaceDetectExpActivity extends FaceDetectActivity {

    @Override
    public void b(FaceStatusEnum status, String message, HashMap<String, String> bestImageMap) {
        super.b(status, message, bestImageMap);
        if (status == FaceStatusEnum.OK && buq) {
            new ConfirmDialog.Builder(this).setTitle("人脸检测").setMessage("检测成功")
                    .setButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Dismissing the dialog alone would leave the detect screen open.
                            finish();
                        }
                    }).create().show();
        }
    }
}
