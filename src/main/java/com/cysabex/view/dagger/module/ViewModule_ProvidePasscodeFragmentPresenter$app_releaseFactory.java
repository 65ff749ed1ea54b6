/*
 * Connects ViewModule.providePasscodeFragmentPresenter$app_release() to the Factory contract for
 * PasscodeFragmentPresenter. Both get() and the static proxy route through that one module method
 * and share its non-null rule.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.passcode.PasscodeFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvidePasscodeFragmentPresenter$app_releaseFactory
    implements Factory<PasscodeFragmentPresenter> {
  private final ViewModule module;

  public ViewModule_ProvidePasscodeFragmentPresenter$app_releaseFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public PasscodeFragmentPresenter get() {
    return Preconditions.checkNotNull(
        module.providePasscodeFragmentPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvidePasscodeFragmentPresenter$app_releaseFactory create(
      ViewModule module) {
    return new ViewModule_ProvidePasscodeFragmentPresenter$app_releaseFactory(module);
  }

  /**
   * Serves callers that hold a ViewModule but no factory instance. A null from the module fails
   * here with the same NullPointerException message as get().
   */
  public static PasscodeFragmentPresenter proxyProvidePasscodeFragmentPresenter$app_release(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.providePasscodeFragmentPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
