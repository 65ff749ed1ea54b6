/*
 * Supplies GiftFragmentStateModel values from ViewModule.provideGiftFragmentStateModel, rejecting
 * null with a NullPointerException.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.gift.GiftFragmentStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideGiftFragmentStateModelFactory
    implements Factory<GiftFragmentStateModel> {
  private final ViewModule module;

  public ViewModule_ProvideGiftFragmentStateModelFactory(ViewModule module) {
    this.module = module;
  }

  /**
   * Calls the module captured at construction each time get runs.
   */
  @Override
  public GiftFragmentStateModel get() {
    return Preconditions.checkNotNull(
        module.provideGiftFragmentStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static way to bind a factory to a module; the module is not null-checked.
   */
  public static ViewModule_ProvideGiftFragmentStateModelFactory create(ViewModule module) {
    return new ViewModule_ProvideGiftFragmentStateModelFactory(module);
  }

  /**
   * Same call and check as get, applied to the given module.
   */
  public static GiftFragmentStateModel proxyProvideGiftFragmentStateModel(ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGiftFragmentStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
