/*
 * Hands out BannedContactsActivityStateModel values through the stored ViewModule's
 * provideBannedContactsActivityStateModel method. The instance path (create, then get) and the
 * static proxy path both end in the same module call and the same non-null check.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.banned.BannedContactsActivityStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideBannedContactsActivityStateModelFactory
    implements Factory<BannedContactsActivityStateModel> {
  private final ViewModule module;

  public ViewModule_ProvideBannedContactsActivityStateModelFactory(ViewModule module) {
    this.module = module;
  }

  /**
   * A null from the module makes checkNotNull throw a NullPointerException with the message below,
   * so get never returns null.
   */
  @Override
  public BannedContactsActivityStateModel get() {
    return Preconditions.checkNotNull(
        module.provideBannedContactsActivityStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideBannedContactsActivityStateModelFactory create(
      ViewModule module) {
    return new ViewModule_ProvideBannedContactsActivityStateModelFactory(module);
  }

  /**
   * Takes the module directly instead of using the stored field, which lets callers skip building
   * a factory.
   */
  public static BannedContactsActivityStateModel proxyProvideBannedContactsActivityStateModel(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBannedContactsActivityStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
