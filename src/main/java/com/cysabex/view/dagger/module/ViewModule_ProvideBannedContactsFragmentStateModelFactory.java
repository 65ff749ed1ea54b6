/*
 * Resolves BannedContactsFragmentStateModel requests by calling
 * provideBannedContactsFragmentStateModel on a held ViewModule. The factory's get and the static
 * proxy share one contract: call the module, then reject null with a NullPointerException.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.banned.BannedContactsFragmentStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideBannedContactsFragmentStateModelFactory
    implements Factory<BannedContactsFragmentStateModel> {
  private final ViewModule module;

  public ViewModule_ProvideBannedContactsFragmentStateModelFactory(ViewModule module) {
    this.module = module;
  }

  /**
   * Calls the module on every request, so repeated calls yield whatever the module hands back each
   * time, whether that is a new object or a shared one.
   */
  @Override
  public BannedContactsFragmentStateModel get() {
    return Preconditions.checkNotNull(
        module.provideBannedContactsFragmentStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideBannedContactsFragmentStateModelFactory create(
      ViewModule module) {
    return new ViewModule_ProvideBannedContactsFragmentStateModelFactory(module);
  }

  /**
   * Same module call and null check as get, but on a ViewModule passed in by the caller.
   */
  public static BannedContactsFragmentStateModel proxyProvideBannedContactsFragmentStateModel(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBannedContactsFragmentStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
