/*
 * Supplies view-layer helpers as singletons, each constructed with no arguments, so every screen
 * that injects one shares the same instance and whatever state it keeps.
 */
package com.cysabex.view.dagger.module

import com.cysabex.view.dialog.DialogFactory
import com.cysabex.view.utils.ConverterUtils
import com.cysabex.view.utils.ImageLoader
import com.cysabex.view.utils.ImagesUrlsUtils
import com.cysabex.view.utils.NotificationViewDelegate
import com.cysabex.view.utils.StringFormatter
import com.cysabex.view.utils.ViewUtils

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class UiModule {

    @Provides
    @Singleton
    fun provideDialogFactory() = DialogFactory()

    @Provides
    @Singleton
    fun provideStringFormatter() = StringFormatter()

    @Provides
    @Singleton
    fun provideViewUtils() = ViewUtils()

    @Provides
    @Singleton
    fun provideImageLoader() = ImageLoader()

    @Provides
    @Singleton
    fun provideNotificationViewDelegate() = NotificationViewDelegate()

    @Provides
    @Singleton
    fun provideConverterUtils() = ConverterUtils()

    /**
     * The method name says links, but Dagger binds by the inferred return type, so consumers
     * request ImagesUrlsUtils.
     */
    @Provides
    @Singleton
    fun provideImageLinksUtils() = ImagesUrlsUtils()
    
}
