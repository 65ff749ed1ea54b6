/*
 * Error fallback for the contacts-changes request. On any Throwable it calls the repository's
 * contacts error handler, passing the request mapper's user id and refresh token plus the failed
 * sync request, which may be null.
 */
package com.cysabex.data.repository

import com.cysabex.domain.model.network.ResponseContactsChangesModel
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class ContactsChangesErrorHandler(
    private val mapper: ContactsChangesRequestMapper,
    private val request: String?
) : Function<Throwable, SingleSource<out ResponseContactsChangesModel>> {

    override fun apply(t: Throwable): Single<ResponseContactsChangesModel> {
        return mapper.repository.handleGetContactsChangesFromNetworkError(
            t,
            mapper.userId,
            mapper.refreshToken,
            request
        )
    }

}
