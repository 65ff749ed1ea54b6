/*
 * Creates the AuthActivityPresenter binding by calling
 * ViewModule.provideAuthActivityPresenter$app_release whenever get() runs, and throws
 * NullPointerException if the module returns null.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.auth.AuthActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideAuthActivityPresenter$app_releaseFactory
    implements Factory<AuthActivityPresenter> {
  private final ViewModule module;

  public ViewModule_ProvideAuthActivityPresenter$app_releaseFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public AuthActivityPresenter get() {
    return Preconditions.checkNotNull(
        module.provideAuthActivityPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideAuthActivityPresenter$app_releaseFactory create(
      ViewModule module) {
    return new ViewModule_ProvideAuthActivityPresenter$app_releaseFactory(module);
  }

  /**
   * Lets a caller holding a ViewModule get the presenter without a factory. It applies the same
   * null check, so both paths behave alike on failure.
   */
  public static AuthActivityPresenter proxyProvideAuthActivityPresenter$app_release(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAuthActivityPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
