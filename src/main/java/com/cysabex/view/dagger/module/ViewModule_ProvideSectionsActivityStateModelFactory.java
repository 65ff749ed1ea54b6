/*
 * Produces SectionsActivityStateModel through the Factory interface by forwarding to
 * provideSectionsActivityStateModel() on a captured ViewModule.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.sections.SectionsActivityStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideSectionsActivityStateModelFactory
    implements Factory<SectionsActivityStateModel> {
  private final ViewModule module;

  public ViewModule_ProvideSectionsActivityStateModelFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public SectionsActivityStateModel get() {
    // Called fresh each time, with no memoisation here. A null from the module becomes a
    // NullPointerException with the message below, so any value returned is a model.
    return Preconditions.checkNotNull(
        module.provideSectionsActivityStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideSectionsActivityStateModelFactory create(ViewModule module) {
    return new ViewModule_ProvideSectionsActivityStateModelFactory(module);
  }

  public static SectionsActivityStateModel proxyProvideSectionsActivityStateModel(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSectionsActivityStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
