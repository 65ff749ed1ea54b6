/*
 * Provides BalanceActivityStateModel by passing get() to
 * ViewModule.provideBalanceActivityStateModel and checking that the result is non-null.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.balance.BalanceActivityStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideBalanceActivityStateModelFactory
    implements Factory<BalanceActivityStateModel> {
  private final ViewModule module;

  public ViewModule_ProvideBalanceActivityStateModelFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public BalanceActivityStateModel get() {
    // Nothing is cached, so two get() calls mean two module calls, and whether they share an
    // object is decided by the module.
    return Preconditions.checkNotNull(
        module.provideBalanceActivityStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideBalanceActivityStateModelFactory create(ViewModule module) {
    return new ViewModule_ProvideBalanceActivityStateModelFactory(module);
  }

  /**
   * Same call, using a module from the caller in place of the stored one.
   */
  public static BalanceActivityStateModel proxyProvideBalanceActivityStateModel(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBalanceActivityStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
