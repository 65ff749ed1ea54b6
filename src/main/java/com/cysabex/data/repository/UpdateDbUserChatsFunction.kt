/*
 * Turns the chats read from the database into a Completable that runs UpdateDbUserChatsAction on
 * subscription. Any failure there surfaces as DbInsertThrowable through
 * UpdateDbUserChatsErrorFunction.
 */
package com.cysabex.data.repository

import com.cysabex.domain.model.ChatModel

import io.reactivex.Completable
import io.reactivex.functions.Function

class UpdateDbUserChatsFunction(val repository: BongaRepository,
                                val chats: List<ChatModel>,
                                val userId: String)
    : Function<List<ChatModel>, Completable> {

    @Override
    override fun apply(dbChats: List<ChatModel>): Completable {
        val f = UpdateDbUserChatsAction(this@UpdateDbUserChatsFunction, dbChats)
        return Completable.fromAction(f)
                .onErrorResumeNext(UpdateDbUserChatsErrorFunction)
    }
}
