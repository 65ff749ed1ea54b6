/*
 * Supplies WelcomeFragmentStateModel values by delegating to
 * ViewModule.provideLoginFragmentStateModel and insisting on a non-null result.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.welcome.WelcomeFragmentStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideLoginFragmentStateModelFactory
    implements Factory<WelcomeFragmentStateModel> {
  private final ViewModule module;

  public ViewModule_ProvideLoginFragmentStateModelFactory(ViewModule module) {
    this.module = module;
  }

  /**
   * If the module returns null, checkNotNull throws with the message below, so get never returns
   * null.
   */
  @Override
  public WelcomeFragmentStateModel get() {
    return Preconditions.checkNotNull(
        module.provideLoginFragmentStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory tied to this module; the module is not checked.
   */
  public static ViewModule_ProvideLoginFragmentStateModelFactory create(ViewModule module) {
    return new ViewModule_ProvideLoginFragmentStateModelFactory(module);
  }

  /**
   * Same call and check as get, on a module passed in by the caller.
   */
  public static WelcomeFragmentStateModel proxyProvideLoginFragmentStateModel(ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLoginFragmentStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
