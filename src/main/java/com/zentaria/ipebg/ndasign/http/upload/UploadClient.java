/*
 * Sends files as multipart POSTs to relative paths, resolved against a base URL taken from stored
 * preferences. Each upload method wraps the file in a ProgressRequestBody tied to the caller's
 * ProgressCallback, builds a form part and calls an UploadService proxy on an IO thread. The
 * HttpResult is delivered to that same callback on the main thread, while progress arrives during
 * the write.
 */
package com.zentaria.ipebg.ndasign.http.upload;

import android.net.Uri;

import com.zentaria.ipebg.ndasign.bean.HttpResult;
import com.zentaria.ipebg.ndasign.bean.ImageFileBean;
import com.zentaria.ipebg.ndasign.mvp.base.MyApplication;
import com.zentaria.ipebg.ndasign.utils.SpUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;
import retrofit2.converter.gson.GsonConverterFactory;

public class UploadClient {
    private static Retrofit retrofit;
    private static UploadClient instance;

    /**
     * The base URL is read from the current_url preference once, when the singleton is built, with
     * a fixed default if none is stored; later changes to that preference are not picked up.
     */
    private UploadClient() {
        retrofit = new Retrofit.Builder()
                .baseUrl(SpUtils.getInstance(MyApplication.getInstance()).get("current_url", "https://agreement-esign.example/"))
                .client(OkHttpProvider.getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static UploadClient getInstance() {
        if (instance == null) {
            synchronized (UploadClient.class) {
                if (instance == null)
                    instance = new UploadClient();
            }
        }
        return instance;
    }

    private <T> T create(final Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * The file goes under form field attach_file, with its own name as the filename.
     */
    public void uploadFile(String url, File file, final ProgressCallback<HttpResult> callback) {
        ProgressRequestBody requestBody = new ProgressRequestBody(file, callback);
        MultipartBody.Part part = MultipartBody.Part.createFormData("attach_file", file.getName(), requestBody);
        // A new service proxy is generated on every call from the shared Retrofit instance.
        UploadService service = create(UploadService.class);
        service.uploadPart(url, part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public void uploadFileWithParams(String url, String userName, String orderId, String file_type, String attach_mode, File file, final ProgressCallback<HttpResult> callback) {
        ProgressRequestBody requestBody = new ProgressRequestBody(file, callback);
        MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile", file.getName(), requestBody);
        // Values are percent-encoded and appended as a query string. With url userApi/uploadImg
        // and values a, b, c and d, the path becomes
        // userApi/uploadImg?&username=a&fileId=b&status=c&fileCode=d. The file goes under field
        // uploadFile.
        String url_custom = url + "?&username=" + Uri.encode(userName) + "&fileId=" + Uri.encode(orderId) + "&status=" + Uri.encode(file_type) + "&fileCode=" + Uri.encode(attach_mode);
        UploadService service = create(UploadService.class);
        service.uploadImage(url_custom, part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public void uploadFileWithText(String url, String text, File file, final ProgressCallback<HttpResult> callback) {
        ProgressRequestBody requestBody = new ProgressRequestBody(file, callback);
        MultipartBody.Part part = MultipartBody.Part.createFormData("attach_file", file.getName(), requestBody);
        // The text becomes a text/plain part, sent as field data beside the file part.
        RequestBody apiParams = RequestBody.create(MediaType.parse("text/plain"), text);
        UploadService service = create(UploadService.class);
        service.uploadWithData(url, apiParams, part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // finally update the ui on main thread
                .subscribe(callback);
    }

    /**
     * @POST 使用POST 请求
     * @Url path 使用指定的路径
     * @multipart 表示多组件信息 在文件上传中必须有此注解
     * @part("key")设置标签
     */
    interface UploadService {
        @POST
        @Multipart
        Observable<HttpResult> uploadWithData(@Url String path, @Part("data") RequestBody apiParams, @Part MultipartBody.Part file);

        @POST
        @Multipart
        Observable<HttpResult> uploadPart(@Url String path, @Part MultipartBody.Part file);

        /**
         * Unlike the other two methods, its result type carries an ImageFileBean as data.
         */
        @POST
        @Multipart
        Observable<HttpResult<ImageFileBean>> uploadImage(@Url String path, @Part MultipartBody.Part file);
    }
}
