/*
 * Supplies AddPasscodeFragmentPresenter by calling
 * ViewModule.provideAddPasscodeFragmentPresenter$app_release, a no-argument method, each time
 * get() runs. The static proxy makes the same call for a ViewModule the caller holds, and both
 * throw NullPointerException on a null result.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.passcode.add.AddPasscodeFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideAddPasscodeFragmentPresenter$app_releaseFactory
    implements Factory<AddPasscodeFragmentPresenter> {
  private final ViewModule module;

  public ViewModule_ProvideAddPasscodeFragmentPresenter$app_releaseFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public AddPasscodeFragmentPresenter get() {
    // Nothing is cached here, so whether screens share one presenter depends on the module or on
    // how the graph wraps this factory.
    return Preconditions.checkNotNull(
        module.provideAddPasscodeFragmentPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideAddPasscodeFragmentPresenter$app_releaseFactory create(
      ViewModule module) {
    return new ViewModule_ProvideAddPasscodeFragmentPresenter$app_releaseFactory(module);
  }

  public static AddPasscodeFragmentPresenter proxyProvideAddPasscodeFragmentPresenter$app_release(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAddPasscodeFragmentPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
