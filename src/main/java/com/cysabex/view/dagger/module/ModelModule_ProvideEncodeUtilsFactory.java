/*
 * Supplies EncodeUtils from ModelModule to Dagger. The held module is the only state, and both get
 * and the static proxy go through provideEncodeUtils with a null check.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.data.utils.EncodeUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelModule_ProvideEncodeUtilsFactory implements Factory<EncodeUtils> {
  private final ModelModule module;

  public ModelModule_ProvideEncodeUtilsFactory(ModelModule module) {
    this.module = module;
  }

  /**
   * Each get calls the module again, so any caching lives in the module. A null result throws
   * NullPointerException instead of returning.
   */
  @Override
  public EncodeUtils get() {
    return Preconditions.checkNotNull(
        module.provideEncodeUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ModelModule_ProvideEncodeUtilsFactory create(ModelModule module) {
    return new ModelModule_ProvideEncodeUtilsFactory(module);
  }

  public static EncodeUtils proxyProvideEncodeUtils(ModelModule instance) {
    return Preconditions.checkNotNull(
        instance.provideEncodeUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
