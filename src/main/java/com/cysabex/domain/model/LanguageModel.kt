/*
 * Names a language by id and display name, with an integer imageRes.
 */
package com.cysabex.domain.model

import java.io.Serializable

data class LanguageModel(
    val id: String,
    val name: String,
    val imageRes: Int,
) : Serializable
