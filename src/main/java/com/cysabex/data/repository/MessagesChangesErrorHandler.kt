/*
 * Error fallback for message sync. It forwards any Throwable to the repository's messages-changes
 * error handler, together with the request mapper's user id and refresh token and the sync request
 * that failed.
 */
package com.cysabex.data.repository

import com.cysabex.domain.model.network.ResponseSyncMessagesModel
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class MessagesChangesErrorHandler(
    private val mapper: MessagesChangesRequestMapper,
    private val syncRequest: String
) : Function<Throwable, SingleSource<out List<ResponseSyncMessagesModel>>> {

    override fun apply(t: Throwable): Single<List<ResponseSyncMessagesModel>> {
        return mapper.repository.handleGetMessagesChangesFromNetworkError(
            t,
            mapper.userId,
            mapper.refreshToken,
            syncRequest
        )
    }

}
