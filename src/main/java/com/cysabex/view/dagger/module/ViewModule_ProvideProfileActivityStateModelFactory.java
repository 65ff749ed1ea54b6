/*
 * Wraps ViewModule.provideProfileActivityStateModel() as a Factory for ProfileActivityStateModel,
 * guarding against a null return on both get() and the static proxy.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.profile.ProfileActivityStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideProfileActivityStateModelFactory
    implements Factory<ProfileActivityStateModel> {
  private final ViewModule module;

  public ViewModule_ProvideProfileActivityStateModelFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public ProfileActivityStateModel get() {
    // Each call goes back to the module. For example, two get() calls make two calls to
    // provideProfileActivityStateModel(), and whether they yield the same object is up to the
    // module.
    return Preconditions.checkNotNull(
        module.provideProfileActivityStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideProfileActivityStateModelFactory create(ViewModule module) {
    return new ViewModule_ProvideProfileActivityStateModelFactory(module);
  }

  public static ProfileActivityStateModel proxyProvideProfileActivityStateModel(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideProfileActivityStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
