package com.cysabex.view.dagger.module;

import com.cysabex.view.auth.two_factor_auth.TwoFactorAuthFragmentStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideTwoFactorAuthFragmentStateModelFactory
    implements Factory<TwoFactorAuthFragmentStateModel> {
  private final ViewModule module;

  public ViewModule_ProvideTwoFactorAuthFragmentStateModelFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public TwoFactorAuthFragmentStateModel get() {
    return Preconditions.checkNotNull(
        module.provideTwoFactorAuthFragmentStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideTwoFactorAuthFragmentStateModelFactory create(ViewModule module) {
    return new ViewModule_ProvideTwoFactorAuthFragmentStateModelFactory(module);
  }

  public static TwoFactorAuthFragmentStateModel proxyProvideTwoFactorAuthFragmentStateModel(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTwoFactorAuthFragmentStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
