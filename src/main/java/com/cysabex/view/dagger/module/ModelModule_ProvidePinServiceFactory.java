/*
 * Serves PinService from ModelModule through a Dagger Factory. create and the constructor bind a
 * module, and get or the static proxy calls providePinService.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.data.service.PinService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelModule_ProvidePinServiceFactory implements Factory<PinService> {
  private final ModelModule module;

  public ModelModule_ProvidePinServiceFactory(ModelModule module) {
    this.module = module;
  }

  @Override
  public PinService get() {
    return Preconditions.checkNotNull(
        module.providePinService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ModelModule_ProvidePinServiceFactory create(ModelModule module) {
    return new ModelModule_ProvidePinServiceFactory(module);
  }

  /**
   * Static route to the same binding on a module the caller supplies. The result is null-checked
   * exactly as in get, throwing NullPointerException on null.
   */
  public static PinService proxyProvidePinService(ModelModule instance) {
    return Preconditions.checkNotNull(
        instance.providePinService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
