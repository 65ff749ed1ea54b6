/*
 * Resolves TokenStorage for the graph. get() fetches a Context from contextProvider, calls
 * StorageModule.provideTokenStorage with it, and fails fast with a NullPointerException if the
 * module returns null.
 */
package com.cysabex.view.dagger.module;

import android.content.Context;

import com.cysabex.data.repository.storage.TokenStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideTokenStorageFactory implements Factory<TokenStorage> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvideTokenStorageFactory(StorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TokenStorage get() {
    return Preconditions.checkNotNull(
        module.provideTokenStorage(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor: both arguments are stored unchecked, so a null module or
   * provider only shows up when get() runs.
   */
  public static StorageModule_ProvideTokenStorageFactory create(StorageModule module,
      Provider<Context> contextProvider) {
    return new StorageModule_ProvideTokenStorageFactory(module, contextProvider);
  }

  public static TokenStorage proxyProvideTokenStorage(StorageModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideTokenStorage(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
