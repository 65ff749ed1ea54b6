/*
 * Adapts provideSettingsFragmentStateModel() on ViewModule to the Factory interface, returning
 * SettingsFragmentStateModel from get() after a null check.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.sections.settings.SettingsFragmentStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideSettingsFragmentStateModelFactory
    implements Factory<SettingsFragmentStateModel> {
  private final ViewModule module;

  public ViewModule_ProvideSettingsFragmentStateModelFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public SettingsFragmentStateModel get() {
    // Delegates on every request with no caching. For example, a module that returns null makes
    // this throw NullPointerException with the message below instead of returning.
    return Preconditions.checkNotNull(
        module.provideSettingsFragmentStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideSettingsFragmentStateModelFactory create(ViewModule module) {
    return new ViewModule_ProvideSettingsFragmentStateModelFactory(module);
  }

  /**
   * Static form of the same call, for code that holds a ViewModule directly.
   */
  public static SettingsFragmentStateModel proxyProvideSettingsFragmentStateModel(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSettingsFragmentStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
