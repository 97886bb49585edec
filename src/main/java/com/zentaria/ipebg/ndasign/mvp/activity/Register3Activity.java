/*
 * Final sign-up step: collects a photo of the user holding their ID card, uploads it, then submits
 * the registration. initViews reads the form values from the starting intent. Tapping the photo
 * checks camera and storage permissions before opening PhotoPicker, whose result reaches
 * onActivityResult to be previewed and uploaded through RegisterPresenter. onImageUploaded keeps
 * the returned ids, next() sends everything to register, and a progress dialog spans each
 * presenter call until register, onImageUploaded or onError closes it.
 */
package com.zentaria.ipebg.ndasign.mvp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sxu.shadowdrawable.ShadowDrawable;
import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.bean.ImageFileBean;
import com.zentaria.ipebg.ndasign.bean.QuestionBean;
import com.zentaria.ipebg.ndasign.customview.popup.PhotoPickCallback;
import com.zentaria.ipebg.ndasign.customview.popup.PhotoPicker;
import com.zentaria.ipebg.ndasign.mvp.base.BaseActivity;
import com.zentaria.ipebg.ndasign.mvp.presenter.RegisterPresenter;
import com.zentaria.ipebg.ndasign.mvp.view.RegisterView;
import com.zentaria.ipebg.ndasign.utils.BitmapUtils;
import com.zentaria.ipebg.ndasign.utils.EncryptUtils;
import com.zentaria.ipebg.ndasign.utils.ImageLoader;
import com.zentaria.ipebg.ndasign.utils.PermissionDeniedUtils;
import com.zentaria.ipebg.ndasign.utils.PermissionHelper;
import com.zentaria.ipebg.ndasign.utils.ScreenUtils;
import com.zentaria.ipebg.ndasign.utils.ToastUtils;

import java.io.File;
import java.util.List;

public class Register3Activity extends BaseActivity implements RegisterView {
	@BindView(R.id.act_register3_handIDCardPic)
	ImageView handIDCardIV;
	@BindView(R.id.act_register3_card)
	LinearLayout card;
	/**
	 * userName is the owner sent with each upload: the job number when userType is "YES",
	 * otherwise the phone. imgUrl and cardBackFile are read from the extras "imgurl" and
	 * "backimgurl", so they are null unless the starting intent supplies them.
	 */
	String userName = "", userType, jobNum, password, rePassword, question, answer, mobile, imgUrl, cardBackFile;
	/**
	 * Upload state: the first upload sends fileId "" with status "upload". After onImageUploaded
	 * these hold the server's fileId and "reUpload", so picking again sends that id back. fileUrl
	 * stays "" until an upload succeeds and is the value next() submits.
	 */
	String fileId = "", status = "upload", fileUrl = "";
	PermissionHelper permissionHelper;
	/**
	 * Created on the first pick and reused afterwards; onActivityResult ignores results while it
	 * is still null.
	 */
	PhotoPicker photoPicker;

	// Base class factory, delegates to the typed presenter factory
	@NonNull
	@Override
	public RegisterPresenter createPresenter() {
		return new RegisterPresenter(getApp());
	}

	@Override
	public void onLeftClick() {
		super.onLeftClick();
		finish();
	}

	/**
	 * The add button and the photo view both run the same permission-then-pick flow.
	 */
	@OnClick(R.id.act_register3_addhandIDCardPic)
	public void addpic() {
		pickHandIdCardPhoto();
	}
	/**
	 * PermissionHelper reports which camera and storage permissions are still denied. With none
	 * missing, the picker is shown at once; otherwise they are requested with code 1, and
	 * onRequestPermissionsResult finishes the pick once the user answers.
	 */
	@OnClick(R.id.act_register3_handIDCardPic)
	public void pickHandIdCardPhoto() {
		permissionHelper = PermissionHelper.getInstance();
		String[] missingPermissions = permissionHelper.getDeniedPermissions(activity, permissionHelper.CAMERA_PERMISSIONS, permissionHelper.STORAGE_PERMISSIONS);
		if (missingPermissions == null || missingPermissions.length == 0) {
			if (photoPicker == null)
				photoPicker = new PhotoPicker(activity, "");
			photoPicker.show(handIDCardIV);
		} else {
			permissionHelper.requestPermissions(activity, missingPermissions, 1);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		if (photoPicker != null)
			photoPicker.onConfigurationChanged(newConfig);
		super.onConfigurationChanged(newConfig);
	}

	@SuppressLint("Override")
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// This runs only after pickHandIdCardPhoto has set permissionHelper; a result arriving before any pick
		// attempt would find it null.
		permissionHelper.onRequestPermissionsResult(requestCode, grantResults, 1, new PermissionHelper.PermissionCallback() {
			@Override
			public void onResult(boolean granted) {
				// Granting repeats the direct path of pickHandIdCardPhoto; a refusal goes to
				// PermissionDeniedUtils and no picker is shown.
				if (granted) {
					if (photoPicker == null)
						photoPicker = new PhotoPicker(activity, "");
					photoPicker.show(handIDCardIV);
				} else {
					PermissionDeniedUtils.checkCameraStoragePermission(activity);
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks, and results that arrive before any picker exists, are ignored. The
		// picker turns the returned data into a file path, which it hands to the callback as an
		// Object.
		if (resultCode == RESULT_OK && photoPicker != null) {
			photoPicker.onActivityResult(requestCode, data, new PhotoPickCallback() {
				@Override
				public void accept(Object path) {
					showPickedPhoto((String) path);
				}

				public void showPickedPhoto(String photoPath) {
					File file = new File(photoPath);
					// A path that does not name an existing file stops here with an error toast
					// and no upload.
					if (!file.exists()) {
						ToastUtils.showError(activity, "照片拍摄或获取失败");
						return;
					}

					// The preview always shows the original photo, even when a compressed copy is
					// the one uploaded.
					handIDCardIV.setVisibility(View.VISIBLE);
					ImageLoader.load(activity, photoPath, handIDCardIV, R.mipmap.ic_launcher);
					File temp = new File(photoPath);
					if (temp.exists() && temp.isFile()) {
						// 1048576 bytes is 1 MiB. A 900 KB photo goes up unchanged, a photo of
						// exactly 1048576 bytes still counts as small, and a 3 MB photo goes to
						// BitmapUtils.compressImage first.
						if (temp.length() <= 1048576) {
							showDialog();
							((RegisterPresenter) getPresenter()).uploadImage(userName, fileId, status, "022001", new File(photoPath));
						} else {
							// Photos over 1 MB are compressed before upload
							String tempPath = BitmapUtils.compressImage(photoPath);
							// The compressed copy is uploaded only if the path returned by
							// compressImage names an existing regular file; otherwise the same
							// error toast as a vanished original is shown.
							temp = new File(tempPath);
							if (temp.exists() && temp.isFile()) {
								showDialog();
								((RegisterPresenter) getPresenter()).uploadImage(userName, fileId, status, "022001", new File(tempPath));
							} else {
								ToastUtils.showError(activity, "照片已被刪除");
							}
						}
					} else {
						ToastUtils.showError(activity, "照片已被刪除");
					}
				}
			});
		}
	}

	/**
	 * Submits the values read in initViews plus fileUrl, which is still "" if no upload has
	 * succeeded; nothing here requires a photo first. The dialog stays open until register or
	 * onError.
	 */
	@OnClick(R.id.act_register3_nextBt)
	public void next() {
		// register is called and the activity waits: register opens LogonActivity, onError shows
		// why the server refused; the password and its confirmation are passed through
		// EncryptUtils.encrypt before sending.
		showDialog();
		((RegisterPresenter) getPresenter()).register(userType, jobNum,
				EncryptUtils.md5(password),
				EncryptUtils.md5(rePassword),
				question, answer, mobile, "", imgUrl, cardBackFile, fileUrl);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_register3;
	}

	@Override
	protected void initViews() {
		// Requires the starting intent to carry extras that include "userType"; without them these
		// reads throw. The keys match those that RegisterActivity.validateAndProceed puts.
		userType = getIntent().getExtras().getString("userType");
		jobNum = getIntent().getExtras().getString("userNamestr");
		password = getIntent().getExtras().getString("passWord");
		rePassword = getIntent().getExtras().getString("repassWord");
		question = getIntent().getExtras().getString("questionstr");
		answer = getIntent().getExtras().getString("answer");
		mobile = getIntent().getExtras().getString("phone");
		imgUrl = getIntent().getExtras().getString("imgurl");
		cardBackFile = getIntent().getExtras().getString("backimgurl");
		// Example: userType "YES" with userNamestr "T0000001" uploads under "T0000001", while
		// userType "NO" uploads under the phone number.
		if (getIntent().getExtras().getString("userType").equals("YES")) {
			userName = getIntent().getExtras().getString("userNamestr");
		} else {
			userName = getIntent().getExtras().getString("phone");
		}
		ShadowDrawable.setShadowDrawable(card, Color.parseColor("#ffffff"),
				ScreenUtils.dp2px(6),
				Color.parseColor("#2835e7e8"),
				ScreenUtils.dp2px(16),
				0,
				12);
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void redirectIfLoggedIn() {
	}

	@Override
	public void register() {
		// After the toast, finish takes this screen off the back stack, so going back from
		// LogonActivity does not return here.
		dismissDialog();
		ToastUtils.show(activity, "註冊成功~", 5);
		openActivity(LogonActivity.class);
		finish();
	}

	@Override
	public void onImageUploaded(ImageFileBean imageFileBean) {
		dismissDialog();
		fileId = imageFileBean.getFileId();
		fileUrl = imageFileBean.getFileUrl();
		status = "reUpload";
	}

	@Override
	public void onError(String error) {
		// Shared failure path for both the image upload and register; closing the dialog lets the
		// user retry.
		dismissDialog();
		ToastUtils.show(activity, error, 5);
	}

	@Override
	public int getLeftIconRes() {
		return R.drawable.top_back;
	}

	@Override
	public String getTitleText() {
		return "創建賬號";
	}

	@Override
	public String getLeftText() {
		return "返回";
	}

	/**
	 * These RegisterView callbacks serve RegisterActivity and stay empty on this screen.
	 */
	@Override
	public void onJobNumChecked() {

	}

	@Override
	public void onQuestionsLoaded(List<QuestionBean> list) {

	}

	@Override
	public void onRightIconClick() {
	}

	@Override
	public void onRightTextClick() {
	}

	@Override
	public void onMessage(String message) {
	}

	@Override
	public void onCode(int code) {
	}
}
