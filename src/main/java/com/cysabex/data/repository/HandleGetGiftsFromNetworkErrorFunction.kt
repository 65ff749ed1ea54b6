/*
 * Requests gifts from the repository's API service with the applied string and the stored url,
 * then flat-maps the response through GiftsRetryFunction, which is given this instance.
 */
package com.cysabex.data.repository

import com.cysabex.domain.model.GiftModel

import io.reactivex.Single
import io.reactivex.functions.Function

class HandleGetGiftsFromNetworkErrorFunction(val repository: BongaRepository,
                                             val url: String) : Function<String, Single<List<GiftModel>>> {
    @Override
    override fun apply(t: String): Single<List<GiftModel>> {
        return repository.apiClient.apiService.getGifts(t, url).flatMap(GiftsRetryFunction(this))
    }
}
