/*
 * Provides LanguageService from ModelModule as a Dagger Factory. create pairs the factory with a
 * module, and get or the static proxy calls provideLanguageService and refuses null.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.data.service.LanguageService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelModule_ProvideLanguageServiceFactory implements Factory<LanguageService> {
  private final ModelModule module;

  public ModelModule_ProvideLanguageServiceFactory(ModelModule module) {
    this.module = module;
  }

  @Override
  public LanguageService get() {
    return Preconditions.checkNotNull(
        module.provideLanguageService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ModelModule_ProvideLanguageServiceFactory create(ModelModule module) {
    return new ModelModule_ProvideLanguageServiceFactory(module);
  }

  /**
   * Runs provideLanguageService directly on the given module, so no factory instance is needed. It
   * throws the same NullPointerException on null as get.
   */
  public static LanguageService proxyProvideLanguageService(ModelModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLanguageService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
