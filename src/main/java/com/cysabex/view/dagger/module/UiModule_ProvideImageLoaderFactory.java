/*
 * Provides ImageLoader by passing each get() to UiModule.provideImageLoader and running the result
 * through a null check that throws NullPointerException.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.utils.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UiModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final UiModule module;

  public UiModule_ProvideImageLoaderFactory(UiModule module) {
    this.module = module;
  }

  @Override
  public ImageLoader get() {
    return Preconditions.checkNotNull(
        module.provideImageLoader(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UiModule_ProvideImageLoaderFactory create(UiModule module) {
    return new UiModule_ProvideImageLoaderFactory(module);
  }

  /**
   * Static variant for callers that hold a UiModule directly: it skips the factory instance but
   * keeps the same null rule.
   */
  public static ImageLoader proxyProvideImageLoader(UiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideImageLoader(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
