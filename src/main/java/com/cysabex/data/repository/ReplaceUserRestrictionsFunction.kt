/*
 * Turns a fetched user list into a Completable that, on subscription, runs
 * ReplaceUserRestrictionsAction with this function's repository, userId and restrictions. The work
 * is deferred, so nothing is written until the returned Completable is subscribed.
 */
package com.cysabex.data.repository

import com.cysabex.domain.model.RestrictionsModel
import com.cysabex.domain.model.UserModel

import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.completable.CompletableFromAction

class ReplaceUserRestrictionsFunction(val repository: BongaRepository,
                                      val userId: String,
                                      val restrictions: RestrictionsModel)
    : Function<List<UserModel>, CompletableSource> {

    @Override
    @Throws(Exception::class)
    override fun apply(it: List<UserModel>): CompletableFromAction {
        return CompletableFromAction(ReplaceUserRestrictionsAction(
                this@ReplaceUserRestrictionsFunction, it))
    }
}
