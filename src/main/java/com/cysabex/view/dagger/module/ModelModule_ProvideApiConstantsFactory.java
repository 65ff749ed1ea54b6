/*
 * Hands out the ApiConstants object from ModelModule to Dagger. Both the instance get and the
 * static proxy forward to provideApiConstants and apply the same null check.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.data.network.ApiConstants;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelModule_ProvideApiConstantsFactory implements Factory<ApiConstants> {
  private final ModelModule module;

  public ModelModule_ProvideApiConstantsFactory(ModelModule module) {
    this.module = module;
  }

  /**
   * Each get makes a fresh call to the module, and nothing is stored here. A null return fails
   * with NullPointerException and the message below.
   */
  @Override
  public ApiConstants get() {
    return Preconditions.checkNotNull(
        module.provideApiConstants(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ModelModule_ProvideApiConstantsFactory create(ModelModule module) {
    return new ModelModule_ProvideApiConstantsFactory(module);
  }

  public static ApiConstants proxyProvideApiConstants(ModelModule instance) {
    return Preconditions.checkNotNull(
        instance.provideApiConstants(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
