/*
 * Singleton RxJava error Consumer that ignores every Throwable it receives.
 */
package com.cysabex.data.repository

import io.reactivex.functions.Consumer

object RefreshAccessTokenErrorConsumer : Consumer<Throwable> {

    override fun accept(t: Throwable) {

    }

}
