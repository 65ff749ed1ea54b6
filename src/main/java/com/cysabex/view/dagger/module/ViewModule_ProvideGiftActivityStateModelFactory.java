/*
 * Hands out GiftActivityStateModel values by calling ViewModule.provideGiftActivityStateModel and
 * insisting on a non-null result.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.gift.GiftActivityStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideGiftActivityStateModelFactory
    implements Factory<GiftActivityStateModel> {
  private final ViewModule module;

  public ViewModule_ProvideGiftActivityStateModelFactory(ViewModule module) {
    this.module = module;
  }

  /**
   * Each call delegates afresh to the stored module; no value is kept between calls.
   */
  @Override
  public GiftActivityStateModel get() {
    return Preconditions.checkNotNull(
        module.provideGiftActivityStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the module in a new factory instance; equivalent to calling the constructor.
   */
  public static ViewModule_ProvideGiftActivityStateModelFactory create(ViewModule module) {
    return new ViewModule_ProvideGiftActivityStateModelFactory(module);
  }

  /**
   * Uses the passed module instead of a stored one, with the same null check.
   */
  public static GiftActivityStateModel proxyProvideGiftActivityStateModel(ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGiftActivityStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
