/*
 * Turns ViewModule.providePrivacySettingsActivityPresenter$app_release() into a Factory for
 * PrivacySettingsActivityPresenter. The module supplied at construction is kept for the factory's
 * lifetime, and each get() delegates to it without caching.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.privacy.PrivacySettingsActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvidePrivacySettingsActivityPresenter$app_releaseFactory
    implements Factory<PrivacySettingsActivityPresenter> {
  private final ViewModule module;

  public ViewModule_ProvidePrivacySettingsActivityPresenter$app_releaseFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public PrivacySettingsActivityPresenter get() {
    // A null from the module is never passed on: checkNotNull throws NullPointerException with the
    // message below, which names the rule that was broken.
    return Preconditions.checkNotNull(
        module.providePrivacySettingsActivityPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvidePrivacySettingsActivityPresenter$app_releaseFactory create(
      ViewModule module) {
    return new ViewModule_ProvidePrivacySettingsActivityPresenter$app_releaseFactory(module);
  }

  public static PrivacySettingsActivityPresenter proxyProvidePrivacySettingsActivityPresenter$app_release(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.providePrivacySettingsActivityPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
