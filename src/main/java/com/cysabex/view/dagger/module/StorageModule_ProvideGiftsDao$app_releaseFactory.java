/*
 * Creates a GiftsDao by first resolving a BongaDatabase from its provider and then handing it to
 * StorageModule.provideGiftsDao$app_release, rejecting null. Since the provider is asked at every
 * get(), whether GiftsDao objects share one database depends on that provider. A Factory over
 * Provider<BongaDatabase>, such as the database factory in this package, can supply it.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.data.repository.database.BongaDatabase;
import com.cysabex.data.repository.database.GiftsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link StorageModule#provideGiftsDao$app_release(BongaDatabase)}.
 *
 * <p>This class supports the Dagger code generator and should not be used directly.
 */
public final class StorageModule_ProvideGiftsDao$app_releaseFactory implements Factory<GiftsDao> {
  private final StorageModule module;

  /**
   * Kept unresolved; only get() requests a database from it.
   */
  private final Provider<BongaDatabase> bongaDatabaseProvider;

  public StorageModule_ProvideGiftsDao$app_releaseFactory(StorageModule module,
      Provider<BongaDatabase> bongaDatabaseProvider) {
    this.module = module;
    this.bongaDatabaseProvider = bongaDatabaseProvider;
  }

  /**
   * Fetches the database before invoking the module, so errors from the provider appear first; a
   * null DAO then throws NullPointerException with the message.
   */
  @Override
  public GiftsDao get() {
    return Preconditions.checkNotNull(module.provideGiftsDao$app_release(bongaDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StorageModule_ProvideGiftsDao$app_releaseFactory create(StorageModule module,
      Provider<BongaDatabase> bongaDatabaseProvider) {
    return new StorageModule_ProvideGiftsDao$app_releaseFactory(module, bongaDatabaseProvider);
  }

  /**
   * Takes a database directly instead of a provider; null DAOs are still refused.
   */
  public static GiftsDao proxyProvideGiftsDao$app_release(StorageModule instance,
      BongaDatabase bongaDatabase) {
    return Preconditions.checkNotNull(instance.provideGiftsDao$app_release(bongaDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
