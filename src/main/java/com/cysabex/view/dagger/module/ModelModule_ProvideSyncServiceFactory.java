/*
 * Provides SyncService from ModelModule through Dagger's Factory interface. Both get and the
 * static proxy route to provideSyncService under one non-null rule.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.data.service.SyncService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelModule_ProvideSyncServiceFactory implements Factory<SyncService> {
  private final ModelModule module;

  public ModelModule_ProvideSyncServiceFactory(ModelModule module) {
    this.module = module;
  }

  /**
   * Reaches the module on every call and stores nothing. A null from provideSyncService ends in
   * NullPointerException with the message below.
   */
  @Override
  public SyncService get() {
    return Preconditions.checkNotNull(
        module.provideSyncService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ModelModule_ProvideSyncServiceFactory create(ModelModule module) {
    return new ModelModule_ProvideSyncServiceFactory(module);
  }

  public static SyncService proxyProvideSyncService(ModelModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSyncService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
