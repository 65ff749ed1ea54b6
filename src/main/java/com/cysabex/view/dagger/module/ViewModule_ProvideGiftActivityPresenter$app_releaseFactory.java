/*
 * Provides GiftActivityPresenter objects through
 * ViewModule.provideGiftActivityPresenter$app_release. The factory holds one module; get and the
 * static proxy both delegate to it and refuse null.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.gift.GiftActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideGiftActivityPresenter$app_releaseFactory
    implements Factory<GiftActivityPresenter> {
  private final ViewModule module;

  public ViewModule_ProvideGiftActivityPresenter$app_releaseFactory(ViewModule module) {
    this.module = module;
  }

  /**
   * A null from the module causes a NullPointerException here, so the activity never receives a
   * missing presenter.
   */
  @Override
  public GiftActivityPresenter get() {
    return Preconditions.checkNotNull(
        module.provideGiftActivityPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideGiftActivityPresenter$app_releaseFactory create(
      ViewModule module) {
    return new ViewModule_ProvideGiftActivityPresenter$app_releaseFactory(module);
  }

  /**
   * Static path with the same contract as get, on an explicitly passed module.
   */
  public static GiftActivityPresenter proxyProvideGiftActivityPresenter$app_release(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGiftActivityPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
