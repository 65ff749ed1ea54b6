/*
 * Delivers AddProfileActivityStateModel by passing get() to
 * ViewModule.provideAddProfileActivityStateModel. That method takes no arguments, so the module
 * reference is the factory's only state.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.add.AddProfileActivityStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideAddProfileActivityStateModelFactory
    implements Factory<AddProfileActivityStateModel> {
  private final ViewModule module;

  public ViewModule_ProvideAddProfileActivityStateModelFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public AddProfileActivityStateModel get() {
    // Each get() calls the module again, and a null return is rejected with NullPointerException
    // rather than injected.
    return Preconditions.checkNotNull(
        module.provideAddProfileActivityStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideAddProfileActivityStateModelFactory create(ViewModule module) {
    return new ViewModule_ProvideAddProfileActivityStateModelFactory(module);
  }

  /**
   * Same call and check, without needing a factory instance.
   */
  public static AddProfileActivityStateModel proxyProvideAddProfileActivityStateModel(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAddProfileActivityStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
