/*
 * Supplies ConverterUtils by calling UiModule.provideConverterUtils, which takes no arguments, so
 * the factory holds only the module. get() and the static proxy both turn a null result into a
 * NullPointerException.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.utils.ConverterUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UiModule_ProvideConverterUtilsFactory implements Factory<ConverterUtils> {
  private final UiModule module;

  public UiModule_ProvideConverterUtilsFactory(UiModule module) {
    this.module = module;
  }

  @Override
  public ConverterUtils get() {
    // No caching here: every get() runs the module method again.
    return Preconditions.checkNotNull(
        module.provideConverterUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UiModule_ProvideConverterUtilsFactory create(UiModule module) {
    return new UiModule_ProvideConverterUtilsFactory(module);
  }

  public static ConverterUtils proxyProvideConverterUtils(UiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideConverterUtils(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
