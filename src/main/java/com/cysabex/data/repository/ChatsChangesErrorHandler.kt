/*
 * Error fallback for the chat-changes request. On any Throwable it calls the repository's chat
 * error handler, passing the request mapper's user id and refresh token plus the failed sync
 * request, which may be null.
 */
package com.cysabex.data.repository

import com.cysabex.domain.model.network.ResponseChatChangesModel
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class ChatsChangesErrorHandler(
    private val mapper: ChatsChangesRequestMapper,
    private val request: String?
) : Function<Throwable, SingleSource<out ResponseChatChangesModel>> {

    override fun apply(t: Throwable): Single<ResponseChatChangesModel> {
        return mapper.repository.handleGetChatsChangesFromNetworkError(
            t,
            mapper.userId,
            mapper.refreshToken,
            request
        )
    }

}
