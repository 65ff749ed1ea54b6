/*
 * Payload naming the deleted account by its id alone.
 */
package com.cysabex.data.network.socket.message

data class AccountDeletedMessage(
    val accountId: String
)
