/*
 * Supplies ChatStorage objects by calling StorageModule.provideChatStorage, which takes no
 * arguments, and throwing if it returns null. The factory binds one module for repeated get()
 * calls, while the static proxy makes the same checked call on any module instance passed in.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.data.repository.storage.ChatStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link StorageModule#provideChatStorage()}.
 *
 * <p>This class supports the Dagger code generator and should not be used directly.
 */
public final class StorageModule_ProvideChatStorageFactory implements Factory<ChatStorage> {
  private final StorageModule module;

  /**
   * Stored without a null check; a null module fails on the first get().
   */
  public StorageModule_ProvideChatStorageFactory(StorageModule module) {
    this.module = module;
  }

  /**
   * Calls the module each time with no caching here, so the module alone decides whether callers
   * share one storage object.
   */
  @Override
  public ChatStorage get() {
    return Preconditions.checkNotNull(module.provideChatStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StorageModule_ProvideChatStorageFactory create(StorageModule module) {
    return new StorageModule_ProvideChatStorageFactory(module);
  }

  /**
   * Same checked call without a factory.
   */
  public static ChatStorage proxyProvideChatStorage(StorageModule instance) {
    return Preconditions.checkNotNull(instance.provideChatStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
