/*
 * Hands out StringFormatter by calling UiModule.provideStringFormatter on each get(). No providers
 * are needed because the module method takes no arguments.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.utils.StringFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UiModule_ProvideStringFormatterFactory implements Factory<StringFormatter> {
  private final UiModule module;

  public UiModule_ProvideStringFormatterFactory(UiModule module) {
    this.module = module;
  }

  @Override
  public StringFormatter get() {
    // A null from the module is turned into a NullPointerException here, so consumers never
    // receive a null StringFormatter from this factory.
    return Preconditions.checkNotNull(
        module.provideStringFormatter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UiModule_ProvideStringFormatterFactory create(UiModule module) {
    return new UiModule_ProvideStringFormatterFactory(module);
  }

  public static StringFormatter proxyProvideStringFormatter(UiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideStringFormatter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
