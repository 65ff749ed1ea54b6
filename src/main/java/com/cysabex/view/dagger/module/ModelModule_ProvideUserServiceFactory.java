/*
 * Serves UserService from ModelModule to Dagger. Both get and the static proxy call
 * provideUserService, and the held module is the only state.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.data.service.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelModule_ProvideUserServiceFactory implements Factory<UserService> {
  private final ModelModule module;

  public ModelModule_ProvideUserServiceFactory(ModelModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached, so the module decides whether repeated requests share one UserService. Null
   * is rejected with NullPointerException and the message below.
   */
  @Override
  public UserService get() {
    return Preconditions.checkNotNull(
        module.provideUserService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ModelModule_ProvideUserServiceFactory create(ModelModule module) {
    return new ModelModule_ProvideUserServiceFactory(module);
  }

  public static UserService proxyProvideUserService(ModelModule instance) {
    return Preconditions.checkNotNull(
        instance.provideUserService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
