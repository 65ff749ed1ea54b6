/*
 * Supplies the Repository from ModelModule to Dagger. The stored module is the only state, and
 * every request goes to provideRepository with a non-null check.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.data.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelModule_ProvideRepositoryFactory implements Factory<Repository> {
  private final ModelModule module;

  public ModelModule_ProvideRepositoryFactory(ModelModule module) {
    this.module = module;
  }

  /**
   * No instance is kept here, so provideRepository decides whether callers share one Repository. A
   * null return throws NullPointerException with the message below.
   */
  @Override
  public Repository get() {
    return Preconditions.checkNotNull(
        module.provideRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ModelModule_ProvideRepositoryFactory create(ModelModule module) {
    return new ModelModule_ProvideRepositoryFactory(module);
  }

  public static Repository proxyProvideRepository(ModelModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
