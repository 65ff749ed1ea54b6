/*
 * Resolves BalanceFragmentPresenter through ViewModule.provideBalanceFragmentPresenter$app_release
 * on every get(), and the static proxy makes the same call for a module the caller holds. Both
 * reject null with NullPointerException, so consumers never receive a null presenter from here.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.balance.BalanceFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideBalanceFragmentPresenter$app_releaseFactory
    implements Factory<BalanceFragmentPresenter> {
  private final ViewModule module;

  public ViewModule_ProvideBalanceFragmentPresenter$app_releaseFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public BalanceFragmentPresenter get() {
    return Preconditions.checkNotNull(
        module.provideBalanceFragmentPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The module is stored without a check, so a null argument fails only on the first get().
   */
  public static ViewModule_ProvideBalanceFragmentPresenter$app_releaseFactory create(
      ViewModule module) {
    return new ViewModule_ProvideBalanceFragmentPresenter$app_releaseFactory(module);
  }

  public static BalanceFragmentPresenter proxyProvideBalanceFragmentPresenter$app_release(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBalanceFragmentPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
