/*
 * Checks that ApiConstants builds its Basic credential and its URLs by appending paths to the base
 * URL it is given.
 */
package com.cysabex.data.network

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A plain Application replaces the app's own, so the app's startup code does not run for this
 * test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiConstantsTest {
    private val constants = ApiConstants("https://chat-api.example/api/v1/")

    @Test
    fun buildsBasicCredentialAndUrls() {
        assertEquals("Basic Q0xJRU5UX0lEOkNMSUVOVF9TRUNSRVQ=", constants.baseAuth)
        assertEquals("https://chat-api.example/api/v1/account/settings", constants.settingsRequestUrl)
        // Arguments are put into the path in order: chat id here, then region and SKU for the
        // purchase link.
        assertEquals("https://chat-api.example/api/v1/chats/7/messages", constants.getMessagesRequestUrl("7"))
        assertEquals("https://chat-api.example/api/v1/purchase/gps/de/products/sku1", constants.getConfirmPurchaseLink("de", "sku1"))
        assertEquals("https://chat-api.example/api/v1/auth/login/tfa/code", constants.tfaCodeUrl)
    }
}
