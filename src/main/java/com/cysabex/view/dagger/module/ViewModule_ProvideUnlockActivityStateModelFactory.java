package com.cysabex.view.dagger.module;

import com.cysabex.view.unlock.UnlockActivityStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideUnlockActivityStateModelFactory
    implements Factory<UnlockActivityStateModel> {
  private final ViewModule module;

  public ViewModule_ProvideUnlockActivityStateModelFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public UnlockActivityStateModel get() {
    return Preconditions.checkNotNull(
        module.provideUnlockActivityStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideUnlockActivityStateModelFactory create(ViewModule module) {
    return new ViewModule_ProvideUnlockActivityStateModelFactory(module);
  }

  public static UnlockActivityStateModel proxyProvideUnlockActivityStateModel(ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideUnlockActivityStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
