/*
 * Keeps the chats screen state in mutable fields beside a set of Action objects, each typed to
 * carry a Boolean or a String value.
 */
package com.cysabex.view.sections.chats

import com.cysabex.data.network.socket.message.MessageStatusChangedMessage
import com.cysabex.domain.model.ui.DisplayChatModel
import com.cysabex.view.mvp.base.BaseStateModel

import etr.android.reamp.mvp.Action

class ChatsFragmentStateModel : BaseStateModel() {

	/**
	 * Declared lateinit, so reading it before it is first assigned throws.
	 */
	lateinit var filterText: String
	var chats: List<DisplayChatModel>? = null
	var updatedChatLastMessage: MessageStatusChangedMessage? = null
	var searchEnabled = false

	val showChatsAction = Action<Boolean>()
	val updateChatsAction = Action<Boolean>()
	val filterChatsAction = Action<Boolean>()
	val readChatAction = Action<String>()
	val resetChatsAction = Action<Boolean>()
	val updateChatLastMessageAction = Action<Boolean>()
	val progressAction = Action<Boolean>()
}
