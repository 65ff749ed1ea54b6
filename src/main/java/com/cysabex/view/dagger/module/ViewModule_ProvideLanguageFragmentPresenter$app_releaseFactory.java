/*
 * Yields LanguageFragmentPresenter objects by calling
 * ViewModule.provideLanguageFragmentPresenter$app_release on the module set at construction. get
 * and the static proxy share that call and its non-null requirement.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.language.LanguageFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideLanguageFragmentPresenter$app_releaseFactory
    implements Factory<LanguageFragmentPresenter> {
  private final ViewModule module;

  /**
   * The module is stored unchecked, so a null module surfaces as a NullPointerException on the
   * first get.
   */
  public ViewModule_ProvideLanguageFragmentPresenter$app_releaseFactory(ViewModule module) {
    this.module = module;
  }

  /**
   * Calls the module anew each time rather than returning a stored presenter.
   */
  @Override
  public LanguageFragmentPresenter get() {
    return Preconditions.checkNotNull(
        module.provideLanguageFragmentPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideLanguageFragmentPresenter$app_releaseFactory create(
      ViewModule module) {
    return new ViewModule_ProvideLanguageFragmentPresenter$app_releaseFactory(module);
  }

  /**
   * Static path with the same null rule, for a caller-supplied module.
   */
  public static LanguageFragmentPresenter proxyProvideLanguageFragmentPresenter$app_release(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLanguageFragmentPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
