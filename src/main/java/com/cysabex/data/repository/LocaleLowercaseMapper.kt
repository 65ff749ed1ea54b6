/*
 * Lowercases a language code string using the JVM default locale's rules.
 */
package com.cysabex.data.repository

import io.reactivex.functions.Function

object LocaleLowercaseMapper : Function<String, String> {

    override fun apply(lang: String): String {
        return lang.toLowerCase()
    }

}
