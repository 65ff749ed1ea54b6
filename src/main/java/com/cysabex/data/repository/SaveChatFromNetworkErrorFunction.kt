/*
 * Fallback that ignores the throwable and emits the chat it was built with, so a failed save still
 * yields that chat.
 */
package com.cysabex.data.repository

import com.cysabex.domain.model.ChatModel

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class SaveChatFromNetworkErrorFunction(private val chatWithFields: ChatModel)
    : Function<Throwable, SingleSource<out ChatModel>> {

    @Override
    override fun apply(t: Throwable): Single<ChatModel> {
        return Single.just(chatWithFields)
    }
}
