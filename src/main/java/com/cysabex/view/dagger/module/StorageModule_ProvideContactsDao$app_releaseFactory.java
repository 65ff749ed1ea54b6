/*
 * Creates a ContactsDao by first taking a BongaDatabase from the injected provider and then
 * passing it to StorageModule.provideContactsDao$app_release, rejecting a null result. The
 * provider is queried at each get(), so two calls fetch the database twice; whether that returns
 * one shared database depends on how the provider is built. The static proxy takes the database
 * directly instead.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.data.repository.database.BongaDatabase;
import com.cysabex.data.repository.database.ContactsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link StorageModule#provideContactsDao$app_release(BongaDatabase)}.
 *
 * <p>This class supports the Dagger code generator and should not be used directly.
 */
public final class StorageModule_ProvideContactsDao$app_releaseFactory implements Factory<ContactsDao> {
  private final StorageModule module;

  /**
   * Left unresolved at construction; only get() asks it for the database.
   */
  private final Provider<BongaDatabase> bongaDatabaseProvider;

  public StorageModule_ProvideContactsDao$app_releaseFactory(StorageModule module,
      Provider<BongaDatabase> bongaDatabaseProvider) {
    this.module = module;
    this.bongaDatabaseProvider = bongaDatabaseProvider;
  }

  /**
   * Two steps in fixed order: obtain the database, then call the module with it. An exception from
   * the provider surfaces before the module runs, and a null DAO throws NullPointerException with
   * the message below.
   */
  @Override
  public ContactsDao get() {
    return Preconditions.checkNotNull(module.provideContactsDao$app_release(bongaDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StorageModule_ProvideContactsDao$app_releaseFactory create(StorageModule module,
      Provider<BongaDatabase> bongaDatabaseProvider) {
    return new StorageModule_ProvideContactsDao$app_releaseFactory(module, bongaDatabaseProvider);
  }

  /**
   * Uses the caller's database instead of a provider and keeps the non-null rule.
   */
  public static ContactsDao proxyProvideContactsDao$app_release(StorageModule instance,
      BongaDatabase bongaDatabase) {
    return Preconditions.checkNotNull(instance.provideContactsDao$app_release(bongaDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
