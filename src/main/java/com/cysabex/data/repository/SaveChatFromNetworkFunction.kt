/*
 * Saves a network chat locally and then re-emits it. SaveChatFromNetworkAction writes the chat
 * through chatsDao, toSingleDefault turns completion into the chat, and
 * SaveChatFromNetworkErrorFunction emits the same chat if the write fails.
 */
package com.cysabex.data.repository

import com.cysabex.domain.model.ChatModel

import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.internal.operators.completable.CompletableFromAction

class SaveChatFromNetworkFunction(val repository: BongaRepository)
    : Function<ChatModel, Single<ChatModel>> {
    @Override
    override fun apply(chatWithFields: ChatModel): Single<ChatModel> {
        return CompletableFromAction(
                SaveChatFromNetworkAction(this@SaveChatFromNetworkFunction, chatWithFields))
                .toSingleDefault(chatWithFields).onErrorResumeNext(
                        SaveChatFromNetworkErrorFunction(chatWithFields))
    }
}
