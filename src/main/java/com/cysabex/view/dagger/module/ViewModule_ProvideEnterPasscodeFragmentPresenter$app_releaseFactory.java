/*
 * Supplies EnterPasscodeFragmentPresenter objects by delegating to
 * ViewModule.provideEnterPasscodeFragmentPresenter$app_release. The module is fixed when the
 * factory is built, and get plus the static proxy both call it and throw a NullPointerException if
 * it returns null.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.passcode.enter.EnterPasscodeFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideEnterPasscodeFragmentPresenter$app_releaseFactory
    implements Factory<EnterPasscodeFragmentPresenter> {
  private final ViewModule module;

  /**
   * A null module is accepted here and only fails when get first dereferences it.
   */
  public ViewModule_ProvideEnterPasscodeFragmentPresenter$app_releaseFactory(ViewModule module) {
    this.module = module;
  }

  /**
   * Calls the module on every request, so sharing one presenter across callers depends on
   * ViewModule, not on this class.
   */
  @Override
  public EnterPasscodeFragmentPresenter get() {
    return Preconditions.checkNotNull(
        module.provideEnterPasscodeFragmentPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideEnterPasscodeFragmentPresenter$app_releaseFactory create(
      ViewModule module) {
    return new ViewModule_ProvideEnterPasscodeFragmentPresenter$app_releaseFactory(module);
  }

  /**
   * Same check as get, on a module supplied by the caller.
   */
  public static EnterPasscodeFragmentPresenter proxyProvideEnterPasscodeFragmentPresenter$app_release(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideEnterPasscodeFragmentPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
