package com.cysabex.view.auth

import com.cysabex.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Test
    fun passwordLoginOpensChats() {
        val app = AppDriver().login("anna", "anna-pass")
        assertEquals("SectionsActivity", app.current.javaClass.simpleName)
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Mia", "Looking forward to it!")))
    }
}
