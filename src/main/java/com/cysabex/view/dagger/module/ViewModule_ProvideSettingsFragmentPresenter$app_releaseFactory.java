/*
 * Exposes SettingsFragmentPresenter to the dependency graph by delegating every get() to
 * ViewModule.provideSettingsFragmentPresenter$app_release(). The factory stores only that module
 * and adds a null guard, so consumers never receive a null presenter from it.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.sections.settings.SettingsFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideSettingsFragmentPresenter$app_releaseFactory
    implements Factory<SettingsFragmentPresenter> {
  private final ViewModule module;

  public ViewModule_ProvideSettingsFragmentPresenter$app_releaseFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public SettingsFragmentPresenter get() {
    return Preconditions.checkNotNull(
        module.provideSettingsFragmentPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideSettingsFragmentPresenter$app_releaseFactory create(
      ViewModule module) {
    return new ViewModule_ProvideSettingsFragmentPresenter$app_releaseFactory(module);
  }

  /**
   * Callable without a factory instance. It throws the same NullPointerException on null, using
   * the module passed as instance.
   */
  public static SettingsFragmentPresenter proxyProvideSettingsFragmentPresenter$app_release(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSettingsFragmentPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
