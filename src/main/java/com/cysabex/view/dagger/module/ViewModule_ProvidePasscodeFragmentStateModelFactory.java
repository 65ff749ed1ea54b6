/*
 * Produces PasscodeFragmentStateModel values on demand from a ViewModule captured at construction,
 * and checks that providePasscodeFragmentStateModel() does not return null.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.passcode.PasscodeFragmentStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvidePasscodeFragmentStateModelFactory
    implements Factory<PasscodeFragmentStateModel> {
  /**
   * Final and set once; every get() consults this same module. Whether the model is shared or
   * created fresh is decided by the module, not here.
   */
  private final ViewModule module;

  public ViewModule_ProvidePasscodeFragmentStateModelFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public PasscodeFragmentStateModel get() {
    return Preconditions.checkNotNull(
        module.providePasscodeFragmentStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvidePasscodeFragmentStateModelFactory create(ViewModule module) {
    return new ViewModule_ProvidePasscodeFragmentStateModelFactory(module);
  }

  public static PasscodeFragmentStateModel proxyProvidePasscodeFragmentStateModel(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.providePasscodeFragmentStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
