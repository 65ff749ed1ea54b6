/*
 * Provides UserStorage objects. get() draws a Context from contextProvider, hands it to
 * StorageModule.provideUserStorage, and returns the result only if it is non-null.
 */
package com.cysabex.view.dagger.module;

import android.content.Context;

import com.cysabex.data.repository.storage.UserStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideUserStorageFactory implements Factory<UserStorage> {
  private final StorageModule module;

  /**
   * Held as a Provider rather than a Context so the lookup waits until an instance is actually
   * requested.
   */
  private final Provider<Context> contextProvider;

  public StorageModule_ProvideUserStorageFactory(StorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserStorage get() {
    // A null return throws NullPointerException with the message below instead of injecting null.
    return Preconditions.checkNotNull(
        module.provideUserStorage(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StorageModule_ProvideUserStorageFactory create(StorageModule module,
      Provider<Context> contextProvider) {
    return new StorageModule_ProvideUserStorageFactory(module, contextProvider);
  }

  public static UserStorage proxyProvideUserStorage(StorageModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideUserStorage(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
