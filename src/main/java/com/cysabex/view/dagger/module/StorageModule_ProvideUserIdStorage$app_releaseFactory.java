/*
 * Supplies UserIdStorage by calling StorageModule.provideUserIdStorage$app_release with a Context
 * read from the provider on every get(). The $app_release suffix is part of the module method's
 * name, so renaming that method means updating both get() and the static proxy here.
 */
package com.cysabex.view.dagger.module;

import android.content.Context;

import com.cysabex.data.repository.storage.UserIdStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideUserIdStorage$app_releaseFactory
    implements Factory<UserIdStorage> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvideUserIdStorage$app_releaseFactory(StorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserIdStorage get() {
    return Preconditions.checkNotNull(
        module.provideUserIdStorage$app_release(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StorageModule_ProvideUserIdStorage$app_releaseFactory create(StorageModule module,
      Provider<Context> contextProvider) {
    return new StorageModule_ProvideUserIdStorage$app_releaseFactory(module, contextProvider);
  }

  /**
   * Same module call and null check as get(), but with a Context from the caller in place of the
   * provider.
   */
  public static UserIdStorage proxyProvideUserIdStorage$app_release(StorageModule instance,
      Context context) {
    return Preconditions.checkNotNull(
        instance.provideUserIdStorage$app_release(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
