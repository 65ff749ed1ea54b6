/*
 * Fills the view-helper fields of a NotificationServiceViewWrapper: the notification view
 * delegate, image loader, view utils, converter utils and image URL utils. injectMembers turns
 * each stored provider into a DoubleCheck Lazy, so every helper is created on first get() and then
 * reused for that field. The five static inject methods each set one field from a Lazy supplied by
 * the caller, skipping the stored providers.
 */
package com.cysabex.view.service.notification;

import com.cysabex.view.utils.ConverterUtils;
import com.cysabex.view.utils.ImageLoader;
import com.cysabex.view.utils.ImagesUrlsUtils;
import com.cysabex.view.utils.NotificationViewDelegate;
import com.cysabex.view.utils.ViewUtils;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class NotificationServiceViewWrapper_MembersInjector implements MembersInjector<NotificationServiceViewWrapper>
{
  /**
   * Held only until injectMembers wraps it; asking this injector for nothing else means the
   * delegate is never created here.
   */
  private final Provider<NotificationViewDelegate> notificationViewDelegateProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ViewUtils> viewUtilsProvider;

  private final Provider<ConverterUtils> converterUtilsProvider;

  private final Provider<ImagesUrlsUtils> imagesUrlsUtilsProvider;

  public NotificationServiceViewWrapper_MembersInjector(Provider<NotificationViewDelegate> notificationViewDelegateProvider, Provider<ImageLoader> imageLoaderProvider, Provider<ViewUtils> viewUtilsProvider, Provider<ConverterUtils> converterUtilsProvider, Provider<ImagesUrlsUtils> imagesUrlsUtilsProvider)
  {
    this.notificationViewDelegateProvider = notificationViewDelegateProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.viewUtilsProvider = viewUtilsProvider;
    this.converterUtilsProvider = converterUtilsProvider;
    this.imagesUrlsUtilsProvider = imagesUrlsUtilsProvider;
  }

  /**
   * Static factory that simply calls the constructor with the same five providers in the same
   * order.
   */
  public static MembersInjector<NotificationServiceViewWrapper> create(Provider<NotificationViewDelegate> notificationViewDelegateProvider, Provider<ImageLoader> imageLoaderProvider, Provider<ViewUtils> viewUtilsProvider, Provider<ConverterUtils> converterUtilsProvider, Provider<ImagesUrlsUtils> imagesUrlsUtilsProvider)
  {
    return new NotificationServiceViewWrapper_MembersInjector(notificationViewDelegateProvider, imageLoaderProvider, viewUtilsProvider, converterUtilsProvider, imagesUrlsUtilsProvider);
  }

  @Override
  public void injectMembers(NotificationServiceViewWrapper instance)
  {
    // A fresh DoubleCheck per call means re-injecting the same instance replaces its Lazy handles.
    // Any helper already fetched through an old handle is then fetched again from the provider on
    // the next get().
    instance.notificationViewDelegate = DoubleCheck.lazy(notificationViewDelegateProvider);
    instance.imageLoader = DoubleCheck.lazy(imageLoaderProvider);
    instance.viewUtils = DoubleCheck.lazy(viewUtilsProvider);
    instance.converterUtils = DoubleCheck.lazy(converterUtilsProvider);
    instance.imagesUrlsUtils = DoubleCheck.lazy(imagesUrlsUtilsProvider);
  }

  /**
   * Assigns the caller's Lazy directly, with no wrapping, so whether it caches is up to that Lazy.
   */
  public static void injectNotificationViewDelegate(NotificationServiceViewWrapper instance, Lazy<NotificationViewDelegate> notificationViewDelegate)
  {
    instance.notificationViewDelegate = notificationViewDelegate;
  }

  public static void injectImageLoader(NotificationServiceViewWrapper instance, Lazy<ImageLoader> imageLoader)
  {
    instance.imageLoader = imageLoader;
  }

  public static void injectViewUtils(NotificationServiceViewWrapper instance, Lazy<ViewUtils> viewUtils)
  {
    instance.viewUtils = viewUtils;
  }

  public static void injectConverterUtils(NotificationServiceViewWrapper instance, Lazy<ConverterUtils> converterUtils)
  {
    instance.converterUtils = converterUtils;
  }

  /**
   * Last of the per-field setters; like the others it writes the field with no check on the
   * argument.
   */
  public static void injectImagesUrlsUtils(NotificationServiceViewWrapper instance, Lazy<ImagesUrlsUtils> imagesUrlsUtils)
  {
    instance.imagesUrlsUtils = imagesUrlsUtils;
  }
}
