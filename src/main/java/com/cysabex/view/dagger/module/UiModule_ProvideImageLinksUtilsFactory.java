/*
 * Delivers ImagesUrlsUtils to injection sites by calling UiModule.provideImageLinksUtils on every
 * get(), with no arguments and no caching.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.utils.ImagesUrlsUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UiModule_ProvideImageLinksUtilsFactory implements Factory<ImagesUrlsUtils> {
  private final UiModule module;

  public UiModule_ProvideImageLinksUtilsFactory(UiModule module) {
    this.module = module;
  }

  @Override
  public ImagesUrlsUtils get() {
    // The module method is named for image links but returns ImagesUrlsUtils. A null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideImageLinksUtils(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UiModule_ProvideImageLinksUtilsFactory create(UiModule module) {
    return new UiModule_ProvideImageLinksUtilsFactory(module);
  }

  public static ImagesUrlsUtils proxyProvideImageLinksUtils(UiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideImageLinksUtils(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
