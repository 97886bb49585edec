package com.zentaria.ipebg.ndasign.mvp.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Started by other screens; its own screen is not written yet.
 */
public class WebView_Activity extends AppCompatActivity {
}
