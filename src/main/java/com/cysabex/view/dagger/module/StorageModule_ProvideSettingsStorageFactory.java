/*
 * Hands SettingsStorage to injection sites. get() asks the injected Provider for a Context, passes
 * it to StorageModule.provideSettingsStorage, then null-checks the result. The factory keeps no
 * instance, so each get() calls the module again, and whether the same object comes back depends
 * on the module.
 */
package com.cysabex.view.dagger.module;

import android.content.Context;

import com.cysabex.data.repository.storage.SettingsStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideSettingsStorageFactory implements Factory<SettingsStorage> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvideSettingsStorageFactory(StorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsStorage get() {
    return Preconditions.checkNotNull(
        module.provideSettingsStorage(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StorageModule_ProvideSettingsStorageFactory create(StorageModule module,
      Provider<Context> contextProvider) {
    return new StorageModule_ProvideSettingsStorageFactory(module, contextProvider);
  }

  /**
   * Lets callers pass a Context directly instead of a Provider, with the same null check as get().
   */
  public static SettingsStorage proxyProvideSettingsStorage(StorageModule instance,
      Context context) {
    return Preconditions.checkNotNull(
        instance.provideSettingsStorage(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
