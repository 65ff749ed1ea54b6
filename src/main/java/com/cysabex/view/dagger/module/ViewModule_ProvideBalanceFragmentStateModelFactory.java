/*
 * Supplies BalanceFragmentStateModel by calling ViewModule.provideBalanceFragmentStateModel
 * whenever get() runs, with no arguments and no cached instance.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.balance.BalanceFragmentStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideBalanceFragmentStateModelFactory
    implements Factory<BalanceFragmentStateModel> {
  private final ViewModule module;

  public ViewModule_ProvideBalanceFragmentStateModelFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public BalanceFragmentStateModel get() {
    // A null from the module throws NullPointerException with this message instead of reaching the
    // consumer.
    return Preconditions.checkNotNull(
        module.provideBalanceFragmentStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideBalanceFragmentStateModelFactory create(ViewModule module) {
    return new ViewModule_ProvideBalanceFragmentStateModelFactory(module);
  }

  /**
   * Static path with the same module call and null rule, for code that holds a ViewModule.
   */
  public static BalanceFragmentStateModel proxyProvideBalanceFragmentStateModel(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBalanceFragmentStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
