/*
 * Supplies BalanceActivityPresenter by calling
 * ViewModule.provideBalanceActivityPresenter$app_release, which takes no arguments, so the factory
 * keeps only the module reference. Every get() repeats the call, and a null result becomes a
 * NullPointerException with the message below.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.balance.BalanceActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideBalanceActivityPresenter$app_releaseFactory
    implements Factory<BalanceActivityPresenter> {
  private final ViewModule module;

  public ViewModule_ProvideBalanceActivityPresenter$app_releaseFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public BalanceActivityPresenter get() {
    return Preconditions.checkNotNull(
        module.provideBalanceActivityPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideBalanceActivityPresenter$app_releaseFactory create(
      ViewModule module) {
    return new ViewModule_ProvideBalanceActivityPresenter$app_releaseFactory(module);
  }

  /**
   * Static twin of get() for callers holding a ViewModule, under the same non-null rule.
   */
  public static BalanceActivityPresenter proxyProvideBalanceActivityPresenter$app_release(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBalanceActivityPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
