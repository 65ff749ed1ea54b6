/*
 * Fills the gson and apiService fields of an already built BongaApiClient from two Dagger
 * providers. The constructor or create only stores the providers, and injectMembers later pulls
 * one value from each and passes it to the static setters. A component can also call those setters
 * directly with a value it already holds.
 */
package com.cysabex.data.network;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BongaApiClient_MembersInjector implements MembersInjector<BongaApiClient> {
    private final Provider<Gson> gsonProvider;

    private final Provider<ApiService> apiServiceProvider;

    public BongaApiClient_MembersInjector(Provider<Gson> gsonProvider,
            Provider<ApiService> apiServiceProvider) {
        this.gsonProvider = gsonProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static MembersInjector<BongaApiClient> create(Provider<Gson> gsonProvider,
            Provider<ApiService> apiServiceProvider) {
        return new BongaApiClient_MembersInjector(gsonProvider, apiServiceProvider);
    }

    @Override
    public void injectMembers(BongaApiClient instance) {
        // Gson is assigned before apiService, so if the first get() throws, apiService keeps its
        // previous value.
        injectGson(instance, gsonProvider.get());
        injectApiService(instance, apiServiceProvider.get());
    }

    public static void injectGson(BongaApiClient instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApiService(BongaApiClient instance, ApiService apiService) {
        instance.apiService = apiService;
    }
}
