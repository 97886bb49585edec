/*
 * Lazily builds one OkHttpClient, shared by the API and upload clients, with fixed timeouts,
 * header logging and retry on connection failure.
 */
package com.zentaria.ipebg.ndasign.http.upload;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpProvider {

    private static volatile OkHttpClient client;

    public static OkHttpClient getClient() {
        // The volatile field plus a second check under the lock ensure only one client is built,
        // even when threads race.
        if (client == null) {
            synchronized (OkHttpProvider.class) {
                if (client == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    builder.connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(20, TimeUnit.SECONDS)
                            .writeTimeout(20, TimeUnit.SECONDS)
                            .addInterceptor(createLoggingInterceptor()) // log interceptor
                            .retryOnConnectionFailure(true);
                    client = builder.build();
                }
            }
        }
        return client;
    }

    private static HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // HEADERS logs request and response lines and headers but never reads bodies, so streamed
        // uploads and downloads pass through unread.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        return loggingInterceptor;
    }
}
