/*
 * Passes each response of the repeated gifts request to the API client held by the outer
 * function's repository, and returns the Single that its handleGeneralApiResponse builds from it.
 */
package com.cysabex.data.repository

import com.cysabex.domain.model.GiftModel
import io.reactivex.Single
import io.reactivex.functions.Function
import retrofit2.Response

/**
 * Handles the response of the gifts request that HandleGetGiftsFromNetworkErrorFunction repeats.
 */
class GiftsRetryFunction(private val outer: HandleGetGiftsFromNetworkErrorFunction) :
        Function<Response<List<GiftModel>>, Single<List<GiftModel>>> {

    override fun apply(response: Response<List<GiftModel>>): Single<List<GiftModel>> {
        return outer.repository.apiClient.handleGeneralApiResponse(response)
    }

}
