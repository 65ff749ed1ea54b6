/*
 * Provides a MessagingServiceViewWrapper with lazy handles to six view helpers through Dagger's
 * MembersInjector: a notification delegate, an image loader, view utilities, converters, image URL
 * helpers and a string formatter. The providers are captured once. injectMembers wraps each in
 * DoubleCheck.lazy and assigns it through a static setter. FriendsAdapter's injector fetches
 * several of these same helper types eagerly, whereas this one defers creating each helper until
 * its first get().
 */
package com.cysabex.view.service.messaging;

import com.cysabex.view.utils.ConverterUtils;
import com.cysabex.view.utils.ImageLoader;
import com.cysabex.view.utils.ImagesUrlsUtils;
import com.cysabex.view.utils.NotificationViewDelegate;
import com.cysabex.view.utils.StringFormatter;
import com.cysabex.view.utils.ViewUtils;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class MessagingServiceViewWrapper_MembersInjector implements MembersInjector<MessagingServiceViewWrapper> {
  /**
   * The first of six providers. The field order here matches the order in the constructor, create
   * and injectMembers.
   */
  private final Provider<NotificationViewDelegate> notificationViewDelegateProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ViewUtils> viewUtilsProvider;

  private final Provider<ConverterUtils> converterUtilsProvider;

  private final Provider<ImagesUrlsUtils> imagesUrlsUtilsProvider;

  private final Provider<StringFormatter> stringFormatterProvider;

  /**
   * Each argument has its own Provider type, so a misordered call fails to compile instead of
   * wiring the wrong helper.
   */
  public MessagingServiceViewWrapper_MembersInjector(
      Provider<NotificationViewDelegate> notificationViewDelegateProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<ViewUtils> viewUtilsProvider,
      Provider<ConverterUtils> converterUtilsProvider,
      Provider<ImagesUrlsUtils> imagesUrlsUtilsProvider,
      Provider<StringFormatter> stringFormatterProvider) {
    this.notificationViewDelegateProvider = notificationViewDelegateProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.viewUtilsProvider = viewUtilsProvider;
    this.converterUtilsProvider = converterUtilsProvider;
    this.imagesUrlsUtilsProvider = imagesUrlsUtilsProvider;
    this.stringFormatterProvider = stringFormatterProvider;
  }

  /**
   * Takes the same parameters in the same order, calls the constructor and returns the result
   * typed as MembersInjector.
   */
  public static MembersInjector<MessagingServiceViewWrapper> create(
      Provider<NotificationViewDelegate> notificationViewDelegateProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<ViewUtils> viewUtilsProvider,
      Provider<ConverterUtils> converterUtilsProvider,
      Provider<ImagesUrlsUtils> imagesUrlsUtilsProvider,
      Provider<StringFormatter> stringFormatterProvider) {
    return new MessagingServiceViewWrapper_MembersInjector(notificationViewDelegateProvider, imageLoaderProvider, viewUtilsProvider, converterUtilsProvider, imagesUrlsUtilsProvider, stringFormatterProvider);
  }

  @Override
  public void injectMembers(MessagingServiceViewWrapper instance) {
    // No provider is called here. A helper is built the first time its handle's get() runs, and
    // that object is returned on every later get() of the same handle.
    injectNotificationViewDelegate(instance, DoubleCheck.lazy(notificationViewDelegateProvider));
    injectImageLoader(instance, DoubleCheck.lazy(imageLoaderProvider));
    injectViewUtils(instance, DoubleCheck.lazy(viewUtilsProvider));
    injectConverterUtils(instance, DoubleCheck.lazy(converterUtilsProvider));
    injectImagesUrlsUtils(instance, DoubleCheck.lazy(imagesUrlsUtilsProvider));
    injectStringFormatter(instance, DoubleCheck.lazy(stringFormatterProvider));
  }

  /**
   * Writes the notification delegate handle straight into the field. A null instance throws
   * NullPointerException, and a null handle is stored as given.
   */
  public static void injectNotificationViewDelegate(MessagingServiceViewWrapper instance,
      Lazy<NotificationViewDelegate> notificationViewDelegate) {
    instance.notificationViewDelegate = notificationViewDelegate;
  }

  public static void injectImageLoader(MessagingServiceViewWrapper instance,
      Lazy<ImageLoader> imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectViewUtils(MessagingServiceViewWrapper instance,
      Lazy<ViewUtils> viewUtils) {
    instance.viewUtils = viewUtils;
  }

  public static void injectConverterUtils(MessagingServiceViewWrapper instance,
      Lazy<ConverterUtils> converterUtils) {
    instance.converterUtils = converterUtils;
  }

  public static void injectImagesUrlsUtils(MessagingServiceViewWrapper instance,
      Lazy<ImagesUrlsUtils> imagesUrlsUtils) {
    instance.imagesUrlsUtils = imagesUrlsUtils;
  }

  /**
   * The last setter. It leaves the other five handles untouched, so it can replace the formatter
   * alone.
   */
  public static void injectStringFormatter(MessagingServiceViewWrapper instance,
      Lazy<StringFormatter> stringFormatter) {
    instance.stringFormatter = stringFormatter;
  }
}
