/*
 * Builds a ChatLastVisibleMessageDao in two steps: it first obtains a BongaDatabase from the
 * injected provider, then passes it to StorageModule.provideChatLastVisibleMessageDao$app_release
 * and rejects a null result. The provider is consulted at every get(), so whether the DAOs share
 * one database depends on how that provider behaves.
 * StorageModule_ProvideDatabase$app_releaseFactory, being a Factory and therefore a Provider, can
 * fill that role.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.data.repository.database.BongaDatabase;
import com.cysabex.data.repository.database.ChatLastVisibleMessageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link StorageModule#provideChatLastVisibleMessageDao$app_release(BongaDatabase)}.
 *
 * <p>This class supports the Dagger code generator and should not be used directly.
 */
public final class StorageModule_ProvideChatLastVisibleMessageDao$app_releaseFactory implements Factory<ChatLastVisibleMessageDao> {
  private final StorageModule module;

  /**
   * Held unresolved, so constructing this factory never calls the provider; the database is
   * requested only inside get().
   */
  private final Provider<BongaDatabase> bongaDatabaseProvider;

  public StorageModule_ProvideChatLastVisibleMessageDao$app_releaseFactory(StorageModule module,
      Provider<BongaDatabase> bongaDatabaseProvider) {
    this.module = module;
    this.bongaDatabaseProvider = bongaDatabaseProvider;
  }

  /**
   * Order matters: the provider's get() runs first, and any exception it throws propagates before
   * the module method is reached. A null DAO from the module then throws NullPointerException with
   * the message.
   */
  @Override
  public ChatLastVisibleMessageDao get() {
    return Preconditions.checkNotNull(module.provideChatLastVisibleMessageDao$app_release(bongaDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StorageModule_ProvideChatLastVisibleMessageDao$app_releaseFactory create(
      StorageModule module, Provider<BongaDatabase> bongaDatabaseProvider) {
    return new StorageModule_ProvideChatLastVisibleMessageDao$app_releaseFactory(module, bongaDatabaseProvider);
  }

  /**
   * Bypasses the provider: the caller passes an already obtained database, and the null check
   * still applies to the DAO.
   */
  public static ChatLastVisibleMessageDao proxyProvideChatLastVisibleMessageDao$app_release(
      StorageModule instance, BongaDatabase bongaDatabase) {
    return Preconditions.checkNotNull(instance.provideChatLastVisibleMessageDao$app_release(bongaDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
