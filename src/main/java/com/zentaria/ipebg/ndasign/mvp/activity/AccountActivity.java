/*
 * Displays masked account details read from SharedPreferences and lets the user replace the
 * avatar. Tapping the avatar row checks storage and camera permissions and opens PhotoPicker, and
 * onActivityResult receives the chosen file path. Files over 1 MB are compressed first, then
 * uploaded through ImageUploadPresenter. onUploadSuccess records the returned URL, file id and a
 * "reUpload" status, and commit sends updateUserInfo only once that URL is set; onUpdateSuccess
 * saves the URL locally and closes the screen. The fields headIconUrl, fileId, status and
 * compressedPath carry state between these steps.
 */
package com.zentaria.ipebg.ndasign.mvp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.bean.ImageFileBean;
import com.zentaria.ipebg.ndasign.customview.popup.PhotoPicker;
import com.zentaria.ipebg.ndasign.customview.popup.PhotoPickCallback;
import com.zentaria.ipebg.ndasign.mvp.base.BaseActivity;
import com.zentaria.ipebg.ndasign.mvp.presenter.ImageUploadPresenter;
import com.zentaria.ipebg.ndasign.mvp.view.AccountView;
import com.zentaria.ipebg.ndasign.utils.BitmapUtils;
import com.zentaria.ipebg.ndasign.utils.DataMaskUtils;
import com.zentaria.ipebg.ndasign.utils.FileUtils;
import com.zentaria.ipebg.ndasign.utils.ImageLoader;
import com.zentaria.ipebg.ndasign.utils.PermissionDeniedUtils;
import com.zentaria.ipebg.ndasign.utils.PermissionHelper;
import com.zentaria.ipebg.ndasign.utils.SpUtils;
import com.zentaria.ipebg.ndasign.utils.ToastUtils;

import java.io.File;

/**
 * 账号信息页面
 */

public class AccountActivity extends BaseActivity implements AccountView {



    @BindView(R.id.act_account_accompay)
    TextView accompany;
    @BindView(R.id.act_account_employType)
    TextView employType;
    @BindView(R.id.act_account_certificateType)
    TextView certificateType;
    @BindView(R.id.act_account_certificateNo)
    TextView certificateNo;
    @BindView(R.id.act_account_name)
    TextView name;
    @BindView(R.id.act_account_sex)
    TextView sex;
    @BindView(R.id.act_account_phoneNo)
    TextView phoneNo;
    @BindView(R.id.act_account_head_icon)
    ImageView headIcon;

    //上传后的头像url
    String headIconUrl = "";
    //头像文件Id
    String fileId = "";
    /**
     * Starts as "upload". After a successful upload it becomes "reUpload", and later uploads send
     * that status together with the fileId returned by the earlier one.
     */
    String status = "upload";

    String username;
    String token;

    String orgCode = "029001";
    /**
     * Path of the compressed copy made for files over 1 MB; onUploadSuccess passes it to
     * FileUtils.deleteFile.
     */
    String compressedPath;

    /**
     * Created lazily on the first avatar tap once permissions are held, then reused.
     * onConfigurationChanged and onActivityResult forward to it only after it exists.
     */
    PhotoPicker avatarSelector;

    /**
     * Assigned in head(), which is the only place the permission request with code 1 is made, and
     * onRequestPermissionsResult then uses it.
     */
    PermissionHelper imagePicker;


    @Override
    public String getTitleText() {
        return getString(R.string.account_info);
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

    @OnClick(R.id.act_account_commit)
    public void commit(){
        // headIconUrl stays empty until an upload succeeds, so committing needs a prior upload;
        // otherwise only a toast asks the user to pick a new avatar.
        if(!headIconUrl.equals("")){
            showDialog();
            ((ImageUploadPresenter) getPresenter()).updateUserInfo(username, headIconUrl);
        }else{
            ToastUtils.show(activity, "請選擇新的頭像", 5);
        }

    }

    @OnClick(R.id.act_account_head_ll)
    public void head(){

        //取得尚未授予的存储和相机权限
        imagePicker = PermissionHelper.getInstance();
        // Collects the permissions from both groups that are not yet granted; null or an empty
        // array means all are held and the picker can open at once.
        String[] permissions = imagePicker.getDeniedPermissions(activity,
                imagePicker.STORAGE_PERMISSIONS,imagePicker.CAMERA_PERMISSIONS);
        if(permissions == null || permissions.length == 0){
            if (avatarSelector == null) {
                avatarSelector = new PhotoPicker(activity, "");
            }
            avatarSelector.show(headIcon);

        } else {
            // Request code 1 must equal the 1 passed to imagePicker.onRequestPermissionsResult, or
            // the grant result will not be matched.
            imagePicker.requestPermissions(activity, permissions, 1);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Forwards the configuration change to the picker, if one exists, before the default
        // handling.
        if (avatarSelector != null) {
            avatarSelector.onConfigurationChanged(newConfig);
        }
        super.onConfigurationChanged(newConfig);
    }

    @SuppressLint("Override")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When granted, the picker opens the same way as in head(); when denied,
        // PermissionDeniedUtils.checkCameraStoragePermission is called instead.
        imagePicker.onRequestPermissionsResult(requestCode, grantResults, 1, new PermissionHelper.PermissionCallback() {
            @Override
            public void onResult(boolean granted) {

                if (granted) {
                    if (avatarSelector == null) {
                        avatarSelector = new PhotoPicker(activity, "");
                    }
                    avatarSelector.show(headIcon);
                } else {
                    PermissionDeniedUtils.checkCameraStoragePermission(activity);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, and results that arrive when no picker exists, are ignored.
        if (resultCode == RESULT_OK && avatarSelector != null) {
            avatarSelector.onActivityResult(requestCode, data, new PhotoPickCallback() {
                @Override
                public void accept(Object o) {
                    // The picker hands back the selected image path as an Object, which is cast to
                    // String.
                    handleSelectedPath((String) o);
                }

                public void handleSelectedPath(String path) {

                    File f = new File(path);
                    if (!f.exists()) {
                        ToastUtils.showMessage(activity, "照片拍摄或获取失败");
                        return;
                    }
                    //校验
                    File file = new File(path);
                    if (file.exists() && file.isFile()) {
                        // The threshold is 1024 * 1024 = 1,048,576 bytes. A 2,000,000-byte photo
                        // is compressed first; a 900,000-byte one is uploaded as it is.
                        if (file.length() > 1024 * 1024) {
                            //大于1M，先压缩
                            compressedPath = BitmapUtils.compressFileToBase64(path);
                            File compressedFile = new File(compressedPath);
                            if (compressedFile.exists() && compressedFile.isFile()) {
                                showDialog();
                                ((ImageUploadPresenter) getPresenter()).uploadImage(username, fileId, status, orgCode, compressedFile);
                            } else {
                                ToastUtils.showMessage(activity, "照片已被刪除");
                            }
                        } else {
                            //不大于1M，直接使用原图
                            showDialog();
                            ((ImageUploadPresenter) getPresenter()).uploadImage(username, fileId, status, orgCode, file);

                        }
                    } else {
                        ToastUtils.showMessage(activity, "照片已被刪除");
                    }
                }
            });

        }
    }


    @Override
    protected void initData() {


        username = SpUtils.getInstance(activity).get("uname", "");
        token = SpUtils.getInstance(activity).get("token", "");
        // The certificate number and mobile are masked by DataMaskUtils before display, and
        // certificateType falls back to a string resource when nothing is stored.
        employType.setText(SpUtils.getInstance(activity).get("userTypeString", ""));
        certificateNo.setText(DataMaskUtils.maskCertNo(SpUtils.getInstance(activity).get("certificateNo", "")));
        certificateType.setText(SpUtils.getInstance(activity).get("certificateType", getString(R.string.id_card_1)));
        accompany.setText(SpUtils.getInstance(activity).get("companyName", ""));
        sex.setText(SpUtils.getInstance(activity).get("sex", ""));
        phoneNo.setText(DataMaskUtils.maskMobile(SpUtils.getInstance(activity).get("mobile", "")));
        name.setText(SpUtils.getInstance(activity).get("urealname", ""));

        // Loads the avatar URL stored under KEY_HEADICON and passes R.drawable.touxiang to
        // ImageLoader as the fallback image.
        ImageLoader.load(activity, SpUtils.getInstance(activity).get("KEY_HEADICON", ""), headIcon, R.drawable.touxiang);

    }

    @Override
    protected void initListeners() {

    }


    @Override
    protected void initOther() {

    }


    @NonNull
    @Override
    public ImageUploadPresenter createPresenter() {
        return new ImageUploadPresenter(getApp());
    }


    @Override
    public void onUpdateSuccess() {
        // Saves the new URL under KEY_HEADICON, the same key initData reads, so the new avatar
        // appears the next time the screen opens.
        SpUtils.getInstance(activity).saveString("KEY_HEADICON", headIconUrl);

        dismissDialog();
        ToastUtils.show(activity, "修改成功", 5);
        finish();
    }

    @Override
    public void onUploadSuccess(ImageFileBean imageFileBean) {
        // Setting headIconUrl here is what lets commit proceed. fileId and the "reUpload" status
        // go with any further upload from this screen.
        headIconUrl = imageFileBean.getFileUrl();
        fileId = imageFileBean.getFileId();
        status = "reUpload";
        // Removes the temporary compressed copy made for a large file.
        FileUtils.deleteFile(compressedPath);

        // Shows the uploaded image from its server URL, with the launcher icon as the fallback,
        // before the user commits.
        ImageLoader.load(activity, headIconUrl, headIcon, R.mipmap.ic_launcher);

        dismissDialog();

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onError(String message) {
        // Any upload or update error closes the dialog opened before the request and shows the
        // message.
        dismissDialog();
        ToastUtils.show(activity, message, 5);
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onLoadUserInfo() {
        String username = SpUtils.getInstance(activity).get("uname", "");
    }

    @Override
    public void onTokenRefreshed(String token) {
        // Saves the refreshed token first, then drops the API client so the next call sends it.
        SpUtils.getInstance(activity).saveString("token", token);

        ((ImageUploadPresenter) getPresenter()).getAppComponent().reset();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    public int getLeftIconRes() {
        return R.drawable.return2;
    }

}
