/*
 * Produces BannedContactsFragmentPresenter objects by delegating to
 * ViewModule.provideBannedContactsFragmentPresenter$app_release. The module is captured once by
 * the constructor or by create, and get reads only that field, so one factory is always tied to
 * one module.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.banned.BannedContactsFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideBannedContactsFragmentPresenter$app_releaseFactory
    implements Factory<BannedContactsFragmentPresenter> {
  private final ViewModule module;

  /**
   * The module is stored without a null check, so a null module only fails later, when get
   * dereferences it and throws a NullPointerException.
   */
  public ViewModule_ProvideBannedContactsFragmentPresenter$app_releaseFactory(ViewModule module) {
    this.module = module;
  }

  /**
   * Each call runs the module method again rather than returning an earlier result.
   */
  @Override
  public BannedContactsFragmentPresenter get() {
    return Preconditions.checkNotNull(
        module.provideBannedContactsFragmentPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideBannedContactsFragmentPresenter$app_releaseFactory create(
      ViewModule module) {
    return new ViewModule_ProvideBannedContactsFragmentPresenter$app_releaseFactory(module);
  }

  public static BannedContactsFragmentPresenter proxyProvideBannedContactsFragmentPresenter$app_release(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBannedContactsFragmentPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
