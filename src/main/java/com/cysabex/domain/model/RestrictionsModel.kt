/*
 * One mutable restriction flag; sendMessage defaults to false when it is omitted.
 */
package com.cysabex.domain.model

import java.io.Serializable

data class RestrictionsModel(
        var sendMessage: Boolean = false
): Serializable
