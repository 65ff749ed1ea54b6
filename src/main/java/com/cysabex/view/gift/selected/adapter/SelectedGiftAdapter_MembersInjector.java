/*
 * Fills the image loader and image URL helper fields of a SelectedGiftAdapter once it exists,
 * following the same pattern as the gifts adapter's injector. Its two stored providers are each
 * asked for a value right away in injectMembers, and the results are written by the static
 * setters.
 */
package com.cysabex.view.gift.selected.adapter;

import com.cysabex.view.utils.ImageLoader;
import com.cysabex.view.utils.ImagesUrlsUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectedGiftAdapter_MembersInjector implements MembersInjector<SelectedGiftAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ImagesUrlsUtils> imagesUrlsUtilsProvider;

  public SelectedGiftAdapter_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<ImagesUrlsUtils> imagesUrlsUtilsProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.imagesUrlsUtilsProvider = imagesUrlsUtilsProvider;
  }

  public static MembersInjector<SelectedGiftAdapter> create(
      Provider<ImageLoader> imageLoaderProvider, Provider<ImagesUrlsUtils> imagesUrlsUtilsProvider) {
    return new SelectedGiftAdapter_MembersInjector(imageLoaderProvider, imagesUrlsUtilsProvider);
  }

  @Override
  public void injectMembers(SelectedGiftAdapter instance) {
    // The ImageLoader is fetched and assigned before the ImagesUrlsUtils provider is asked, so a
    // failure in the second leaves the first field already set.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectImagesUrlsUtils(instance, imagesUrlsUtilsProvider.get());
  }

  public static void injectImageLoader(SelectedGiftAdapter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectImagesUrlsUtils(SelectedGiftAdapter instance,
      ImagesUrlsUtils imagesUrlsUtils) {
    instance.imagesUrlsUtils = imagesUrlsUtils;
  }
}
