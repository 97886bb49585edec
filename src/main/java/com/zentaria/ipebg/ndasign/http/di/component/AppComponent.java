package com.zentaria.ipebg.ndasign.http.di.component;

import com.zentaria.ipebg.ndasign.http.NdaApiService;

/**
 * What the app takes from one server connection: its API.
 */
public interface AppComponent {
    /**
     * Returns the same instance until reset is called.
     */
    NdaApiService getApiService();

    /**
     * Drops the built API, so the next call builds it again with the token stored now.
     */
    void reset();
}
