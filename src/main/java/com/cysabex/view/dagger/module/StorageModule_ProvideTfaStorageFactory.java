/*
 * Produces TfaStorage through StorageModule.provideTfaStorage, which receives whatever Context the
 * provider returns when get() runs. The static proxy makes the same call with an explicit Context,
 * so both paths keep one non-null rule.
 */
package com.cysabex.view.dagger.module;

import android.content.Context;

import com.cysabex.data.repository.storage.TfaStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideTfaStorageFactory implements Factory<TfaStorage> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvideTfaStorageFactory(StorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TfaStorage get() {
    // Each call runs both the Context provider and the module method again, because nothing is
    // remembered in this class between calls.
    return Preconditions.checkNotNull(
        module.provideTfaStorage(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StorageModule_ProvideTfaStorageFactory create(StorageModule module,
      Provider<Context> contextProvider) {
    return new StorageModule_ProvideTfaStorageFactory(module, contextProvider);
  }

  public static TfaStorage proxyProvideTfaStorage(StorageModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideTfaStorage(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
