/*
 * Provides the API service from a NetworkModule. It builds the service on the first request and
 * caches it until reset clears the cache. Instances come only through Builder, whose build refuses
 * a missing module.
 */
package com.zentaria.ipebg.ndasign.http.di.component;

import com.zentaria.ipebg.ndasign.http.NdaApiService;
import com.zentaria.ipebg.ndasign.http.di.module.NetworkModule;

/**
 * Hand-written component over one NetworkModule; the API is built on first use.
 */
public final class AppComponentBuilder implements AppComponent {
    private final NetworkModule networkModule;
    private NdaApiService apiService;

    private AppComponentBuilder(Builder builder) {
        this.networkModule = builder.networkModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Synchronized so two threads calling at once still build the service only once.
     */
    @Override
    public synchronized NdaApiService getApiService() {
        if (apiService == null) {
            apiService = networkModule.provideApiService();
        }
        return apiService;
    }

    @Override
    public synchronized void reset() {
        // Only clears the cache; holders of the old service keep using it.
        apiService = null;
    }

    public static final class Builder {
        private NetworkModule networkModule;

        private Builder() {
        }

        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = networkModule;
            return this;
        }

        public AppComponent build() {
            // Fails at build time rather than with a NullPointerException on the first
            // getApiService call.
            if (networkModule == null) {
                throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
            }
            return new AppComponentBuilder(this);
        }
    }
}
