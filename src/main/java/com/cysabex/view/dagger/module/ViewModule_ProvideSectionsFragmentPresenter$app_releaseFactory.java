/*
 * Makes SectionsFragmentPresenter obtainable through get() by delegating to
 * ViewModule.provideSectionsFragmentPresenter$app_release() on the module supplied via create() or
 * the constructor. The static proxy offers the same call for any other module.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.sections.SectionsFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideSectionsFragmentPresenter$app_releaseFactory
    implements Factory<SectionsFragmentPresenter> {
  private final ViewModule module;

  public ViewModule_ProvideSectionsFragmentPresenter$app_releaseFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public SectionsFragmentPresenter get() {
    // checkNotNull passes a real presenter straight through. It throws NullPointerException with
    // the message below if the module returns null.
    return Preconditions.checkNotNull(
        module.provideSectionsFragmentPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideSectionsFragmentPresenter$app_releaseFactory create(
      ViewModule module) {
    return new ViewModule_ProvideSectionsFragmentPresenter$app_releaseFactory(module);
  }

  public static SectionsFragmentPresenter proxyProvideSectionsFragmentPresenter$app_release(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSectionsFragmentPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
