/*
 * Checks that picking a language in Settings recreates the sections screen in that locale on its
 * Settings tab. It also checks that the choice reaches the server and survives a close and
 * relaunch.
 */
package com.cysabex.view.language

import androidx.viewpager.widget.ViewPager
import com.cysabex.AppDriver
import com.cysabex.R
import com.cysabex.view.sections.SectionsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    private val app = AppDriver().login("anna", "anna-pass")

    /**
     * The language of the current activity's first configured locale.
     */
    private fun language() = app.current.resources.configuration.locales[0].language

    /** The chosen language is stored, the server is told (typ 27), Sections reopens on Settings in it; it is kept across a restart. */
    @Test
    fun chosenLanguageReopensSectionsAndIsKept() {
        // Held so the wait below can tell a recreated sections screen from this one by identity.
        val before = app.current
        app.clickText("Settings").clickText("Language").clickText("Deutsch")
        app.until { app.current is SectionsActivity && app.current !== before }
        assertEquals("de", language())
        // Item 2 is the Settings tab.
        assertEquals(2, app.view<ViewPager>(R.id.viewPager).currentItem)
        app.until { app.serverSettings("anna")["ntf"]?.asJsonObject?.get("lang")?.asString == "de" }

        // A restart: the user leaves, the app starts again from the launcher and keeps the language.
        app.close().launch().until { app.current is SectionsActivity }
        assertEquals("de", language())
    }
}
