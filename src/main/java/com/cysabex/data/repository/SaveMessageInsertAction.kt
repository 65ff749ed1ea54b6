package com.cysabex.data.repository

import io.reactivex.functions.Action

/**
 * Inserts the message into the local database
 */
class SaveMessageInsertAction(private val f: SaveMessageErrorFunction) : Action {

    @Override
    @Throws(Exception::class)
    override fun run() {
        // Inserts the message directly into messagesDao after the save chain has errored.
        f.repository.messagesDao.insertMessage(f.message)
    }
}
