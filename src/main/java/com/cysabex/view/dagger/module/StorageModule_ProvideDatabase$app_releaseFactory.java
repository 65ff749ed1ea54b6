/*
 * Builds the BongaDatabase that the DAO factories here consume, by taking a Context from its
 * provider and passing it to StorageModule.provideDatabase$app_release; a null database is
 * rejected. Nothing is stored between calls, so each get() asks for a Context and calls the module
 * again, and any single shared database must come from the module or from wrapping this factory in
 * a caching provider.
 */
package com.cysabex.view.dagger.module;

import android.content.Context;

import com.cysabex.data.repository.database.BongaDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link StorageModule#provideDatabase$app_release(Context)}.
 *
 * <p>This class supports the Dagger code generator and should not be used directly.
 */
public final class StorageModule_ProvideDatabase$app_releaseFactory implements Factory<BongaDatabase> {
  private final StorageModule module;

  /**
   * Not resolved at construction; a Context is requested only when get() runs.
   */
  private final Provider<Context> contextProvider;

  public StorageModule_ProvideDatabase$app_releaseFactory(StorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Obtains the Context first, so a provider failure stops here before the module is invoked; a
   * null database throws NullPointerException with the message text.
   */
  @Override
  public BongaDatabase get() {
    return Preconditions.checkNotNull(module.provideDatabase$app_release(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StorageModule_ProvideDatabase$app_releaseFactory create(StorageModule module,
      Provider<Context> contextProvider) {
    return new StorageModule_ProvideDatabase$app_releaseFactory(module, contextProvider);
  }

  /**
   * Takes a Context already in hand and applies the same null check.
   */
  public static BongaDatabase proxyProvideDatabase$app_release(StorageModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideDatabase$app_release(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
