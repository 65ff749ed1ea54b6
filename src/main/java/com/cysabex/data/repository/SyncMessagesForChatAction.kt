package com.cysabex.data.repository

import io.reactivex.functions.Action

/**
 * Applies the deleted, changed and added messages of a chat to the local database
 */
class SyncMessagesForChatAction(private val f: SyncMessagesForChatErrorFunction) : Action {

    @Override
    @Throws(Exception::class)
    override fun run() {
        // Argument order is delete, change, add, unlike the constructor's add, delete, change
        // order.
        f.repository.messagesDao.syncMessagesForChat(f.messagesToDelete.map { it.key },
                f.messagesToChange.map { Pair(it.key, it.status) }, f.messagesToAdd)
    }
}
