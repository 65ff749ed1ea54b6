/*
 * Adapts providePrivacySettingsFragmentStateModel() on ViewModule to the Factory interface, so the
 * graph can obtain PrivacySettingsFragmentStateModel through get().
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.privacy.PrivacySettingsFragmentStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvidePrivacySettingsFragmentStateModelFactory
    implements Factory<PrivacySettingsFragmentStateModel> {
  private final ViewModule module;

  public ViewModule_ProvidePrivacySettingsFragmentStateModelFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public PrivacySettingsFragmentStateModel get() {
    // Delegates on every call rather than remembering the first result. A null return triggers
    // NullPointerException with the message below, so consumers can rely on a non-null model.
    return Preconditions.checkNotNull(
        module.providePrivacySettingsFragmentStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvidePrivacySettingsFragmentStateModelFactory create(
      ViewModule module) {
    return new ViewModule_ProvidePrivacySettingsFragmentStateModelFactory(module);
  }

  public static PrivacySettingsFragmentStateModel proxyProvidePrivacySettingsFragmentStateModel(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.providePrivacySettingsFragmentStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
