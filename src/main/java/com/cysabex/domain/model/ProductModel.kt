/*
 * Pairs a product id with a token count; both fields are immutable.
 */
package com.cysabex.domain.model

import java.io.Serializable

data class ProductModel(
        val id: String,
        val tokens: Int
): Serializable
