/*
 * Supplies TokenService from ModelModule as a Dagger Factory. create binds a module, and both get
 * and the static proxy delegate to provideTokenService with a null check.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.data.service.TokenService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelModule_ProvideTokenServiceFactory implements Factory<TokenService> {
  private final ModelModule module;

  public ModelModule_ProvideTokenServiceFactory(ModelModule module) {
    this.module = module;
  }

  /**
   * No result is cached, so each get asks the module again. If provideTokenService returns null,
   * NullPointerException with the message below is thrown.
   */
  @Override
  public TokenService get() {
    return Preconditions.checkNotNull(
        module.provideTokenService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ModelModule_ProvideTokenServiceFactory create(ModelModule module) {
    return new ModelModule_ProvideTokenServiceFactory(module);
  }

  public static TokenService proxyProvideTokenService(ModelModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTokenService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
