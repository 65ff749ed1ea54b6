package com.cysabex.data.repository

import com.cysabex.domain.model.ChatModel

import io.reactivex.functions.Action

/**
 * Saves the chat received from the network into the local database
 */
class SaveChatFromNetworkAction(private val f: SaveChatFromNetworkFunction,
                                private val chatWithFields: ChatModel) : Action {

    @Override
    @Throws(Exception::class)
    override fun run() {
        // Runs on the subscribing thread; an exception here becomes the CompletableFromAction's
        // error.
        f.repository.chatsDao.saveUserChat(chatWithFields)
    }
}
