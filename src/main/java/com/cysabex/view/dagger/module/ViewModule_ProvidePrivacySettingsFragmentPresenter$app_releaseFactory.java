/*
 * Makes PrivacySettingsFragmentPresenter available as a Factory by delegating to
 * ViewModule.providePrivacySettingsFragmentPresenter$app_release(). get() uses the stored module,
 * while the static proxy takes a module argument. Both apply checkNotNull to the result, so null
 * does not escape either path.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.privacy.PrivacySettingsFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvidePrivacySettingsFragmentPresenter$app_releaseFactory
    implements Factory<PrivacySettingsFragmentPresenter> {
  private final ViewModule module;

  public ViewModule_ProvidePrivacySettingsFragmentPresenter$app_releaseFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public PrivacySettingsFragmentPresenter get() {
    return Preconditions.checkNotNull(
        module.providePrivacySettingsFragmentPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Convenience static constructor. It returns a new factory on every call, each bound to the
   * module passed in.
   */
  public static ViewModule_ProvidePrivacySettingsFragmentPresenter$app_releaseFactory create(
      ViewModule module) {
    return new ViewModule_ProvidePrivacySettingsFragmentPresenter$app_releaseFactory(module);
  }

  public static PrivacySettingsFragmentPresenter proxyProvidePrivacySettingsFragmentPresenter$app_release(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.providePrivacySettingsFragmentPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
