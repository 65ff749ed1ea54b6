/*
 * Turns a Retrofit gift-list Response into a Single by passing it to the general response handler
 * of the repository's API client.
 */
package com.cysabex.data.repository

import com.cysabex.domain.model.GiftModel
import io.reactivex.Single
import io.reactivex.functions.Function
import retrofit2.Response

class GiftsResponseMapper(private val repository: BongaRepository) : Function<Response<List<GiftModel>>, Single<List<GiftModel>>> {

    override fun apply(response: Response<List<GiftModel>>): Single<List<GiftModel>> {
        return repository.apiClient.handleGeneralApiResponse(response)
    }

}
