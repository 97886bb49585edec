/*
 * Lets the user take a face photo with the system camera, then sends it with stored identity and
 * location data for certification. A tap on the take-picture view checks camera and storage
 * permissions, requests any missing ones, and launches the camera once they are granted.
 * launchCamera picks a timestamped path and passes it as the capture output; on a successful
 * result uploadFaceImage reads the saved auth_info JSON, builds a FaceCertifyParam and hands it to
 * the presenter. The imagePath field links these steps and deleteTempImage, which removes the
 * photo on back, on the toolbar back button and before moving on to liveness.
 */
package com.zentaria.ipebg.ndasign.mvp.activity;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.idl.face.platform.e.c;
import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.baidu.idl.face.example.FaceLivenessExpActivity;
import com.zentaria.ipebg.ndasign.bean.FaceCertifyParam;
import com.zentaria.ipebg.ndasign.bean.RealNameAuthParam;
import com.zentaria.ipebg.ndasign.mvp.base.BaseActivity;
import com.zentaria.ipebg.ndasign.mvp.presenter.UploadImgPresenter;
import com.zentaria.ipebg.ndasign.mvp.view.UploadImgView;
import com.zentaria.ipebg.ndasign.utils.ToastUtils;
import com.zentaria.ipebg.ndasign.utils.StringUtils;
import com.zentaria.ipebg.ndasign.utils.LocationUtils;
import com.zentaria.ipebg.ndasign.utils.PermissionDeniedUtils;
import com.zentaria.ipebg.ndasign.utils.StoragePaths;
import com.zentaria.ipebg.ndasign.utils.PermissionHelper;
import com.zentaria.ipebg.ndasign.utils.SpUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 图像上传
 */
public class UpLoadUserImgActivity extends BaseActivity implements UploadImgView {

    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_tackPicture)
    TextView tvTackPicture;
    /**
     * Request code used by both camera launches and matched in onActivityResult; a result with any
     * other request code is ignored here.
     */
    private static final int REQUEST_CODE_CAMERA = 2;
    PermissionHelper permissionHelper;
    /**
     * Replaced by each launchCamera call before the camera starts and null until the first launch,
     * so deleteTempImage and onActivityResult test it before use.
     */
    private String imagePath; // 图片路径
    /**
     * Folder for captured photos, created on demand by launchCamera.
     */
    private File imageDir = new File(StoragePaths.IMAGE_DIR);

    @NonNull
    @Override
    public UploadImgPresenter createPresenter() {
        // uploadFaceImage casts getPresenter() back to UploadImgPresenter to call certify, so the
        // two types must stay in step.
        return new UploadImgPresenter(getApp());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_img;
    }

    @Override
    public int getLeftIconRes() {
        return R.drawable.return2;
    }

    @Override
    public String getLeftText() {
        return getString(R.string.back);
    }

    @Override
    public void onLeftClick() {
        super.onLeftClick();
        // Removes the captured photo before closing, so an abandoned attempt leaves no file in the
        // image folder.
        deleteTempImage();
        finish();
    }

    @Override
    public String getTitleText() {
        return getString(R.string.head_img_verify);
    }

    @Override
    protected void initData() {
        // onViewClicked and onRequestPermissionsResult both dereference this helper, so it must be
        // set before either of them runs.
        permissionHelper = PermissionHelper.getInstance();
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void readUserName() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills imgHead and tvTackPicture and wires the click handler through
        // UpLoadUserImgActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.tv_tackPicture)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tackPicture:
                // Asks the helper which camera and storage permissions are still missing; a null
                // or empty array means none are, and the camera opens at once.
                String[] deniedPermissions = permissionHelper.getDeniedPermissions(activity,
                        permissionHelper.CAMERA_PERMISSIONS,
                        permissionHelper.STORAGE_PERMISSIONS);

                if (deniedPermissions == null || deniedPermissions.length == 0) {
                    launchCamera();
                    return;
                }
                // Uses request code 1, the same value that onRequestPermissionsResult passes to
                // the helper next to the incoming code.
                permissionHelper.requestPermissions(activity, deniedPermissions, 1);
                break;
            default:
                break;
        }
    }

    /**
     * 上传人脸照片
     */
    private void uploadFaceImage() {
        // Reads the identity JSON that UserInfoConfirmActivity saved under auth_info; if nothing
        // is stored, the upload stops without a message.
        String authInfo = SpUtils.getInstance(this).get("auth_info", "");
        if (!StringUtils.isNotEmpty(authInfo)) {
            return;
        }
        Type type = new TypeToken<RealNameAuthParam>() {
        }.getType();
        Gson parseJson = new Gson();
        // The parsed name and certNO fill the certify request below.
        RealNameAuthParam param = parseJson.fromJson(authInfo, type);

        if (param == null) {
            return;
        }
        if (!StringUtils.isNotEmpty(imagePath)) {
            ToastUtils.show(this, "请采集本人人脸照片", 10);
            return;
        }
        // When location services are off, the method returns without any message, even though a
        // photo was taken.
        String userLocation = SpUtils.getInstance(getApp()).get("location_address", "");
        if (!LocationUtils.isLocationEnabled(getApp())) {
            return;
        }
        // Name, usid (from certNO), location and device info are set now; the image string is
        // added only once it is known to be non-empty.
        FaceCertifyParam faceCertifyParam = new FaceCertifyParam();
        faceCertifyParam.setName(param.getName());
        faceCertifyParam.setUsid(param.getCertNO());
        faceCertifyParam.setUserLocation(userLocation);
        faceCertifyParam.setDeviceInfo(SpUtils.getInstance(getApp()).get("deviceInfo", ""));

        try {
            // A null bitmap ends the upload without a message, and any exception in this block is
            // only printed.
            Bitmap originalBitmap = c.q(UpLoadUserImgActivity.this, imagePath);
            if (null != originalBitmap) {
                // The string from c.p must be non-empty to be sent; if it is empty, the user is
                // asked to capture the photo again.
                final String originalImageBase64 = c.p(originalBitmap);
                if (StringUtils.isNotEmpty(originalImageBase64)) {
                    faceCertifyParam.setImgbs(originalImageBase64);
                    ((UploadImgPresenter) getPresenter()).certify(this, faceCertifyParam);
                } else {
                    ToastUtils.show(UpLoadUserImgActivity.this, "请重新采集本人人脸照片", 10);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开相机
     */
    private void openCamera() {

        try {
            Intent intent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent2, REQUEST_CODE_CAMERA);

        } catch (Exception e) {
            e.printStackTrace();
            onError("请检查是否打开相机权限");
        }
    }


    /**
     * 打开系统相机拍摄照片
     */
    private void launchCamera() {
        // Creates the image folder and any missing parent folders before a path inside it is
        // chosen.
        if (!imageDir.isDirectory()) {
            imageDir.mkdirs();
        }
        // Each launch builds a new name of the form IMG_yyyyMMdd_HHmmss.jpg, so two launches in
        // the same second share one path.
        imagePath = StoragePaths.IMAGE_DIR + "/" + generateImageName();
        //调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Extra that asks the camera app to use facing 1; the camera app is free to ignore it.
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        // On API 23 and above, the output target is a MediaStore content URI registered with
        // imagePath as its DATA column; below that, a plain file URI is passed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //通过媒体库生成照片的保存地址
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, imagePath);
            Uri uri = activity.getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            Uri uri = Uri.fromFile(new File(imagePath));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }

        // The camera writes to EXTRA_OUTPUT, so onActivityResult relies on imagePath rather than
        // on the returned intent.
        activity.startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * 按照当前时间生成图片名称
     */
    private String generateImageName() {
        // The name uses the device's default locale and has one-second resolution.
        long current = System.currentTimeMillis();
        Date date = new Date(current);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        String timeStamp = simpleDateFormat.format(date);
        String imageName = "IMG_" + timeStamp + ".jpg";
        return imageName;
    }

    @Override
    @SuppressLint("Override")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant reported through the callback relaunches the camera; a denial is passed to
        // PermissionDeniedUtils.
        permissionHelper.onRequestPermissionsResult(requestCode, grantResults, 1, new PermissionHelper.PermissionCallback() {
            @Override
            public void onResult(boolean success) {
                if (success) {
                    launchCamera();
                    return;
                }
                PermissionDeniedUtils.checkCameraStoragePermission(activity);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK capture with this request code moves on; a cancelled camera does
        // nothing here.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            try {
                if (StringUtils.isNotEmpty(imagePath)) {
                    uploadFaceImage();
                } else {
                    onError("请重新采集本人人脸照片");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void navigateToLiveness() {
        // Deletes the photo, opens liveness and finishes, so back does not return to this screen.
        deleteTempImage();
        openActivity(FaceLivenessExpActivity.class);
        finish();

    }

    @Override
    public void showLoading(int pullToRefresh) {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void onError(String error) {
        // Closes any loading dialog before the error toast is shown.
        dismissDialog();
        ToastUtils.show(this, error, 10);
    }


    @Override
    public void onTokenReceived(String token) {

    }

    /**
     * Deletes the captured file if a path is set; the delete result is ignored and exceptions are
     * only printed.
     */
    private void deleteTempImage() {
        if (StringUtils.isNotEmpty(imagePath)) {
            try {
                File file = new File(imagePath);
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key also clears the dialog and the captured file, then the event still goes to
        // the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissDialog();
            deleteTempImage();
        }
        return super.onKeyDown(keyCode, event);
    }
}
