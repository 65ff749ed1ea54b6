/*
 * Identity filter that lets only true values through and drops every false result.
 */
package com.cysabex.view.service.messaging

import io.reactivex.functions.Predicate

internal object MessagingServiceGetConnectToSocketCompletable2 : Predicate<Boolean> {

    override fun test(it: Boolean): Boolean {
        return it
    }
}
