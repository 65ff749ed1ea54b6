/*
 * Supplies MessagesStorage objects by calling StorageModule.provideMessagesStorage, which takes no
 * arguments, and throwing when it returns null. The factory binds one module for repeated get()
 * calls, while the static proxy makes the same checked call on any module passed in, so both
 * routes share one non-null rule.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.data.repository.storage.MessagesStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link StorageModule#provideMessagesStorage()}.
 *
 * <p>This class supports the Dagger code generator and should not be used directly.
 */
public final class StorageModule_ProvideMessagesStorageFactory implements Factory<MessagesStorage> {
  private final StorageModule module;

  /**
   * Stored unchecked; a null module only fails when get() dereferences it.
   */
  public StorageModule_ProvideMessagesStorageFactory(StorageModule module) {
    this.module = module;
  }

  /**
   * Calls through on every request with no caching here; the module decides whether one
   * MessagesStorage is shared.
   */
  @Override
  public MessagesStorage get() {
    return Preconditions.checkNotNull(module.provideMessagesStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StorageModule_ProvideMessagesStorageFactory create(StorageModule module) {
    return new StorageModule_ProvideMessagesStorageFactory(module);
  }

  /**
   * Same checked delegation as get(), without a factory.
   */
  public static MessagesStorage proxyProvideMessagesStorage(StorageModule instance) {
    return Preconditions.checkNotNull(instance.provideMessagesStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
