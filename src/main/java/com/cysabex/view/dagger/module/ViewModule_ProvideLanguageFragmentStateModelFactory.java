/*
 * Provides LanguageFragmentStateModel values by delegating to
 * ViewModule.provideLanguageFragmentStateModel and rejecting null.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.language.LanguageFragmentStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideLanguageFragmentStateModelFactory
    implements Factory<LanguageFragmentStateModel> {
  private final ViewModule module;

  public ViewModule_ProvideLanguageFragmentStateModelFactory(ViewModule module) {
    this.module = module;
  }

  /**
   * Uses the stored module on every call; no result is kept between calls.
   */
  @Override
  public LanguageFragmentStateModel get() {
    return Preconditions.checkNotNull(
        module.provideLanguageFragmentStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alias for the constructor, binding the factory to this module.
   */
  public static ViewModule_ProvideLanguageFragmentStateModelFactory create(ViewModule module) {
    return new ViewModule_ProvideLanguageFragmentStateModelFactory(module);
  }

  /**
   * Same delegation and null check as get, on the passed module.
   */
  public static LanguageFragmentStateModel proxyProvideLanguageFragmentStateModel(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLanguageFragmentStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
