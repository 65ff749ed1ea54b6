/*
 * Fills the two image-related fields of a GiftsAdapter after it has been constructed. The
 * providers passed to the constructor or to create are kept, and each injectMembers call pulls one
 * ImageLoader and one ImagesUrlsUtils from them right away and assigns them through the static
 * setters.
 */
package com.cysabex.view.gift.gifts.adapter;

import com.cysabex.view.utils.ImageLoader;
import com.cysabex.view.utils.ImagesUrlsUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftsAdapter_MembersInjector implements MembersInjector<GiftsAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ImagesUrlsUtils> imagesUrlsUtilsProvider;

  public GiftsAdapter_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<ImagesUrlsUtils> imagesUrlsUtilsProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.imagesUrlsUtilsProvider = imagesUrlsUtilsProvider;
  }

  public static MembersInjector<GiftsAdapter> create(
      Provider<ImageLoader> imageLoaderProvider, Provider<ImagesUrlsUtils> imagesUrlsUtilsProvider) {
    return new GiftsAdapter_MembersInjector(imageLoaderProvider, imagesUrlsUtilsProvider);
  }

  @Override
  public void injectMembers(GiftsAdapter instance) {
    // Both values are fetched eagerly, image loader first; if a provider's get throws, the
    // exception leaves injectMembers and any field already assigned stays set.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectImagesUrlsUtils(instance, imagesUrlsUtilsProvider.get());
  }

  public static void injectImageLoader(GiftsAdapter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectImagesUrlsUtils(GiftsAdapter instance, ImagesUrlsUtils imagesUrlsUtils) {
    instance.imagesUrlsUtils = imagesUrlsUtils;
  }
}
