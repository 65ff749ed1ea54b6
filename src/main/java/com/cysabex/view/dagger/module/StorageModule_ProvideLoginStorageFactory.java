/*
 * Supplies LoginStorage objects by taking a Context from the injected provider and passing it to
 * StorageModule.provideLoginStorage, throwing if the result is null. Each get() asks the provider
 * again and reruns the module method, so sharing of one LoginStorage is decided by the module or
 * by whatever wraps this factory. The static proxy accepts a Context in hand.
 */
package com.cysabex.view.dagger.module;

import android.content.Context;

import com.cysabex.data.repository.storage.LoginStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link StorageModule#provideLoginStorage(Context)}.
 *
 * <p>This class supports the Dagger code generator and should not be used directly.
 */
public final class StorageModule_ProvideLoginStorageFactory implements Factory<LoginStorage> {
  private final StorageModule module;

  /**
   * Consulted only inside get(), never at construction.
   */
  private final Provider<Context> contextProvider;

  public StorageModule_ProvideLoginStorageFactory(StorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves the Context before calling the module; a provider exception propagates first, and a
   * null storage yields NullPointerException with the message.
   */
  @Override
  public LoginStorage get() {
    return Preconditions.checkNotNull(module.provideLoginStorage(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StorageModule_ProvideLoginStorageFactory create(StorageModule module,
      Provider<Context> contextProvider) {
    return new StorageModule_ProvideLoginStorageFactory(module, contextProvider);
  }

  /**
   * Same checked call using a caller-supplied Context.
   */
  public static LoginStorage proxyProvideLoginStorage(StorageModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideLoginStorage(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
