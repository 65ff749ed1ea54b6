package com.cysabex.data.repository

import io.reactivex.functions.Action

/**
 * Deletes the oldest messages of the chat that exceed the limit
 */
class SaveMessageDeleteAction(private val f: SaveMessageFunction,
                              private val difference: Int) : Action {

    @Override
    @Throws(Exception::class)
    override fun run() {
        // abs turns the negative difference into a delete count; a null userId or chatId throws.
        f.repository.deleteOldMessagesForChat(f.message.userId!!,
                f.message.chatId!!, Math.abs(difference))
    }
}
