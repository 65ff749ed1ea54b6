/*
 * Keeps the fixed table of languages the app offers and maps the device's locale preferences onto
 * it. getAvailableLanguages exposes the table as LanguageModel entries. getLanguageId walks the
 * device locales in order, matches each by ISO code against the table, and accepts it only if its
 * id is also in the list passed in.
 */
package com.cysabex.data.service

import android.content.res.Resources
import androidx.core.os.LocaleListCompat
import com.cysabex.R
import com.cysabex.domain.model.LanguageModel

class LanguageService {

    /**
     * One offered language: its stored id (the code SettingsService picks the icon by), the ISO
     * 639 code a device locale carries, and its name in that language.
     */
    private class Language(val id: String, val isoCode: String, val name: String, val imageRes: Int)

    /**
     * The ids are not the ISO codes (CZ against cs, SE against sv), so locales are matched by
     * isoCode and only the id leaves this class.
     */
    private val languages = listOf(
        Language(DEFAULT_LANGUAGE_ID, "en", "English", R.drawable.ic_language),
        Language("CZ", "cs", "Čeština", R.drawable.ic_language_czech),
        Language("DE", "de", "Deutsch", R.drawable.ic_language_german),
        Language("ES", "es", "Español", R.drawable.ic_language_spain),
        Language("FR", "fr", "Français", R.drawable.ic_language_french),
        Language("IT", "it", "Italiano", R.drawable.ic_language_italian),
        Language("NL", "nl", "Nederlands", R.drawable.ic_language_holland),
        Language("PL", "pl", "Polski", R.drawable.ic_language_poland),
        Language("RU", "ru", "Русский", R.drawable.ic_language_russia),
        Language("SE", "sv", "Svenska", R.drawable.ic_language_swedish)
    )

    /**
     * Names are shown in their own language, so the list reads the same in every UI language;
     * the icons are resources of this app.
     */
    fun getAvailableLanguages(resources: Resources): List<LanguageModel> =
        languages.map { LanguageModel(it.id, it.name, it.imageRes) }

    /**
     * The first device locale, in preference order, whose language is one of languages; English
     * when none is.
     */
    fun getLanguageId(languages: List<LanguageModel>, locales: LocaleListCompat): String {
        // Example: locales pt-BR then de-DE; pt has no row and is skipped, de matches DE, which is
        // returned if the passed list holds DE.
        for (index in 0 until locales.size()) {
            val isoCode = locales.get(index)?.language ?: continue
            val language = this.languages.firstOrNull { it.isoCode == isoCode } ?: continue
            if (languages.any { it.id == language.id }) return language.id
        }
        return DEFAULT_LANGUAGE_ID
    }

    companion object {
        private const val DEFAULT_LANGUAGE_ID = "EN"
    }
}
