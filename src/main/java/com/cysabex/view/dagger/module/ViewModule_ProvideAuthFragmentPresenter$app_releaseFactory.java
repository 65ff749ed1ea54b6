/*
 * Provides AuthFragmentPresenter through ViewModule.provideAuthFragmentPresenter$app_release.
 * get() and the static proxy both make that call and both refuse null.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.auth.AuthFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideAuthFragmentPresenter$app_releaseFactory
    implements Factory<AuthFragmentPresenter> {
  private final ViewModule module;

  public ViewModule_ProvideAuthFragmentPresenter$app_releaseFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public AuthFragmentPresenter get() {
    return Preconditions.checkNotNull(
        module.provideAuthFragmentPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on every call and keeps the module as given, so a null module shows up
   * as a NullPointerException only when get() runs.
   */
  public static ViewModule_ProvideAuthFragmentPresenter$app_releaseFactory create(
      ViewModule module) {
    return new ViewModule_ProvideAuthFragmentPresenter$app_releaseFactory(module);
  }

  public static AuthFragmentPresenter proxyProvideAuthFragmentPresenter$app_release(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAuthFragmentPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
