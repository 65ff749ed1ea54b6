/*
 * Builds a sync request from the saved date and fetches contact changes with the access token.
 * Failures go to ContactsChangesErrorHandler, which receives the same request string that was
 * sent.
 */
package com.cysabex.data.repository

import com.cysabex.domain.model.network.ResponseContactsChangesModel
import io.reactivex.Single
import io.reactivex.functions.Function

class ContactsChangesRequestMapper(
    val repository: BongaRepository,
    val accessToken: String,
    val userId: String,
    val refreshToken: String
) : Function<String, Single<ResponseContactsChangesModel>> {

    override fun apply(savedDate: String): Single<ResponseContactsChangesModel> {
        val syncRequest = repository.syncService.getSyncRequest(savedDate)
        return repository.getContactsChangesSingle(accessToken, syncRequest).onErrorResumeNext(ContactsChangesErrorHandler(this, syncRequest))
    }

}
