/*
 * Supplies AuthActivityStateModel by passing each get() to
 * ViewModule.provideAuthActivityStateModel, with no other inputs and no cached value.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.auth.AuthActivityStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideAuthActivityStateModelFactory
    implements Factory<AuthActivityStateModel> {
  private final ViewModule module;

  public ViewModule_ProvideAuthActivityStateModelFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public AuthActivityStateModel get() {
    // Rejects a null state model with NullPointerException, so injection fails at the provide step
    // rather than at first use.
    return Preconditions.checkNotNull(
        module.provideAuthActivityStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideAuthActivityStateModelFactory create(ViewModule module) {
    return new ViewModule_ProvideAuthActivityStateModelFactory(module);
  }

  public static AuthActivityStateModel proxyProvideAuthActivityStateModel(ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAuthActivityStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
