/*
 * When run, deletes abs(difference) old messages of the owning function's user and chat, turning
 * the negative difference into a positive count.
 */
package com.cysabex.data.repository

import io.reactivex.functions.Action

class SaveMessagesForChatDeleteAction(private val f: SaveMessagesForChatFunction,
                                      private val difference: Int) : Action {
    @Override
    @Throws(Exception::class)
    override fun run() {
        f.repository.deleteOldMessagesForChat(f.userId,
                f.chatId, Math.abs(difference))
    }
}
