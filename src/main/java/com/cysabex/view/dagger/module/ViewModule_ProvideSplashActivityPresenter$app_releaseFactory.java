package com.cysabex.view.dagger.module;

import com.cysabex.view.splash.SplashActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideSplashActivityPresenter$app_releaseFactory
    implements Factory<SplashActivityPresenter> {
  private final ViewModule module;

  public ViewModule_ProvideSplashActivityPresenter$app_releaseFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public SplashActivityPresenter get() {
    return Preconditions.checkNotNull(
        module.provideSplashActivityPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideSplashActivityPresenter$app_releaseFactory create(
      ViewModule module) {
    return new ViewModule_ProvideSplashActivityPresenter$app_releaseFactory(module);
  }

  public static SplashActivityPresenter proxyProvideSplashActivityPresenter$app_release(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSplashActivityPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
