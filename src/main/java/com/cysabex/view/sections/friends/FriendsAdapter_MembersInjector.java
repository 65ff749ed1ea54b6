/*
 * Fills the four helper fields of a FriendsAdapter through Dagger's MembersInjector contract. The
 * constructor or create stores one Provider per helper. injectMembers then calls each provider's
 * get() at once and passes the result to a matching static setter, which writes a non-private
 * field of the adapter. Nothing is wrapped in Lazy, so every helper is fetched at injection time,
 * not on first use.
 */
package com.cysabex.view.sections.friends;

import com.cysabex.view.utils.ConverterUtils;
import com.cysabex.view.utils.ImageLoader;
import com.cysabex.view.utils.ImagesUrlsUtils;
import com.cysabex.view.utils.StringFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendsAdapter_MembersInjector implements MembersInjector<FriendsAdapter> {
  /**
   * No instance is kept here, and each injectMembers call asks the provider again. Whether two
   * adapters share one StringFormatter depends on how the provider is bound.
   */
  private final Provider<StringFormatter> sfProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ConverterUtils> converterUtilsProvider;

  private final Provider<ImagesUrlsUtils> imagesUrlsUtilsProvider;

  public FriendsAdapter_MembersInjector(Provider<StringFormatter> sfProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<ConverterUtils> converterUtilsProvider,
      Provider<ImagesUrlsUtils> imagesUrlsUtilsProvider) {
    this.sfProvider = sfProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.converterUtilsProvider = converterUtilsProvider;
    this.imagesUrlsUtilsProvider = imagesUrlsUtilsProvider;
  }

  public static MembersInjector<FriendsAdapter> create(Provider<StringFormatter> sfProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<ConverterUtils> converterUtilsProvider,
      Provider<ImagesUrlsUtils> imagesUrlsUtilsProvider) {
    return new FriendsAdapter_MembersInjector(sfProvider, imageLoaderProvider, converterUtilsProvider, imagesUrlsUtilsProvider);
  }

  @Override
  public void injectMembers(FriendsAdapter instance) {
    // Providers are queried in this fixed order. If one get() throws, the fields set before it
    // keep their new values and the later fields are not assigned.
    injectSf(instance, sfProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectConverterUtils(instance, converterUtilsProvider.get());
    injectImagesUrlsUtils(instance, imagesUrlsUtilsProvider.get());
  }

  /**
   * The setter is static, so a caller can set this one field on its own. A null instance throws
   * NullPointerException, and a null sf is stored as given.
   */
  public static void injectSf(FriendsAdapter instance, StringFormatter sf) {
    instance.sf = sf;
  }

  public static void injectImageLoader(FriendsAdapter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectConverterUtils(FriendsAdapter instance, ConverterUtils converterUtils) {
    instance.converterUtils = converterUtils;
  }

  public static void injectImagesUrlsUtils(FriendsAdapter instance,
      ImagesUrlsUtils imagesUrlsUtils) {
    instance.imagesUrlsUtils = imagesUrlsUtils;
  }
}
