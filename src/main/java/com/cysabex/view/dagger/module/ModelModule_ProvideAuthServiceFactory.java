/*
 * Wraps ModelModule.provideAuthService as a Dagger Factory for AuthService. create builds one
 * around a module, and proxyProvideAuthService makes the same call without a factory instance.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.data.service.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelModule_ProvideAuthServiceFactory implements Factory<AuthService> {
  private final ModelModule module;

  public ModelModule_ProvideAuthServiceFactory(ModelModule module) {
    this.module = module;
  }

  @Override
  public AuthService get() {
    return Preconditions.checkNotNull(
        module.provideAuthService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ModelModule_ProvideAuthServiceFactory create(ModelModule module) {
    return new ModelModule_ProvideAuthServiceFactory(module);
  }

  /**
   * Same contract as get: the module method runs once per call, and a null result throws
   * NullPointerException rather than being passed on.
   */
  public static AuthService proxyProvideAuthService(ModelModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAuthService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
