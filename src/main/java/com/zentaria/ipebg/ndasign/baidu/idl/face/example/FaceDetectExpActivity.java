package com.zentaria.ipebg.ndasign.baidu.idl.face.example;

import android.support.v7.app.AppCompatActivity;

/**
 * Started by FaceMainActivity; its own screen is not written yet.
 */
public class FaceDetectExpActivity extends AppCompatActivity {
}
