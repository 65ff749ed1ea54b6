package com.cysabex.view.dagger.module;

import com.cysabex.view.auth.two_factor_auth.TwoFactorAuthFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideTwoFactorAuthFragmentPresenterFactory
    implements Factory<TwoFactorAuthFragmentPresenter> {
  private final ViewModule module;

  public ViewModule_ProvideTwoFactorAuthFragmentPresenterFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public TwoFactorAuthFragmentPresenter get() {
    return Preconditions.checkNotNull(
        module.provideTwoFactorAuthFragmentPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideTwoFactorAuthFragmentPresenterFactory create(ViewModule module) {
    return new ViewModule_ProvideTwoFactorAuthFragmentPresenterFactory(module);
  }

  public static TwoFactorAuthFragmentPresenter proxyProvideTwoFactorAuthFragmentPresenter(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTwoFactorAuthFragmentPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
