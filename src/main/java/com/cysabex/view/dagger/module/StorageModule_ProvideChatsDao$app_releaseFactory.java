/*
 * Creates a ChatsDao by resolving a BongaDatabase from its provider and handing it to
 * StorageModule.provideChatsDao$app_release, throwing if the DAO is null. Because the provider is
 * asked again at every get(), whether all DAOs share one database rests on that provider. A
 * factory over Provider<BongaDatabase> can be the database factory in this package.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.data.repository.database.BongaDatabase;
import com.cysabex.data.repository.database.ChatsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link StorageModule#provideChatsDao$app_release(BongaDatabase)}.
 *
 * <p>This class supports the Dagger code generator and should not be used directly.
 */
public final class StorageModule_ProvideChatsDao$app_releaseFactory implements Factory<ChatsDao> {
  private final StorageModule module;

  /**
   * Kept as a provider so nothing is fetched until get() runs.
   */
  private final Provider<BongaDatabase> bongaDatabaseProvider;

  public StorageModule_ProvideChatsDao$app_releaseFactory(StorageModule module,
      Provider<BongaDatabase> bongaDatabaseProvider) {
    this.module = module;
    this.bongaDatabaseProvider = bongaDatabaseProvider;
  }

  /**
   * Fetches the database before calling the module, so a failure while obtaining it stops the call
   * early; a null DAO becomes a NullPointerException with this message.
   */
  @Override
  public ChatsDao get() {
    return Preconditions.checkNotNull(module.provideChatsDao$app_release(bongaDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StorageModule_ProvideChatsDao$app_releaseFactory create(StorageModule module,
      Provider<BongaDatabase> bongaDatabaseProvider) {
    return new StorageModule_ProvideChatsDao$app_releaseFactory(module, bongaDatabaseProvider);
  }

  /**
   * For a caller that already holds the database: no provider is involved, yet a null DAO is still
   * rejected.
   */
  public static ChatsDao proxyProvideChatsDao$app_release(StorageModule instance,
      BongaDatabase bongaDatabase) {
    return Preconditions.checkNotNull(instance.provideChatsDao$app_release(bongaDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
