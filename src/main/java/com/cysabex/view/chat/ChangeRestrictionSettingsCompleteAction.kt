/*
 * A stateless singleton RxJava Action whose run call does nothing.
 */
package com.cysabex.view.chat

import io.reactivex.functions.Action

internal object ChangeRestrictionSettingsCompleteAction : Action {
    override fun run() {
        // Deliberately left empty
    }
}
