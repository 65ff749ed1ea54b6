/*
 * Pairs an account ID with a chat ID; as a plain class, it compares by identity, not by value.
 */
package com.cysabex.data.network.socket.message

class TypingMessage
@JvmOverloads constructor(
        val accountId: String,
        val chatId: String
)
