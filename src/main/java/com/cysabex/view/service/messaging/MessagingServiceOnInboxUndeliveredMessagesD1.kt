/*
 * Identity mapper that returns the list of LastMessageForChatModel unchanged, so the same list
 * instance moves on to the next step.
 */
package com.cysabex.view.service.messaging

import com.cysabex.domain.model.LastMessageForChatModel
import io.reactivex.functions.Function

internal object MessagingServiceOnInboxUndeliveredMessagesD1 : Function<List<LastMessageForChatModel>, List<LastMessageForChatModel>> {
    override fun apply(it: List<LastMessageForChatModel>): List<LastMessageForChatModel> {
        return it
    }
}
