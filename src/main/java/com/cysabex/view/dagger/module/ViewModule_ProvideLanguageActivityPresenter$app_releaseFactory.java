/*
 * Supplies LanguageActivityPresenter objects through
 * ViewModule.provideLanguageActivityPresenter$app_release. Each factory holds one module, and get
 * and the static proxy both delegate to it and throw a NullPointerException if it returns null.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.language.LanguageActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideLanguageActivityPresenter$app_releaseFactory
    implements Factory<LanguageActivityPresenter> {
  private final ViewModule module;

  public ViewModule_ProvideLanguageActivityPresenter$app_releaseFactory(ViewModule module) {
    this.module = module;
  }

  /**
   * Every call goes back to the module, so the same factory can hand out different presenters if
   * the module makes new ones.
   */
  @Override
  public LanguageActivityPresenter get() {
    return Preconditions.checkNotNull(
        module.provideLanguageActivityPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideLanguageActivityPresenter$app_releaseFactory create(
      ViewModule module) {
    return new ViewModule_ProvideLanguageActivityPresenter$app_releaseFactory(module);
  }

  /**
   * Applies the same non-null check as get to a module supplied by the caller.
   */
  public static LanguageActivityPresenter proxyProvideLanguageActivityPresenter$app_release(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLanguageActivityPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
