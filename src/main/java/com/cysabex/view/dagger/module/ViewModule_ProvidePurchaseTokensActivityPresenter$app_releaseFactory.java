/*
 * Provides PurchaseTokensActivityPresenter by calling
 * ViewModule.providePurchaseTokensActivityPresenter$app_release(), either through get() on the
 * stored module or through the static proxy on a module argument. Both paths throw
 * NullPointerException instead of returning null.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.purchase.PurchaseTokensActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvidePurchaseTokensActivityPresenter$app_releaseFactory
    implements Factory<PurchaseTokensActivityPresenter> {
  private final ViewModule module;

  public ViewModule_ProvidePurchaseTokensActivityPresenter$app_releaseFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public PurchaseTokensActivityPresenter get() {
    return Preconditions.checkNotNull(
        module.providePurchaseTokensActivityPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a new factory bound to the given module. No validation happens here, so a null module
   * surfaces only on get().
   */
  public static ViewModule_ProvidePurchaseTokensActivityPresenter$app_releaseFactory create(
      ViewModule module) {
    return new ViewModule_ProvidePurchaseTokensActivityPresenter$app_releaseFactory(module);
  }

  public static PurchaseTokensActivityPresenter proxyProvidePurchaseTokensActivityPresenter$app_release(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.providePurchaseTokensActivityPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
