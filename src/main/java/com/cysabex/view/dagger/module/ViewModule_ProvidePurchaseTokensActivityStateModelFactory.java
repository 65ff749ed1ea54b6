/*
 * Adapts ViewModule.providePurchaseTokensActivityStateModel() to the Factory interface for
 * PurchaseTokensActivityStateModel. It keeps the module from construction and consults it on every
 * request.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.purchase.PurchaseTokensActivityStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvidePurchaseTokensActivityStateModelFactory
    implements Factory<PurchaseTokensActivityStateModel> {
  private final ViewModule module;

  public ViewModule_ProvidePurchaseTokensActivityStateModelFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public PurchaseTokensActivityStateModel get() {
    // No result is stored between calls. A null from the module makes checkNotNull throw
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePurchaseTokensActivityStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvidePurchaseTokensActivityStateModelFactory create(
      ViewModule module) {
    return new ViewModule_ProvidePurchaseTokensActivityStateModelFactory(module);
  }

  /**
   * Lets a holder of a ViewModule fetch the model without a factory, under the same non-null rule.
   */
  public static PurchaseTokensActivityStateModel proxyProvidePurchaseTokensActivityStateModel(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.providePurchaseTokensActivityStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
