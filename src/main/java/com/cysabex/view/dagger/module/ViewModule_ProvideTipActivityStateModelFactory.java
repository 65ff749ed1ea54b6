package com.cysabex.view.dagger.module;

import com.cysabex.view.tip.TipActivityStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideTipActivityStateModelFactory
    implements Factory<TipActivityStateModel> {
  private final ViewModule module;

  public ViewModule_ProvideTipActivityStateModelFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public TipActivityStateModel get() {
    return Preconditions.checkNotNull(
        module.provideTipActivityStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideTipActivityStateModelFactory create(ViewModule module) {
    return new ViewModule_ProvideTipActivityStateModelFactory(module);
  }

  public static TipActivityStateModel proxyProvideTipActivityStateModel(ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTipActivityStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
