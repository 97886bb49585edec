/*
 * Provides a finger-drawn signature pad and returns the drawing to the starting activity. On
 * commit the pad is rendered onto white, PNG-encoded and either returned inline or written to the
 * cache directory and uploaded. With an upload, ImageUploadPresenter answers through
 * onUploadSuccess or onError, which close the progress dialog shown before the call.
 */
package com.zentaria.ipebg.ndasign.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.NonNull;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.bean.ImageFileBean;
import com.zentaria.ipebg.ndasign.mvp.base.BaseActivity;
import com.zentaria.ipebg.ndasign.mvp.presenter.ImageUploadPresenter;
import com.zentaria.ipebg.ndasign.mvp.view.ImageUploadView;
import com.zentaria.ipebg.ndasign.utils.SpUtils;
import com.zentaria.ipebg.ndasign.utils.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Signature pad. Started without a "type" extra (the contract page) it returns the signature
 * as PNG base64 under "base64Img"; with one (NDA form, tasks) it uploads the image first and
 * returns its url under "handImgUrl".
 */
public class HandSignActivity extends BaseActivity implements ImageUploadView {
    private SignPad pad;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hand_sign;
    }

    @Override
    public String getTitleText() {
        return "手写签名";
    }

    @Override
    public String getLeftText() {
        return getString(R.string.back);
    }

    @Override
    public void onLeftClick() {
        super.onLeftClick();
        finish();
    }

    @Override
    protected void initViews() {
        // The pad is built in code and added to the act_handsign_pad container, so it takes that
        // container's size. toBitmap later uses that size.
        pad = new SignPad(this);
        ((FrameLayout) findViewById(R.id.act_handsign_pad)).addView(pad);
        findViewById(R.id.act_handsign_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pad.clear();
            }
        });
        findViewById(R.id.act_handsign_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    private void commit() {
        // An empty path means nothing was drawn since start or since the last clear, so no blank
        // image is returned or uploaded.
        if (pad.path.isEmpty()) {
            ToastUtils.show(this, "请签名", 5);
            return;
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Quality 100 is passed, but PNG is lossless and ignores the quality value.
        pad.toBitmap().compress(Bitmap.CompressFormat.PNG, 100, png);
        if (!getIntent().hasExtra("type")) {
            // NO_WRAP keeps the base64 string on one line, with no newline characters inside it.
            setResult(RESULT_OK, new Intent().putExtra("base64Img", Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP)));
            finish();
            return;
        }
        // The millisecond timestamp gives each commit its own cache file, so an earlier upload's
        // file is not overwritten.
        File file = new File(getCacheDir(), "handsign_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(png.toByteArray());
        } catch (IOException e) {
            // A failed write reuses onError. It dismisses a dialog that is not shown yet and shows
            // the exception's message as a toast.
            onError(e.getMessage());
            return;
        }
        // The progress dialog stays up until onUploadSuccess or onError dismisses it.
        showDialog();
        ((ImageUploadPresenter) getPresenter()).uploadImage(SpUtils.getInstance(this).get("uname", ""), "", "upload", "handSign", file);
    }

    @Override
    public void onUploadSuccess(ImageFileBean imageFileBean) {
        dismissDialog();
        setResult(RESULT_OK, new Intent().putExtra("handImgUrl", imageFileBean.getFileUrl()));
        finish();
    }

    @Override
    public void onUpdateSuccess() {
    }

    @Override
    public void onError(String message) {
        dismissDialog();
        ToastUtils.show(this, message, 5);
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // The presenter is given the application object.
        return new ImageUploadPresenter(getApp());
    }

    /** Draws the strokes the finger makes. */
    static class SignPad extends View {
        /**
         * Package-visible so commit can test isEmpty directly. All strokes since the last clear
         * accumulate in this one Path.
         */
        final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        SignPad(Context context) {
            super(context);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // ACTION_DOWN starts a new stroke at the touch point. Every other action, including
            // MOVE and UP, extends the current stroke with a straight segment. Separate strokes
            // stay unjoined because each begins with moveTo.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else {
                path.lineTo(event.getX(), event.getY());
            }
            invalidate();
            // Returning true claims the gesture, so the view keeps receiving the MOVE and UP
            // events after DOWN.
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        void clear() {
            path.reset();
            invalidate();
        }

        Bitmap toBitmap() {
            // Bitmap.createBitmap rejects a zero width or height. Clamping to 1 lets a
            // not-yet-laid-out pad still produce a 1x1 image instead of throwing.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Without this white fill the ARGB_8888 bitmap would be transparent, leaving the black
            // strokes on a clear background in the PNG.
            canvas.drawColor(Color.WHITE);
            draw(canvas);
            return bitmap;
        }
    }
}
