package com.cysabex.view.dagger.module;

import com.cysabex.view.splash.SplashActivityStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideSplashActivityStateModelFactory
    implements Factory<SplashActivityStateModel> {
  private final ViewModule module;

  public ViewModule_ProvideSplashActivityStateModelFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public SplashActivityStateModel get() {
    return Preconditions.checkNotNull(
        module.provideSplashActivityStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideSplashActivityStateModelFactory create(ViewModule module) {
    return new ViewModule_ProvideSplashActivityStateModelFactory(module);
  }

  public static SplashActivityStateModel proxyProvideSplashActivityStateModel(ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSplashActivityStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
