/*
 * Supplies PinStorage instances by passing each get() on to StorageModule.providePinStorage, with
 * a Context pulled from the injected provider at that moment. Both get() and the static proxy
 * reject a null result with a NullPointerException, so no consumer receives null from this
 * factory.
 */
package com.cysabex.view.dagger.module;

import android.content.Context;

import com.cysabex.data.repository.storage.PinStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvidePinStorageFactory implements Factory<PinStorage> {
  private final StorageModule module;

  /**
   * Read inside get(), not in the constructor, so a Context is fetched on each request rather than
   * once up front.
   */
  private final Provider<Context> contextProvider;

  public StorageModule_ProvidePinStorageFactory(StorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PinStorage get() {
    return Preconditions.checkNotNull(
        module.providePinStorage(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StorageModule_ProvidePinStorageFactory create(StorageModule module,
      Provider<Context> contextProvider) {
    return new StorageModule_ProvidePinStorageFactory(module, contextProvider);
  }

  public static PinStorage proxyProvidePinStorage(StorageModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.providePinStorage(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
