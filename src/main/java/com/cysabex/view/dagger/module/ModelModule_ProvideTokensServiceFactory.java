/*
 * Supplies a PurchaseService to Dagger by way of ModelModule.provideTokensService. get and the
 * static proxy share that call and its non-null rule, and the module is the only state held.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.data.service.PurchaseService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelModule_ProvideTokensServiceFactory
    implements Factory<PurchaseService> {
  private final ModelModule module;

  public ModelModule_ProvideTokensServiceFactory(ModelModule module) {
    this.module = module;
  }

  /**
   * Each request reaches provideTokensService anew, with nothing stored. A null return stops here
   * with NullPointerException and the message below.
   */
  @Override
  public PurchaseService get() {
    return Preconditions.checkNotNull(
        module.provideTokensService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ModelModule_ProvideTokensServiceFactory create(
      ModelModule module) {
    return new ModelModule_ProvideTokensServiceFactory(module);
  }

  public static PurchaseService proxyProvideTokensService(ModelModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTokensService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
