/*
 * Holds lazily injected view helpers for notification service code, such as image loading,
 * conversion and notification view building, and hands each one out through a resolve method. The
 * fields are filled by Dagger field injection and must be injected before any resolve call; each
 * Lazy creates its helper on first get and reuses it after that.
 */
package com.cysabex.view.service.notification

import com.cysabex.view.utils.ConverterUtils
import com.cysabex.view.utils.ImageLoader
import com.cysabex.view.utils.ImagesUrlsUtils
import com.cysabex.view.utils.NotificationViewDelegate
import com.cysabex.view.utils.ViewUtils

import dagger.Lazy

import javax.inject.Inject

class NotificationServiceViewWrapper {

    @Inject
    lateinit var notificationViewDelegate: Lazy<NotificationViewDelegate>

    @Inject
    lateinit var imageLoader: Lazy<ImageLoader>

    @Inject
    lateinit var viewUtils: Lazy<ViewUtils>

    @Inject
    lateinit var converterUtils: Lazy<ConverterUtils>

    @Inject
    lateinit var imagesUrlsUtils: Lazy<ImagesUrlsUtils>

    /**
     * Throws UninitializedPropertyAccessException if this wrapper was never injected.
     */
    fun resolveNotificationViewDelegate(): NotificationViewDelegate {

        return notificationViewDelegate.get()
    }

    fun resolveImageLoader(): ImageLoader {

        return imageLoader.get()
    }

    fun resolveViewUtils(): ViewUtils {

        return viewUtils.get()
    }

    fun resolveConverterUtils(): ConverterUtils {

        return converterUtils.get()
    }

    fun resolveImagesUrlsUtils(): ImagesUrlsUtils {

        return imagesUrlsUtils.get()
    }
}
