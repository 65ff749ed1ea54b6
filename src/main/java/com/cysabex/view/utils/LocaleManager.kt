package com.cysabex.view.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleManager {

        /**
         * Returns a new context to use instead of c; c itself keeps its old configuration.
         */
        fun setLocale(c: Context): Context {
            return updateResources(c, getLanguage(c))
        }

        private fun updateResources(context: Context, language: String): Context {
            val locale = Locale(language)
            // This also changes the process-wide default locale used by formatting elsewhere.
            Locale.setDefault(locale)

            val res = context.resources
            val config = Configuration(res.configuration)
            config.setLocale(locale)

            return context.createConfigurationContext(config)
        }

        private fun getLanguage(c: Context): String {
            // Falls back to "EN" when no language has been saved.
            return c.getSharedPreferences("SETTINGS_STORAGE", Context.MODE_PRIVATE).getString(
                "language",
                "EN"
            ) ?: "EN"
        }
}
