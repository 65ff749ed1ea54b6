/*
 * Singleton RxJava Action whose run method performs no work.
 */
package com.cysabex.data.repository

import io.reactivex.functions.Action

object RefreshAccessTokenAction : Action {

    override fun run() {

    }

}
