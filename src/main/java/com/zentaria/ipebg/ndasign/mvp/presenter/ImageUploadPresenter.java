/*
 * Uploads an image file with progress reporting, and separately records a photo URL on the user's
 * profile. uploadImage goes through the UploadClient singleton rather than the API service. Its
 * ProgressCallback forwards progress values, the returned ImageFileBean or an error to the view.
 * updateUserInfo takes an employee number and a photo URL and sends them through the API service
 * on an IO thread, observed on the main thread. Neither method checks connectivity first, and
 * failures in either reach the view as onError with a message.
 */
package com.zentaria.ipebg.ndasign.mvp.presenter;

import com.zentaria.ipebg.ndasign.bean.HttpResult;
import com.zentaria.ipebg.ndasign.bean.ImageFileBean;
import com.zentaria.ipebg.ndasign.bean.UpdateUserInfoParam;
import com.zentaria.ipebg.ndasign.http.BaseHttpObserver;
import com.zentaria.ipebg.ndasign.http.upload.ProgressCallback;
import com.zentaria.ipebg.ndasign.http.upload.UploadClient;
import com.zentaria.ipebg.ndasign.mvp.base.BasePresenter;
import com.zentaria.ipebg.ndasign.mvp.base.MyApplication;
import com.zentaria.ipebg.ndasign.mvp.view.ImageUploadView;

import java.io.File;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 图片上传 Presenter。
 */
public class ImageUploadPresenter extends BasePresenter<ImageUploadView> {

    public ImageUploadPresenter(MyApplication application) {
        super(application);
    }

    /**
     * 上传图片文件到服务器，成功后删除本地文件。
     *
     * @param file  待上传的图片文件
     */
    public void uploadImage(String type, final String empNo, String token, String companyName, final File file) {
        // No showProgress(0) is called up front; the first progress value comes from the upload
        // client's callback. The four strings and the file are passed positionally to
        // uploadFileWithParams with the userApi/uploadImg path.
        UploadClient.getInstance().uploadFileWithParams("userApi/uploadImg", type, empNo, token, companyName, file,
                new ProgressCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        handleUploadResult((HttpResult<ImageFileBean>) result);
                    }

                    private void handleUploadResult(HttpResult<ImageFileBean> result) {
                        // getState is called without a null check, so the response must carry a
                        // state. Any state other than SUCCESS sends the server message to onError
                        // and keeps the file.
                        if (result.getState().equals("SUCCESS")) {
                            // The local file is deleted on success, whether or not a view is
                            // still attached.
                            file.delete();
                            if (isViewAttached()) {
                                ImageFileBean url = result.getData();
                                getView().onUploadSuccess(url);
                            }
                        } else {
                            if (isViewAttached()) {
                                getView().onError(result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onProgress(int progress) {
                        if (isViewAttached()) {
                            // Upload progress reuses showProgress, the same method the other
                            // presenters call with 0 to start their loading indicator.
                            getView().showProgress(progress);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        if (isViewAttached()) {
                            getView().onError(t.getMessage());
                        }
                    }
                });
    }

    /**
     * Stores an uploaded image as the user's head icon.
     */
    public void updateUserInfo(String empNo, String photoUrl) {
        UpdateUserInfoParam param = new UpdateUserInfoParam();
        param.setEmpNo(empNo);
        param.setPhotoUrl(photoUrl);
        // No loading indicator is shown for this request, and the response body is not read:
        // reaching onSuccess is enough to trigger onUpdateSuccess.
        getAppComponent().getApiService().updateUserInfo(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver() {
                    @Override
                    public String onSuccess(Object result) {
                        if (isViewAttached()) {
                            getView().onUpdateSuccess();
                        }
                        return null;
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        if (isViewAttached()) {
                            getView().onError(msg);
                        }
                    }
                });
    }
}
