package com.cysabex.view.dagger.module;

import com.cysabex.view.tip.TipFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideTipFragmentPresenter$app_releaseFactory
    implements Factory<TipFragmentPresenter> {
  private final ViewModule module;

  public ViewModule_ProvideTipFragmentPresenter$app_releaseFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public TipFragmentPresenter get() {
    return Preconditions.checkNotNull(
        module.provideTipFragmentPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideTipFragmentPresenter$app_releaseFactory create(
      ViewModule module) {
    return new ViewModule_ProvideTipFragmentPresenter$app_releaseFactory(module);
  }

  public static TipFragmentPresenter proxyProvideTipFragmentPresenter$app_release(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTipFragmentPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
