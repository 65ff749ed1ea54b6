package com.cysabex.view.dagger.module;

import com.cysabex.view.tip.TipActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideTipActivityPresenter$app_releaseFactory
    implements Factory<TipActivityPresenter> {
  private final ViewModule module;

  public ViewModule_ProvideTipActivityPresenter$app_releaseFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public TipActivityPresenter get() {
    return Preconditions.checkNotNull(
        module.provideTipActivityPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideTipActivityPresenter$app_releaseFactory create(
      ViewModule module) {
    return new ViewModule_ProvideTipActivityPresenter$app_releaseFactory(module);
  }

  public static TipActivityPresenter proxyProvideTipActivityPresenter$app_release(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTipActivityPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
