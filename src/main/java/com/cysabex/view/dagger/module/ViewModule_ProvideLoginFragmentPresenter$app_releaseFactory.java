/*
 * Produces WelcomeFragmentPresenter objects through
 * ViewModule.provideLoginFragmentPresenter$app_release. The factory keeps one module; get and the
 * static proxy both delegate to that method and throw a NullPointerException on null.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.welcome.WelcomeFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideLoginFragmentPresenter$app_releaseFactory
    implements Factory<WelcomeFragmentPresenter> {
  private final ViewModule module;

  public ViewModule_ProvideLoginFragmentPresenter$app_releaseFactory(ViewModule module) {
    this.module = module;
  }

  /**
   * Each call runs the module method again, so any reuse of one presenter depends on ViewModule.
   */
  @Override
  public WelcomeFragmentPresenter get() {
    return Preconditions.checkNotNull(
        module.provideLoginFragmentPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideLoginFragmentPresenter$app_releaseFactory create(
      ViewModule module) {
    return new ViewModule_ProvideLoginFragmentPresenter$app_releaseFactory(module);
  }

  /**
   * Static entry for callers with a module but no factory; the null guard is the same as in get.
   */
  public static WelcomeFragmentPresenter proxyProvideLoginFragmentPresenter$app_release(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLoginFragmentPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
