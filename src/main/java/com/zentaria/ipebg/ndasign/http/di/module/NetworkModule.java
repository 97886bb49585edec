/*
 * Builds the NdaApiService from the application and a base URL handed in at construction; each
 * provideApiService call reads the saved token, puts it on a copy of the shared OkHttp client and
 * creates a new Retrofit proxy on that client.
 */
package com.zentaria.ipebg.ndasign.http.di.module;

import com.zentaria.ipebg.ndasign.http.NdaApiService;
import com.zentaria.ipebg.ndasign.http.upload.OkHttpProvider;
import com.zentaria.ipebg.ndasign.mvp.base.MyApplication;
import com.zentaria.ipebg.ndasign.utils.SpUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API on one base URL: Retrofit with Gson and RxJava2 on OkHttpProvider's client,
 * sending the login token stored at build time with every request.
 */
public class NetworkModule {
    private final MyApplication application;
    private final String baseUrl;

    public NetworkModule(MyApplication application, String baseUrl) {
        this.application = application;
        this.baseUrl = baseUrl;
    }

    public NdaApiService provideApiService() {
        // The token is read once, when provideApiService runs. The interceptor keeps that value,
        // so a token saved later only reaches requests from a service built after it. Without a
        // saved token, the empty-string default is sent.
        final String token = SpUtils.getInstance(application).get(SpUtils.TOKEN_KEY, "");
        // newBuilder keeps the shared client's connection pool and dispatcher, and adds this
        // interceptor on the copy alone, so OkHttpProvider's own client gets no token header.
        OkHttpClient client = OkHttpProvider.getClient().newBuilder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // header() replaces any "token" header the request already carries rather
                        // than adding a second one.
                        Request request = chain.request().newBuilder().header("token", token).build();
                        return chain.proceed(request);
                    }
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(NdaApiService.class);
    }
}
