/*
 * Provides GiftsFragmentStateModel values by delegating to
 * ViewModule.provideGiftsFragmentStateModel and refusing null results.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.gift.gifts.GiftsFragmentStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideGiftsFragmentStateModelFactory
    implements Factory<GiftsFragmentStateModel> {
  private final ViewModule module;

  public ViewModule_ProvideGiftsFragmentStateModelFactory(ViewModule module) {
    this.module = module;
  }

  /**
   * Runs the module method on every call; nothing is cached in the factory.
   */
  @Override
  public GiftsFragmentStateModel get() {
    return Preconditions.checkNotNull(
        module.provideGiftsFragmentStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory tied to the given module.
   */
  public static ViewModule_ProvideGiftsFragmentStateModelFactory create(ViewModule module) {
    return new ViewModule_ProvideGiftsFragmentStateModelFactory(module);
  }

  /**
   * Static twin of get, taking the module as a parameter.
   */
  public static GiftsFragmentStateModel proxyProvideGiftsFragmentStateModel(ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGiftsFragmentStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
