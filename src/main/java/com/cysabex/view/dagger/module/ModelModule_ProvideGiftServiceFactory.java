/*
 * Wraps ModelModule.provideGiftService so Dagger can request a GiftService through a Factory. A
 * static proxy calls the same method on any module instance.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.data.service.GiftService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelModule_ProvideGiftServiceFactory implements Factory<GiftService> {
  private final ModelModule module;

  public ModelModule_ProvideGiftServiceFactory(ModelModule module) {
    this.module = module;
  }

  /**
   * Delegates on every call and stores nothing. A null from the module stops here with
   * NullPointerException carrying the message below.
   */
  @Override
  public GiftService get() {
    return Preconditions.checkNotNull(
        module.provideGiftService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ModelModule_ProvideGiftServiceFactory create(ModelModule module) {
    return new ModelModule_ProvideGiftServiceFactory(module);
  }

  public static GiftService proxyProvideGiftService(ModelModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGiftService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
