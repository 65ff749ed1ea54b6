/*
 * Provides AddPasscodeFragmentStateModel to injection sites by passing get() to
 * ViewModule.provideAddPasscodeFragmentStateModel and refusing a null result.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.passcode.add.AddPasscodeFragmentStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideAddPasscodeFragmentStateModelFactory
    implements Factory<AddPasscodeFragmentStateModel> {
  private final ViewModule module;

  public ViewModule_ProvideAddPasscodeFragmentStateModelFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public AddPasscodeFragmentStateModel get() {
    return Preconditions.checkNotNull(
        module.provideAddPasscodeFragmentStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory around the given module without checking it, so a null module shows up as a
   * NullPointerException on the first get().
   */
  public static ViewModule_ProvideAddPasscodeFragmentStateModelFactory create(ViewModule module) {
    return new ViewModule_ProvideAddPasscodeFragmentStateModelFactory(module);
  }

  /**
   * Direct path for callers that already have a ViewModule, with the same null check as get().
   */
  public static AddPasscodeFragmentStateModel proxyProvideAddPasscodeFragmentStateModel(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAddPasscodeFragmentStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
