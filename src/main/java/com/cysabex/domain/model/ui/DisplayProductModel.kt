/*
 * Describes a token product for display, with the price held as a String rather than a number.
 */
package com.cysabex.domain.model.ui

import java.io.Serializable

data class DisplayProductModel(
    val id: String,
    val tokens: Int,
    val price: String
) : Serializable
