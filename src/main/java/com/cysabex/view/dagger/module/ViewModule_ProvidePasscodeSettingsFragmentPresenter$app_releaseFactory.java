/*
 * Feeds PasscodeSettingsFragmentPresenter into the dependency graph through the Factory interface,
 * delegating creation to ViewModule.providePasscodeSettingsFragmentPresenter$app_release().
 * Construct it with create() or the constructor, then call get() as often as needed; each call
 * reaches the module.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.passcode.settings.PasscodeSettingsFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvidePasscodeSettingsFragmentPresenter$app_releaseFactory
    implements Factory<PasscodeSettingsFragmentPresenter> {
  private final ViewModule module;

  public ViewModule_ProvidePasscodeSettingsFragmentPresenter$app_releaseFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public PasscodeSettingsFragmentPresenter get() {
    // checkNotNull returns the presenter unchanged when present. It throws NullPointerException
    // with the text below when the module returns null.
    return Preconditions.checkNotNull(
        module.providePasscodeSettingsFragmentPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvidePasscodeSettingsFragmentPresenter$app_releaseFactory create(
      ViewModule module) {
    return new ViewModule_ProvidePasscodeSettingsFragmentPresenter$app_releaseFactory(module);
  }

  public static PasscodeSettingsFragmentPresenter proxyProvidePasscodeSettingsFragmentPresenter$app_release(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.providePasscodeSettingsFragmentPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
