/*
 * Supplies PrivacySettingsActivityStateModel objects by forwarding to
 * providePrivacySettingsActivityStateModel() on a ViewModule, rejecting a null result on every
 * path.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.privacy.PrivacySettingsActivityStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvidePrivacySettingsActivityStateModelFactory
    implements Factory<PrivacySettingsActivityStateModel> {
  /**
   * Held for the factory's lifetime and not null-checked. A null module shows up as a
   * NullPointerException on the first get().
   */
  private final ViewModule module;

  public ViewModule_ProvidePrivacySettingsActivityStateModelFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public PrivacySettingsActivityStateModel get() {
    return Preconditions.checkNotNull(
        module.providePrivacySettingsActivityStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvidePrivacySettingsActivityStateModelFactory create(
      ViewModule module) {
    return new ViewModule_ProvidePrivacySettingsActivityStateModelFactory(module);
  }

  /**
   * Same delegation and null check as get(), but applied to a caller-supplied module instead of
   * the field.
   */
  public static PrivacySettingsActivityStateModel proxyProvidePrivacySettingsActivityStateModel(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.providePrivacySettingsActivityStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
