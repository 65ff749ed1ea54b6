/*
 * Supplies WelcomeActivityPresenter objects by calling
 * ViewModule.provideLoginActivityPresenter$app_release, so the Login method name yields a Welcome
 * type. The module is fixed per factory, and get and the static proxy both go through it and
 * reject null.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.welcome.WelcomeActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideLoginActivityPresenter$app_releaseFactory
    implements Factory<WelcomeActivityPresenter> {
  private final ViewModule module;

  public ViewModule_ProvideLoginActivityPresenter$app_releaseFactory(ViewModule module) {
    this.module = module;
  }

  /**
   * A null from the module raises a NullPointerException here instead of reaching the caller.
   */
  @Override
  public WelcomeActivityPresenter get() {
    return Preconditions.checkNotNull(
        module.provideLoginActivityPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideLoginActivityPresenter$app_releaseFactory create(
      ViewModule module) {
    return new ViewModule_ProvideLoginActivityPresenter$app_releaseFactory(module);
  }

  /**
   * Lets code holding a ViewModule get the presenter without a factory, under the same check.
   */
  public static WelcomeActivityPresenter proxyProvideLoginActivityPresenter$app_release(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLoginActivityPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
