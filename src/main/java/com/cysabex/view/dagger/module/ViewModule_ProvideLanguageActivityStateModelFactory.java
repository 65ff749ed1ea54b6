/*
 * Returns LanguageActivityStateModel values from ViewModule.provideLanguageActivityStateModel,
 * guarding against null results.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.language.LanguageActivityStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideLanguageActivityStateModelFactory
    implements Factory<LanguageActivityStateModel> {
  private final ViewModule module;

  public ViewModule_ProvideLanguageActivityStateModelFactory(ViewModule module) {
    this.module = module;
  }

  /**
   * If the module yields null, checkNotNull throws a NullPointerException carrying the message
   * below.
   */
  @Override
  public LanguageActivityStateModel get() {
    return Preconditions.checkNotNull(
        module.provideLanguageActivityStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a factory for the given module; a null module is not rejected here.
   */
  public static ViewModule_ProvideLanguageActivityStateModelFactory create(ViewModule module) {
    return new ViewModule_ProvideLanguageActivityStateModelFactory(module);
  }

  /**
   * For callers with a ViewModule but no factory; same call and check as get.
   */
  public static LanguageActivityStateModel proxyProvideLanguageActivityStateModel(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLanguageActivityStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
