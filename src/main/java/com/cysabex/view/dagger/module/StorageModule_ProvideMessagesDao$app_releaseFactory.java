/*
 * Creates a MessagesDao by obtaining a BongaDatabase from the injected provider and passing it to
 * StorageModule.provideMessagesDao$app_release, rejecting a null DAO. The provider is queried at
 * each get(), so repeated calls fetch the database repeatedly, and whether they see one shared
 * database depends on that provider. The static proxy skips the provider and takes the database
 * directly.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.data.repository.database.BongaDatabase;
import com.cysabex.data.repository.database.MessagesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link StorageModule#provideMessagesDao$app_release(BongaDatabase)}.
 *
 * <p>This class supports the Dagger code generator and should not be used directly.
 */
public final class StorageModule_ProvideMessagesDao$app_releaseFactory implements Factory<MessagesDao> {
  private final StorageModule module;

  /**
   * Stored as a provider so no database is requested until get().
   */
  private final Provider<BongaDatabase> bongaDatabaseProvider;

  public StorageModule_ProvideMessagesDao$app_releaseFactory(StorageModule module,
      Provider<BongaDatabase> bongaDatabaseProvider) {
    this.module = module;
    this.bongaDatabaseProvider = bongaDatabaseProvider;
  }

  /**
   * Order is fixed: the database is obtained first, and a failure there stops the call before the
   * module runs; a null DAO throws NullPointerException with the message shown.
   */
  @Override
  public MessagesDao get() {
    return Preconditions.checkNotNull(module.provideMessagesDao$app_release(bongaDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StorageModule_ProvideMessagesDao$app_releaseFactory create(StorageModule module,
      Provider<BongaDatabase> bongaDatabaseProvider) {
    return new StorageModule_ProvideMessagesDao$app_releaseFactory(module, bongaDatabaseProvider);
  }

  /**
   * For callers already holding the database; the null check still covers the DAO.
   */
  public static MessagesDao proxyProvideMessagesDao$app_release(StorageModule instance,
      BongaDatabase bongaDatabase) {
    return Preconditions.checkNotNull(instance.provideMessagesDao$app_release(bongaDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
