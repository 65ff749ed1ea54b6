/*
 * Exposes ProfileFragmentStateModel through get() by forwarding to
 * provideProfileFragmentStateModel() on the ViewModule given at construction.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.profile.ProfileFragmentStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideProfileFragmentStateModelFactory
    implements Factory<ProfileFragmentStateModel> {
  /**
   * The only state in the factory. It is final, so the provider target cannot change after
   * construction.
   */
  private final ViewModule module;

  public ViewModule_ProvideProfileFragmentStateModelFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public ProfileFragmentStateModel get() {
    return Preconditions.checkNotNull(
        module.provideProfileFragmentStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideProfileFragmentStateModelFactory create(ViewModule module) {
    return new ViewModule_ProvideProfileFragmentStateModelFactory(module);
  }

  /**
   * Static counterpart of get() for a caller-held module, with the same null check.
   */
  public static ProfileFragmentStateModel proxyProvideProfileFragmentStateModel(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideProfileFragmentStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
