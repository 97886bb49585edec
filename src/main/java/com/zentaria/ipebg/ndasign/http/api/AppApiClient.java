/*
 * Builds one Retrofit instance over the shared OkHttp client and uses it to check the app version
 * and to download an APK. getInstance creates the client lazily, and create and downloadFile then
 * generate VersionService proxies from it. A download starts as a request on an IO thread, is
 * saved to a file by the callback's saveFile on a computation thread, and the resulting File is
 * delivered to that same callback, as observer, on the main thread.
 */
package com.zentaria.ipebg.ndasign.http.api;

import android.support.annotation.NonNull;

import com.zentaria.ipebg.ndasign.bean.HttpResult;
import com.zentaria.ipebg.ndasign.http.download.DownloadCallback;
import com.zentaria.ipebg.ndasign.http.upload.OkHttpProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppApiClient {

    /**
     * Static but assigned only in the constructor, so it stays null until getInstance has run
     * once.
     */
    private static Retrofit retrofit;
    private static volatile AppApiClient instance;

    private AppApiClient() {
        retrofit = new Retrofit.Builder()
                .baseUrl(VersionService.BASE_URL)
                .client(OkHttpProvider.getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Double-checked locking on the volatile instance field: the second null test inside the lock
     * keeps two racing threads from each building a client.
     */
    public static AppApiClient getInstance() {
        if (instance == null) {
            synchronized (AppApiClient.class) {
                if (instance == null)
                    instance = new AppApiClient();
            }
        }
        return instance;
    }

    public <T> T create(final Class<T> service) {
        return retrofit.create(service);
    }

    VersionService getVersionService() {
        return getInstance().create(VersionService.class);
    }

    public interface VersionService {
        /**
         * Ends with a slash, which Retrofit requires of a base URL; the checkVersion path also
         * starts with it, so that call always goes to this absolute address.
         */
        String BASE_URL = "https://appcenter.example/appservice/";
        @POST(BASE_URL + "update_getVersion.action?")
        @FormUrlEncoded
        Observable<HttpResult> checkVersion(@Field("packageName") String pkgName, @Field("versionCode") String versionCode);

        @GET
        @Streaming
        Observable<ResponseBody> downloadApk(@Url String url);
    }

    public void downloadFile(String url, final String dir, final String name, DownloadCallback callback) {
        // subscribeOn(io) runs the request, and the observeOn(computation) is the one in force at
        // map, so the file is written there. Results then reach callback on the main thread;
        // callback serves twice, as the saver inside map and as the final subscriber.
        getInstance().create(VersionService.class).downloadApk(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(@NonNull ResponseBody body) throws Exception {
                        return callback.saveFile(body, dir, name);
                    }
                }) // 转换,把ResponseBody 转化File
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
