/*
 * Builds SyncStorage on demand by passing a freshly obtained Context to
 * StorageModule.provideSyncStorage. create() and the public constructor wire in the module and the
 * Context provider, and get() is the only path that touches the provider.
 */
package com.cysabex.view.dagger.module;

import android.content.Context;

import com.cysabex.data.repository.storage.SyncStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideSyncStorageFactory implements Factory<SyncStorage> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvideSyncStorageFactory(StorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SyncStorage get() {
    // A null from the module becomes a NullPointerException with this message, so the failure
    // shows up at the provide call rather than later in the consumer.
    return Preconditions.checkNotNull(
        module.provideSyncStorage(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StorageModule_ProvideSyncStorageFactory create(StorageModule module,
      Provider<Context> contextProvider) {
    return new StorageModule_ProvideSyncStorageFactory(module, contextProvider);
  }

  public static SyncStorage proxyProvideSyncStorage(StorageModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideSyncStorage(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
