/*
 * Fills the dependency fields of a ChatAdapter for Dagger. Four providers are held from
 * construction, and injectMembers pulls one value from each and writes it into the matching field.
 * Each static inject method sets a single field and can also be called on its own, so the fields
 * it assigns must be visible from this package.
 */
package com.cysabex.view.chat.adapter;

import com.cysabex.view.utils.ConverterUtils;
import com.cysabex.view.utils.ImageLoader;
import com.cysabex.view.utils.ImagesUrlsUtils;
import com.cysabex.view.utils.StringFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatAdapter_MembersInjector implements MembersInjector<ChatAdapter> {
  /**
   * Each provider is queried once per injectMembers call. Whether two adapters injected here get
   * the same object depends entirely on what the provider returns.
   */
  private final Provider<StringFormatter> sfProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ConverterUtils> converterUtilsProvider;

  private final Provider<ImagesUrlsUtils> imagesUrlsUtilsProvider;

  public ChatAdapter_MembersInjector(
      Provider<StringFormatter> sfProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ConverterUtils> converterUtilsProvider,
      Provider<ImagesUrlsUtils> imagesUrlsUtilsProvider) {
    this.sfProvider = sfProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.converterUtilsProvider = converterUtilsProvider;
    this.imagesUrlsUtilsProvider = imagesUrlsUtilsProvider;
  }

  public static MembersInjector<ChatAdapter> create(
      Provider<StringFormatter> sfProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ConverterUtils> converterUtilsProvider,
      Provider<ImagesUrlsUtils> imagesUrlsUtilsProvider) {
    return new ChatAdapter_MembersInjector(
        sfProvider, imageLoaderProvider, converterUtilsProvider, imagesUrlsUtilsProvider);
  }

  @Override
  public void injectMembers(ChatAdapter instance) {
    // Fields are set in this order. If one provider's get throws, the fields set before it stay
    // filled and the later ones keep their previous values.
    injectSf(instance, sfProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectConverterUtils(instance, converterUtilsProvider.get());
    injectImagesUrlsUtils(instance, imagesUrlsUtilsProvider.get());
  }

  public static void injectSf(ChatAdapter instance, StringFormatter sf) {
    instance.sf = sf;
  }

  public static void injectImageLoader(ChatAdapter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectConverterUtils(ChatAdapter instance, ConverterUtils converterUtils) {
    instance.converterUtils = converterUtils;
  }

  public static void injectImagesUrlsUtils(ChatAdapter instance, ImagesUrlsUtils imagesUrlsUtils) {
    instance.imagesUrlsUtils = imagesUrlsUtils;
  }
}
