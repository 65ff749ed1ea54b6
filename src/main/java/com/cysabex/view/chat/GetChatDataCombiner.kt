/*
 * A stateless RxJava Function3 that packs the current user's profile, the companion's friend model
 * and the last saved visible message into one ChatActivityPresenter.ChatDataWrapper, keeping their
 * order. This lets three separate sources be combined into a single value, for example with zip.
 */
package com.cysabex.view.chat

import com.cysabex.domain.model.LastVisibleMessageForChatModel
import com.cysabex.domain.model.ui.DisplayFriendModel
import com.cysabex.domain.model.ui.DisplayProfileModel

import io.reactivex.functions.Function3

internal object GetChatDataCombiner
    : Function3<DisplayProfileModel, DisplayFriendModel, LastVisibleMessageForChatModel, ChatActivityPresenter.ChatDataWrapper> {
    override fun apply(currentUser: DisplayProfileModel,
            companion: DisplayFriendModel, lastSavedVisibleMessage: LastVisibleMessageForChatModel): ChatActivityPresenter.ChatDataWrapper {
        return ChatActivityPresenter.ChatDataWrapper(currentUser, companion, lastSavedVisibleMessage)
    }
}
