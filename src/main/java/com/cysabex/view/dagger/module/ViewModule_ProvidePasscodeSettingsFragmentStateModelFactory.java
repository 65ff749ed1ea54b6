/*
 * Provides PasscodeSettingsFragmentStateModel through the Factory interface by calling
 * providePasscodeSettingsFragmentStateModel() on the held ViewModule. get() and the static proxy
 * enforce the same non-null result.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.passcode.settings.PasscodeSettingsFragmentStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvidePasscodeSettingsFragmentStateModelFactory
    implements Factory<PasscodeSettingsFragmentStateModel> {
  private final ViewModule module;

  public ViewModule_ProvidePasscodeSettingsFragmentStateModelFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public PasscodeSettingsFragmentStateModel get() {
    return Preconditions.checkNotNull(
        module.providePasscodeSettingsFragmentStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvidePasscodeSettingsFragmentStateModelFactory create(
      ViewModule module) {
    return new ViewModule_ProvidePasscodeSettingsFragmentStateModelFactory(module);
  }

  /**
   * Static path for callers that own a ViewModule directly. It ignores the module field and uses
   * only the instance argument, so it works for any module without a factory.
   */
  public static PasscodeSettingsFragmentStateModel proxyProvidePasscodeSettingsFragmentStateModel(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.providePasscodeSettingsFragmentStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
