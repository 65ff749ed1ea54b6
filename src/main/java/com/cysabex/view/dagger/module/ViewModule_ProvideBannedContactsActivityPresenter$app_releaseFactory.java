/*
 * Supplies BannedContactsActivityPresenter objects by calling
 * ViewModule.provideBannedContactsActivityPresenter$app_release on the module stored at
 * construction. Both get and the static proxy call that same module method and refuse a null
 * result, so every caller receives a non-null presenter or an exception.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.banned.BannedContactsActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideBannedContactsActivityPresenter$app_releaseFactory
    implements Factory<BannedContactsActivityPresenter> {
  private final ViewModule module;

  public ViewModule_ProvideBannedContactsActivityPresenter$app_releaseFactory(ViewModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here, so every call goes back to the module, and any sharing of one
   * presenter must come from ViewModule or from whatever wraps this factory.
   */
  @Override
  public BannedContactsActivityPresenter get() {
    return Preconditions.checkNotNull(
        module.provideBannedContactsActivityPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideBannedContactsActivityPresenter$app_releaseFactory create(
      ViewModule module) {
    return new ViewModule_ProvideBannedContactsActivityPresenter$app_releaseFactory(module);
  }

  /**
   * Static route for code that holds a ViewModule but no factory; it applies the same null check
   * as get.
   */
  public static BannedContactsActivityPresenter proxyProvideBannedContactsActivityPresenter$app_release(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBannedContactsActivityPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
