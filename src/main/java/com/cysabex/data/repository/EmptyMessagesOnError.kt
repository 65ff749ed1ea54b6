/*
 * Error fallback that discards any Throwable and emits an empty message list, so downstream
 * subscribers receive a success instead of an error.
 */
package com.cysabex.data.repository

import com.cysabex.domain.model.MessageModel
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.util.Collections

object EmptyMessagesOnError : Function<Throwable, SingleSource<out List<MessageModel>>> {

    override fun apply(it: Throwable): Single<List<MessageModel>> {
        return Single.just(Collections.emptyList())
    }

}
