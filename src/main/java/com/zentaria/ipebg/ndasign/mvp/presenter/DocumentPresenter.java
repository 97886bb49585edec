/*
 * Fetches the user's sign-form list and downloads a document for viewing, reporting results to a
 * DocumentView. Each public request first checks connectivity; when offline it shows a toast and
 * sends nothing. Otherwise it shows loading, runs the API call on an IO thread and delivers the
 * response on the main thread. The download path writes the returned content as a zip under the
 * external cache, extracts a PDF from it, deletes the zip and passes the PDF to openPdf, which
 * starts an external viewer. View calls inside the response callbacks are guarded by
 * isViewAttached, because a response can arrive after the view has gone.
 */
package com.zentaria.ipebg.ndasign.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.support.v4.content.FileProvider;

import com.zentaria.ipebg.ndasign.R;
import com.zentaria.ipebg.ndasign.bean.DownFileParam;
import com.zentaria.ipebg.ndasign.bean.HttpResult;
import com.zentaria.ipebg.ndasign.bean.SignFormInfo;
import com.zentaria.ipebg.ndasign.http.BaseHttpObserver;
import com.zentaria.ipebg.ndasign.mvp.base.BasePresenter;
import com.zentaria.ipebg.ndasign.mvp.base.MyApplication;
import com.zentaria.ipebg.ndasign.mvp.view.DocumentView;
import com.zentaria.ipebg.ndasign.utils.FileUtils;
import com.zentaria.ipebg.ndasign.utils.NetworkUtils;
import com.zentaria.ipebg.ndasign.utils.SpUtils;
import com.zentaria.ipebg.ndasign.utils.StringUtils;
import com.zentaria.ipebg.ndasign.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class DocumentPresenter extends BasePresenter<DocumentView> {

    public DocumentPresenter(MyApplication application) {
        super(application);
    }

    /**
     * Sends the list query. On success the view gets hideLoading and then showRecords with the
     * response data typed as a list of SignFormInfo. On failure it gets hideLoading and then
     * onError with the failure text.
     */
    public void loadSignForms() {

        // Offline returns before showLoading, so no indicator is left showing and no request is
        // made.
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            ToastUtils.show(getApplication(), getApplication().getString(R.string.network_error), 5);
            return;
        }

        // Unlike the calls in the response callbacks, this call is not guarded by isViewAttached.
        getView().showLoading(0);

        BaseHttpObserver callBack = new BaseHttpObserver() {

            @Override
            public String onSuccess(Object data) {

                return handleSuccess((HttpResult) data);
            }

            public String handleSuccess(HttpResult<List<SignFormInfo>> result) {
                if (isViewAttached()) {

                    getView().hideLoading();
                    getView().showRecords(result.getData());
                }
                return null;
            }

            @Override
            public void onFailure(String code, String error) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().onError(error);
                }
            }
        };

        // subscribeOn moves the request to the IO scheduler and observeOn moves the callbacks to
        // the main thread, which lets the callbacks update the view directly.
        getAppComponent()
                .getApiService()
                .queryApplyNdaList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    /**
     * The context supplies the preference store, the external cache directory and the activity
     * start for the viewer; param supplies the file id used in both file names.
     */
    public void downloadDocument(final Context context, DownFileParam param) {
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            ToastUtils.show(getApplication(), getApplication().getString(R.string.network_error), 5);
            return;
        }

        getView().showLoading(0);

        BaseHttpObserver callBack = new BaseHttpObserver() {

            @Override
            public String onSuccess(Object data) {

                return handleSuccess((HttpResult) data);
            }

            public String handleSuccess(HttpResult result) {
                if (isViewAttached()) {

                    // Null data counts as empty content.
                    String zip = result.getData() != null ? result.getData().toString() : "";
                    if (StringUtils.isNotEmpty(zip)) {
                        try {
                            // The zip name is the stored "uname" preference, an underscore and the
                            // file id: uname "u1" with file id "42" gives "u1_42.zip", and with no
                            // stored name it becomes "_42.zip". The PDF name uses the file id
                            // alone, "42.pdf".
                            String defaultZipPath = SpUtils.getInstance(context).get("uname", "")+"_" + param.getFileId() + ".zip";
                            File tempDir = new File(context.getExternalCacheDir().getAbsolutePath() + "/EasySign/");

                            String defaultPdfPath = param.getFileId() + ".pdf";
                            // mkdirs also creates any missing parent folders of the EasySign cache
                            // folder.
                            if(!tempDir.exists()){
                                tempDir.mkdirs();
                            }

                            // Save the returned content as a zip archive, then extract the PDF from it
                            FileUtils.writeToFile(zip,tempDir.getAbsolutePath(),defaultZipPath);
                            File destFile = new File(tempDir.getAbsoluteFile(), defaultPdfPath);
                            // Extracts the entry named like the PDF into the same folder, so
                            // destFile points at the extracted file.
                            FileUtils.unzipFile(tempDir.getAbsolutePath()+ File.separator + defaultZipPath, tempDir.getAbsolutePath(), defaultPdfPath);
                            // The zip is removed after extraction and before the viewer opens; the
                            // PDF stays in the cache folder.
                            new File(tempDir, defaultZipPath).delete();
                            openPdf(context, destFile);
                        } catch (IOException mE) {
                            mE.printStackTrace();
                            getView().onError("文件解压异常");
                        } catch (Exception e) {
                            e.printStackTrace();
                            getView().onError("文件解压异常");
                        }

                    } else {
                        getView().onError("文件内容为空");
                    }

                    // Runs after success, after either catch and after the empty-content branch,
                    // so loading is hidden on every attached path.
                    getView().hideLoading();
                }
                return null;
            }

            @Override
            public void onFailure(String code, String error) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().onError(error);
                }
            }
        };

        getAppComponent()
                .getApiService()
                .downLoadFile(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    /**
     * Opens the file in any app that handles application/pdf and returns true. If the activity
     * cannot be started, for example with ActivityNotFoundException when no PDF viewer is
     * installed, it reports an error to the view and returns false.
     */
    public boolean openPdf(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority string must match a FileProvider declared for the app, or
            // getUriForFile throws IllegalArgumentException.
            uri = FileProvider.getUriForFile(context, "com.zentaria.ipebg.ndasign.fileprovider", file);
            context.grantUriPermission("com.zentaria.ipebg.ndasign", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // Replaces the process-wide StrictMode VM policy with an empty one, which turns off
            // all VM checks for the rest of the process, not only for this call.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        } else {
            uri = Uri.fromFile(file);
        }

        String type = "application/pdf";
        intent.setDataAndType(uri, type);
        // The context may not be an Activity, and starting an activity from a non-Activity context
        // without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            getView().onError("打开文件失败");
            return false;
        }
    }
}
