/*
 * Holds six Dagger-injected Lazy view helpers and hands each one out through a matching accessor,
 * so a helper is only built when it is first asked for. The fields are lateinit and are filled by
 * an injector, so calling an accessor before injection throws instead of returning a helper.
 */
package com.cysabex.view.service.messaging

import com.cysabex.view.utils.ConverterUtils
import com.cysabex.view.utils.ImageLoader
import com.cysabex.view.utils.ImagesUrlsUtils
import com.cysabex.view.utils.NotificationViewDelegate
import com.cysabex.view.utils.StringFormatter
import com.cysabex.view.utils.ViewUtils

import dagger.Lazy

import javax.inject.Inject

class MessagingServiceViewWrapper {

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

    @Inject
    lateinit var stringFormatter: Lazy<StringFormatter>

    /**
     * Lazy.get builds the delegate on its first call and returns that same instance on later
     * calls.
     */
    fun notificationViewDelegateInstance(): NotificationViewDelegate = notificationViewDelegate.get()

    fun imageLoaderInstance(): ImageLoader = imageLoader.get()

    fun viewUtilsInstance(): ViewUtils = viewUtils.get()

    fun converterUtilsInstance(): ConverterUtils = converterUtils.get()

    fun imagesUrlsUtilsInstance(): ImagesUrlsUtils = imagesUrlsUtils.get()

    fun stringFormatterInstance(): StringFormatter = stringFormatter.get()
}
