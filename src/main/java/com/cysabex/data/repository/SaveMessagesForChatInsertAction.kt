/*
 * When run, inserts the error function's whole message batch through the repository's messagesDao.
 */
package com.cysabex.data.repository

import io.reactivex.functions.Action

class SaveMessagesForChatInsertAction(private val f: SaveMessagesForChatErrorFunction) : Action {
    @Override
    @Throws(Exception::class)
    override fun run() {
        f.repository.messagesDao.insertMessages(f.messages)
    }
}
