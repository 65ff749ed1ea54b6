package com.cysabex.view.dagger.module;

import com.cysabex.view.unlock.UnlockActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideUnlockActivityPresenter$app_releaseFactory
    implements Factory<UnlockActivityPresenter> {
  private final ViewModule module;

  public ViewModule_ProvideUnlockActivityPresenter$app_releaseFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public UnlockActivityPresenter get() {
    return Preconditions.checkNotNull(
        module.provideUnlockActivityPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideUnlockActivityPresenter$app_releaseFactory create(
      ViewModule module) {
    return new ViewModule_ProvideUnlockActivityPresenter$app_releaseFactory(module);
  }

  public static UnlockActivityPresenter proxyProvideUnlockActivityPresenter$app_release(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideUnlockActivityPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
