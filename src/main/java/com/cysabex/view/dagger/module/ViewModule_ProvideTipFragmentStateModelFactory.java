package com.cysabex.view.dagger.module;

import com.cysabex.view.tip.TipFragmentStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideTipFragmentStateModelFactory
    implements Factory<TipFragmentStateModel> {
  private final ViewModule module;

  public ViewModule_ProvideTipFragmentStateModelFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public TipFragmentStateModel get() {
    return Preconditions.checkNotNull(
        module.provideTipFragmentStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideTipFragmentStateModelFactory create(ViewModule module) {
    return new ViewModule_ProvideTipFragmentStateModelFactory(module);
  }

  public static TipFragmentStateModel proxyProvideTipFragmentStateModel(ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTipFragmentStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
