/*
 * Hands SectionsActivityPresenter to the dependency graph by delegating each get() to
 * ViewModule.provideSectionsActivityPresenter$app_release(). The factory carries only its module
 * reference and adds a non-null guard on the result.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.sections.SectionsActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideSectionsActivityPresenter$app_releaseFactory
    implements Factory<SectionsActivityPresenter> {
  private final ViewModule module;

  public ViewModule_ProvideSectionsActivityPresenter$app_releaseFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public SectionsActivityPresenter get() {
    return Preconditions.checkNotNull(
        module.provideSectionsActivityPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideSectionsActivityPresenter$app_releaseFactory create(
      ViewModule module) {
    return new ViewModule_ProvideSectionsActivityPresenter$app_releaseFactory(module);
  }

  /**
   * Same guarded call as get(), aimed at the instance argument instead of the stored field, for
   * code that holds a module but no factory.
   */
  public static SectionsActivityPresenter proxyProvideSectionsActivityPresenter$app_release(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSectionsActivityPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
