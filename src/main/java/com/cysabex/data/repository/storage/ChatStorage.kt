/*
 * Emits true on a PublishSubject whenever a restricted message should show; only current
 * subscribers receive it.
 */
package com.cysabex.data.repository.storage

import io.reactivex.subjects.PublishSubject

class ChatStorage {
    val showRestrictedMessageSubject: PublishSubject<Boolean> = PublishSubject.create()

    fun showRestrictedMessage() {
        showRestrictedMessageSubject.onNext(true)
    }
}
