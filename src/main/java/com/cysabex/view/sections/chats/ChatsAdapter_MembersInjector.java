/*
 * Fills five ChatsAdapter fields: string formatter, image loader, converter utilities, image-URL
 * helper and view utilities. Unlike the wrapper injectors, injectMembers calls get() on every
 * provider straight away. The adapter therefore receives concrete objects rather than Lazy
 * handles. The values are created and assigned in the order listed, and a failure in any provider
 * stops the remaining fields from being set.
 */
package com.cysabex.view.sections.chats;

import com.cysabex.view.utils.ConverterUtils;
import com.cysabex.view.utils.ImageLoader;
import com.cysabex.view.utils.ImagesUrlsUtils;
import com.cysabex.view.utils.StringFormatter;
import com.cysabex.view.utils.ViewUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatsAdapter_MembersInjector implements MembersInjector<ChatsAdapter> {
  /**
   * Supplies the field named sf, which holds a StringFormatter.
   */
  private final Provider<StringFormatter> sfProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ConverterUtils> converterUtilsProvider;

  private final Provider<ImagesUrlsUtils> imagesUrlsUtilsProvider;

  private final Provider<ViewUtils> viewUtilsProvider;

  /**
   * The five providers are stored in the same order they are later resolved. That order also sets
   * which object is built first when the providers depend on each other.
   */
  public ChatsAdapter_MembersInjector(Provider<StringFormatter> sfProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ConverterUtils> converterUtilsProvider,
      Provider<ImagesUrlsUtils> imagesUrlsUtilsProvider, Provider<ViewUtils> viewUtilsProvider) {
    this.sfProvider = sfProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.converterUtilsProvider = converterUtilsProvider;
    this.imagesUrlsUtilsProvider = imagesUrlsUtilsProvider;
    this.viewUtilsProvider = viewUtilsProvider;
  }

  public static MembersInjector<ChatsAdapter> create(Provider<StringFormatter> sfProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<ConverterUtils> converterUtilsProvider,
      Provider<ImagesUrlsUtils> imagesUrlsUtilsProvider, Provider<ViewUtils> viewUtilsProvider) {
    return new ChatsAdapter_MembersInjector(sfProvider, imageLoaderProvider, converterUtilsProvider, imagesUrlsUtilsProvider, viewUtilsProvider);
  }

  @Override
  public void injectMembers(ChatsAdapter instance) {
    // The providers are resolved eagerly and in sequence. If the converter utilities provider
    // throws, sf and imageLoader are already set, while imagesUrlsUtils and viewUtils stay unset.
    injectSf(instance, sfProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectConverterUtils(instance, converterUtilsProvider.get());
    injectImagesUrlsUtils(instance, imagesUrlsUtilsProvider.get());
    injectViewUtils(instance, viewUtilsProvider.get());
  }

  /**
   * Writes the field directly, so sf must be reachable from this package. A null argument is
   * stored as is.
   */
  public static void injectSf(ChatsAdapter instance, StringFormatter sf) {
    instance.sf = sf;
  }

  public static void injectImageLoader(ChatsAdapter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectConverterUtils(ChatsAdapter instance, ConverterUtils converterUtils) {
    instance.converterUtils = converterUtils;
  }

  public static void injectImagesUrlsUtils(ChatsAdapter instance, ImagesUrlsUtils imagesUrlsUtils) {
    instance.imagesUrlsUtils = imagesUrlsUtils;
  }

  /**
   * The view utilities object is assigned as given, without wrapping or copying.
   */
  public static void injectViewUtils(ChatsAdapter instance, ViewUtils viewUtils) {
    instance.viewUtils = viewUtils;
  }
}
