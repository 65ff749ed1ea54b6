/*
 * Supplies FirebaseTokenStorage objects by obtaining a Context from the injected provider and
 * passing it to StorageModule.provideFirebaseTokenStorage, throwing on a null result. The Context
 * provider is consulted at every get() and the module method runs each time, so whether callers
 * share one storage object is decided outside this class. The static proxy accepts a Context
 * directly.
 */
package com.cysabex.view.dagger.module;

import android.content.Context;

import com.cysabex.data.repository.storage.FirebaseTokenStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link StorageModule#provideFirebaseTokenStorage(Context)}.
 *
 * <p>This class supports the Dagger code generator and should not be used directly.
 */
public final class StorageModule_ProvideFirebaseTokenStorageFactory implements Factory<FirebaseTokenStorage> {
  private final StorageModule module;

  /**
   * Held lazily: constructing the factory never calls this provider.
   */
  private final Provider<Context> contextProvider;

  public StorageModule_ProvideFirebaseTokenStorageFactory(StorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Context comes first, then the module call; an exception while fetching the Context propagates
   * before the module runs, and a null storage raises NullPointerException with the message.
   */
  @Override
  public FirebaseTokenStorage get() {
    return Preconditions.checkNotNull(module.provideFirebaseTokenStorage(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StorageModule_ProvideFirebaseTokenStorageFactory create(StorageModule module,
      Provider<Context> contextProvider) {
    return new StorageModule_ProvideFirebaseTokenStorageFactory(module, contextProvider);
  }

  /**
   * For callers that already have a Context.
   */
  public static FirebaseTokenStorage proxyProvideFirebaseTokenStorage(StorageModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideFirebaseTokenStorage(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
