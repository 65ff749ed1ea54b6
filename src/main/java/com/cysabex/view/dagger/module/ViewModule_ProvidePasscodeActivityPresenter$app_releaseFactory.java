/*
 * Hands out PasscodeActivityPresenter objects by forwarding to
 * ViewModule.providePasscodeActivityPresenter$app_release(). Instances come from the module on
 * every get(), with no caching in this class, and a null result is turned into a
 * NullPointerException.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.passcode.PasscodeActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvidePasscodeActivityPresenter$app_releaseFactory
    implements Factory<PasscodeActivityPresenter> {
  private final ViewModule module;

  public ViewModule_ProvidePasscodeActivityPresenter$app_releaseFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public PasscodeActivityPresenter get() {
    return Preconditions.checkNotNull(
        module.providePasscodeActivityPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor. It performs no checks, so the module given here is the
   * one every later get() uses.
   */
  public static ViewModule_ProvidePasscodeActivityPresenter$app_releaseFactory create(
      ViewModule module) {
    return new ViewModule_ProvidePasscodeActivityPresenter$app_releaseFactory(module);
  }

  public static PasscodeActivityPresenter proxyProvidePasscodeActivityPresenter$app_release(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.providePasscodeActivityPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
