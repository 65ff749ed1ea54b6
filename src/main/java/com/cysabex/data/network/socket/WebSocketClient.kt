/*
 * Declares the chat socket operations: connecting for a selected user, closing, attaching a
 * BongaWebSocketListener, and sending messages, gifts, tips, typing and status changes. Each
 * operation except the connection ones returns a Completable, which reports only completion or
 * error and carries no result value.
 */
package com.cysabex.data.network.socket

import com.cysabex.domain.model.MessageModel

import io.reactivex.Completable
import io.reactivex.Observable

import java.util.Date

interface WebSocketClient {

    fun isSocketConnected(): Boolean
    /**
     * Returns an Observable of Boolean, so it may emit several connection values over time.
     */
    fun establishConnectionObservable(selectedUserId: String): Observable<Boolean>
    fun closeConnection(): Completable
    fun setListener(listener: BongaWebSocketListener)
    fun removeListener()

    fun sendMessage(message: MessageModel): Completable
    fun sendGift(message: MessageModel, isSilent: Boolean): Completable
    fun sendTip(message: MessageModel): Completable
    fun changeMessagesStatus(chatId: String, status: Int, since: Date): Completable
    fun sendUserTyping(chatId: String): Completable

    fun sendUndeliveredMessages(messages: List<MessageModel>): Completable
    fun syncCompleted(): Completable

    fun changeNotificationSettings() : Completable
    fun markChatUnread(chatId: String): Completable

    fun userChanged() : Completable
}
