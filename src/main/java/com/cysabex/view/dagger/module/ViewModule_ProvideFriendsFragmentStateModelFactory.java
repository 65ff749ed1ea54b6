/*
 * Supplies FriendsFragmentStateModel values from ViewModule.provideFriendsFragmentStateModel,
 * turning a null result into a NullPointerException.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.sections.friends.FriendsFragmentStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideFriendsFragmentStateModelFactory
    implements Factory<FriendsFragmentStateModel> {
  private final ViewModule module;

  public ViewModule_ProvideFriendsFragmentStateModelFactory(ViewModule module) {
    this.module = module;
  }

  /**
   * Reads the module stored at construction and calls it anew on every request.
   */
  @Override
  public FriendsFragmentStateModel get() {
    return Preconditions.checkNotNull(
        module.provideFriendsFragmentStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a factory bound to the given module; the module itself is not checked.
   */
  public static ViewModule_ProvideFriendsFragmentStateModelFactory create(ViewModule module) {
    return new ViewModule_ProvideFriendsFragmentStateModelFactory(module);
  }

  /**
   * Same module call and null guard as get, for a caller-supplied ViewModule.
   */
  public static FriendsFragmentStateModel proxyProvideFriendsFragmentStateModel(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFriendsFragmentStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
