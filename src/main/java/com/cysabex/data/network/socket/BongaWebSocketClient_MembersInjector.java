/*
 * Assigns repository, socketService, timeUtils and apiConstants onto an existing
 * BongaWebSocketClient through Dagger's MembersInjector contract. The four providers are stored at
 * construction and are not resolved until injectMembers runs, so building the injector does no
 * work on the dependency graph. Each static inject method writes one field directly, so those
 * fields of BongaWebSocketClient must be visible from this package.
 */
package com.cysabex.data.network.socket;

import com.cysabex.data.network.ApiConstants;
import com.cysabex.data.repository.Repository;
import com.cysabex.data.service.SocketService;
import com.cysabex.data.utils.TimeUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BongaWebSocketClient_MembersInjector implements MembersInjector<BongaWebSocketClient> {
    private final Provider<Repository> repositoryProvider;

    private final Provider<SocketService> socketServiceProvider;

    private final Provider<TimeUtils> timeUtilsProvider;

    private final Provider<ApiConstants> apiConstantsProvider;

    /**
     * Only keeps the providers, and its parameter order matches create and the order in which
     * injectMembers resolves them.
     */
    public BongaWebSocketClient_MembersInjector(Provider<Repository> repositoryProvider,
            Provider<SocketService> socketServiceProvider, Provider<TimeUtils> timeUtilsProvider,
            Provider<ApiConstants> apiConstantsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.socketServiceProvider = socketServiceProvider;
        this.timeUtilsProvider = timeUtilsProvider;
        this.apiConstantsProvider = apiConstantsProvider;
    }

    public static MembersInjector<BongaWebSocketClient> create(
            Provider<Repository> repositoryProvider, Provider<SocketService> socketServiceProvider,
            Provider<TimeUtils> timeUtilsProvider, Provider<ApiConstants> apiConstantsProvider) {
        return new BongaWebSocketClient_MembersInjector(repositoryProvider, socketServiceProvider, timeUtilsProvider, apiConstantsProvider);
    }

    @Override
    public void injectMembers(BongaWebSocketClient instance) {
        // Makes four get() calls, one per field, in a fixed order. A provider that throws leaves
        // its own field and every later field unchanged, and a null result is stored without a
        // check.
        injectRepository(instance, repositoryProvider.get());
        injectSocketService(instance, socketServiceProvider.get());
        injectTimeUtils(instance, timeUtilsProvider.get());
        injectApiConstants(instance, apiConstantsProvider.get());
    }

    public static void injectRepository(BongaWebSocketClient instance, Repository repository) {
        instance.repository = repository;
    }

    public static void injectSocketService(BongaWebSocketClient instance,
            SocketService socketService) {
        instance.socketService = socketService;
    }

    public static void injectTimeUtils(BongaWebSocketClient instance, TimeUtils timeUtils) {
        instance.timeUtils = timeUtils;
    }

    public static void injectApiConstants(BongaWebSocketClient instance,
            ApiConstants apiConstants) {
        instance.apiConstants = apiConstants;
    }
}
