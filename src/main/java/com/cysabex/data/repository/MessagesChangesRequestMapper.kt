/*
 * Unlike the chat and contact mappers, this receives a sync request that is already built. It
 * fetches message changes with the access token and routes failures to
 * MessagesChangesErrorHandler.
 */
package com.cysabex.data.repository

import com.cysabex.domain.model.network.ResponseSyncMessagesModel
import io.reactivex.Single
import io.reactivex.functions.Function

class MessagesChangesRequestMapper(
    val repository: BongaRepository,
    val accessToken: String,
    val userId: String,
    val refreshToken: String
) : Function<String, Single<List<ResponseSyncMessagesModel>>> {

    override fun apply(syncRequest: String): Single<List<ResponseSyncMessagesModel>> {
        return repository.getSyncMessagesSingle(accessToken, syncRequest).onErrorResumeNext(MessagesChangesErrorHandler(this, syncRequest))
    }

}
