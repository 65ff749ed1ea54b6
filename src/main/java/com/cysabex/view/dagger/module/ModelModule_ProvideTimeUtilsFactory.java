/*
 * Hands Dagger the TimeUtils from ModelModule. The module set at construction is the only state,
 * and get or the static proxy calls provideTimeUtils and rejects null.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.data.utils.TimeUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelModule_ProvideTimeUtilsFactory implements Factory<TimeUtils> {
  private final ModelModule module;

  public ModelModule_ProvideTimeUtilsFactory(ModelModule module) {
    this.module = module;
  }

  @Override
  public TimeUtils get() {
    return Preconditions.checkNotNull(
        module.provideTimeUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ModelModule_ProvideTimeUtilsFactory create(ModelModule module) {
    return new ModelModule_ProvideTimeUtilsFactory(module);
  }

  /**
   * Calls provideTimeUtils on a module passed in, with no factory object. A null return throws the
   * same NullPointerException as in get.
   */
  public static TimeUtils proxyProvideTimeUtils(ModelModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTimeUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
