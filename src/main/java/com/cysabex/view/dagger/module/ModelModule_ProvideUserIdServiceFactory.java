/*
 * Provides UserIdService from ModelModule as a Dagger Factory. It stores the module at
 * construction and forwards every get or static proxy call to provideUserIdService under a null
 * check.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.data.service.UserIdService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelModule_ProvideUserIdServiceFactory implements Factory<UserIdService> {
  private final ModelModule module;

  public ModelModule_ProvideUserIdServiceFactory(ModelModule module) {
    this.module = module;
  }

  @Override
  public UserIdService get() {
    return Preconditions.checkNotNull(
        module.provideUserIdService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ModelModule_ProvideUserIdServiceFactory create(ModelModule module) {
    return new ModelModule_ProvideUserIdServiceFactory(module);
  }

  /**
   * Direct route to the binding on a module the caller supplies, with no factory needed. Null from
   * the module raises NullPointerException just as in get.
   */
  public static UserIdService proxyProvideUserIdService(ModelModule instance) {
    return Preconditions.checkNotNull(
        instance.provideUserIdService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
