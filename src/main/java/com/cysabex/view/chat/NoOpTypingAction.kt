/*
 * Does nothing when run, so completing through it performs no work.
 */
package com.cysabex.view.chat

import io.reactivex.functions.Action

internal object NoOpTypingAction : Action {
    override fun run() {

    }
}
