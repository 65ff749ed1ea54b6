/*
 * Provides ViewUtils by calling UiModule.provideViewUtils for each get() and checking that the
 * result is non-null, throwing NullPointerException otherwise.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.utils.ViewUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UiModule_ProvideViewUtilsFactory implements Factory<ViewUtils> {
  private final UiModule module;

  public UiModule_ProvideViewUtilsFactory(UiModule module) {
    this.module = module;
  }

  @Override
  public ViewUtils get() {
    return Preconditions.checkNotNull(
        module.provideViewUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor: the module is stored unchecked, so a null module fails only when
   * get() runs.
   */
  public static UiModule_ProvideViewUtilsFactory create(UiModule module) {
    return new UiModule_ProvideViewUtilsFactory(module);
  }

  public static ViewUtils proxyProvideViewUtils(UiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideViewUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
