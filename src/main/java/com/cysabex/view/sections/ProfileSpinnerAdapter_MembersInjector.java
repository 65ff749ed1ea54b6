/*
 * Fills the image loader and image-URL helper fields of a ProfileSpinnerAdapter from two
 * providers. The constructor or create keeps the providers. Each injectMembers call then asks both
 * of them for a value, in field order, and passes the results to the static setters. The adapter
 * therefore holds concrete objects, not deferred handles.
 */
package com.cysabex.view.sections;

import com.cysabex.view.utils.ImageLoader;
import com.cysabex.view.utils.ImagesUrlsUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileSpinnerAdapter_MembersInjector implements MembersInjector<ProfileSpinnerAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ImagesUrlsUtils> imagesUrlsUtilsProvider;

  public ProfileSpinnerAdapter_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<ImagesUrlsUtils> imagesUrlsUtilsProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.imagesUrlsUtilsProvider = imagesUrlsUtilsProvider;
  }

  public static MembersInjector<ProfileSpinnerAdapter> create(
      Provider<ImageLoader> imageLoaderProvider, Provider<ImagesUrlsUtils> imagesUrlsUtilsProvider) {
    return new ProfileSpinnerAdapter_MembersInjector(imageLoaderProvider, imagesUrlsUtilsProvider);
  }

  @Override
  public void injectMembers(ProfileSpinnerAdapter instance) {
    // Both get() calls run during injection. If either provider fails to build its object, the
    // exception is thrown here, before the adapter ever uses the field.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectImagesUrlsUtils(instance, imagesUrlsUtilsProvider.get());
  }

  /**
   * The setter assigns the field directly, so imageLoader must not be private and must be visible
   * from this package. A null argument is stored unchanged.
   */
  public static void injectImageLoader(ProfileSpinnerAdapter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectImagesUrlsUtils(ProfileSpinnerAdapter instance,
      ImagesUrlsUtils imagesUrlsUtils) {
    instance.imagesUrlsUtils = imagesUrlsUtils;
  }
}
