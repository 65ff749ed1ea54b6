/*
 * Supplies the SettingsService built by ModelModule.provideSettingsService as a Dagger Factory.
 * Each get() calls the module again.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.data.service.SettingsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelModule_ProvideSettingsServiceFactory implements Factory<SettingsService> {
  private final ModelModule module;

  public ModelModule_ProvideSettingsServiceFactory(ModelModule module) {
    this.module = module;
  }

  @Override
  public SettingsService get() {
    // A null from provideSettingsService throws a NullPointerException with this message instead
    // of being injected.
    return Preconditions.checkNotNull(
        module.provideSettingsService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory around the given module; no SettingsService is created until get() is
   * called.
   */
  public static ModelModule_ProvideSettingsServiceFactory create(ModelModule module) {
    return new ModelModule_ProvideSettingsServiceFactory(module);
  }

  /**
   * Static path for callers that hold only the module; it repeats the null check of get().
   */
  public static SettingsService proxyProvideSettingsService(ModelModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSettingsService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
