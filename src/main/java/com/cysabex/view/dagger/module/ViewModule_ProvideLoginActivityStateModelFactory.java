/*
 * Returns WelcomeActivityStateModel values obtained from
 * ViewModule.provideLoginActivityStateModel, with null results turned into a NullPointerException.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.welcome.WelcomeActivityStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideLoginActivityStateModelFactory
    implements Factory<WelcomeActivityStateModel> {
  private final ViewModule module;

  public ViewModule_ProvideLoginActivityStateModelFactory(ViewModule module) {
    this.module = module;
  }

  /**
   * Calls the module stored at construction each time; nothing is cached.
   */
  @Override
  public WelcomeActivityStateModel get() {
    return Preconditions.checkNotNull(
        module.provideLoginActivityStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a factory bound to the given module.
   */
  public static ViewModule_ProvideLoginActivityStateModelFactory create(ViewModule module) {
    return new ViewModule_ProvideLoginActivityStateModelFactory(module);
  }

  /**
   * Static variant of get taking the module directly, with the same null rule.
   */
  public static WelcomeActivityStateModel proxyProvideLoginActivityStateModel(ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLoginActivityStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
