/*
 * Hands out AuthFragmentStateModel by calling ViewModule.provideAuthFragmentStateModel each time
 * get() is invoked, and throws NullPointerException on a null result.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.auth.AuthFragmentStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideAuthFragmentStateModelFactory
    implements Factory<AuthFragmentStateModel> {
  private final ViewModule module;

  public ViewModule_ProvideAuthFragmentStateModelFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public AuthFragmentStateModel get() {
    return Preconditions.checkNotNull(
        module.provideAuthFragmentStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideAuthFragmentStateModelFactory create(ViewModule module) {
    return new ViewModule_ProvideAuthFragmentStateModelFactory(module);
  }

  /**
   * Same module call and null rule as get(), usable without building this factory.
   */
  public static AuthFragmentStateModel proxyProvideAuthFragmentStateModel(ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAuthFragmentStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
