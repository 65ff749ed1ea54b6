/*
 * Holds a user's access and refresh tokens; only userId is immutable.
 */
package com.cysabex.domain.model

import java.io.Serializable

data class TokensModel(
        val userId: String,
        var accessToken: String,
        var refreshToken: String
): Serializable
