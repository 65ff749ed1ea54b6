/*
 * Wraps ModelModule.provideSocketService as a Dagger Factory for SocketService. create builds it
 * around a module, and the static proxy calls the method without a factory.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.data.service.SocketService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelModule_ProvideSocketServiceFactory implements Factory<SocketService> {
  private final ModelModule module;

  public ModelModule_ProvideSocketServiceFactory(ModelModule module) {
    this.module = module;
  }

  @Override
  public SocketService get() {
    return Preconditions.checkNotNull(
        module.provideSocketService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ModelModule_ProvideSocketServiceFactory create(ModelModule module) {
    return new ModelModule_ProvideSocketServiceFactory(module);
  }

  /**
   * Same null rule as get: the module method runs once for this call, and a null result raises
   * NullPointerException instead of being returned.
   */
  public static SocketService proxyProvideSocketService(ModelModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSocketService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
