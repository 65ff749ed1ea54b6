/*
 * Turns a saved date into a sync request string and fetches chat changes with the access token. On
 * failure it routes the error to ChatsChangesErrorHandler along with that same request string.
 */
package com.cysabex.data.repository

import com.cysabex.domain.model.network.ResponseChatChangesModel
import io.reactivex.Single
import io.reactivex.functions.Function

class ChatsChangesRequestMapper(
    val repository: BongaRepository,
    val accessToken: String,
    val userId: String,
    val refreshToken: String
) : Function<String, Single<ResponseChatChangesModel>> {

    override fun apply(savedDate: String): Single<ResponseChatChangesModel> {
        val syncRequest = repository.syncService.getSyncRequest(savedDate)
        return repository.getChatsChangesSingle(accessToken, syncRequest).onErrorResumeNext(ChatsChangesErrorHandler(this, syncRequest))
    }

}
