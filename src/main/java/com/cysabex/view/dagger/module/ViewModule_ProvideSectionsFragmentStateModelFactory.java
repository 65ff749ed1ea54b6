/*
 * Wraps provideSectionsFragmentStateModel() from ViewModule as a Factory, so
 * SectionsFragmentStateModel can be requested through get() and never comes back as null.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.sections.SectionsFragmentStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideSectionsFragmentStateModelFactory
    implements Factory<SectionsFragmentStateModel> {
  private final ViewModule module;

  public ViewModule_ProvideSectionsFragmentStateModelFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public SectionsFragmentStateModel get() {
    return Preconditions.checkNotNull(
        module.provideSectionsFragmentStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideSectionsFragmentStateModelFactory create(ViewModule module) {
    return new ViewModule_ProvideSectionsFragmentStateModelFactory(module);
  }

  /**
   * Static route for callers with their own ViewModule. It uses the same delegation and null
   * check, without touching any factory's field.
   */
  public static SectionsFragmentStateModel proxyProvideSectionsFragmentStateModel(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSectionsFragmentStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
