/*
 * Takes the database chats plus the owning function's userId and fresh chats, and syncs storage
 * through chatService and chatsDao.
 */
package com.cysabex.data.repository

import com.cysabex.domain.model.ChatModel

import io.reactivex.functions.Action

/**
 * Deletes stale chats from the local database and inserts the new ones
 */
class UpdateDbUserChatsAction(private val f: UpdateDbUserChatsFunction,
                              private val dbChats: List<ChatModel>) : Action {
    @Override
    @Throws(Exception::class)
    override fun run() {
        val dbChatsToDelete = f.repository.chatService.getChatsToDeleteList(dbChats, f.chats)

        for (chatToDelete in dbChatsToDelete) {
            // Deletion uses a key built from userId and the chat's id, rather than the id alone.
            val chatKey = f.repository.chatService.getChatKey(f.userId, chatToDelete.id)
            f.repository.chatsDao.deleteChat(chatKey)
        }

        f.repository.chatsDao.insertChats(f.chats)
    }
}
