package com.zentaria.ipebg.ndasign.http.di.component;

import com.zentaria.ipebg.ndasign.http.NdaApiService;

/**
 * What the app takes from one server connection: its API, under both names the callers use.
 */
public interface AppComponent {
    NdaApiService getApiService();

    NdaApiService getApi();

    /**
     * Drops the built API, so the next call builds it again with the token stored now.
     */
    void reset();
}
