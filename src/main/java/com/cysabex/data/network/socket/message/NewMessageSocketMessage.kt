/*
 * Pairs a chat id with a full domain message model.
 */
package com.cysabex.data.network.socket.message

import com.cysabex.domain.model.MessageModel

data class NewMessageSocketMessage(val chatId: String, val message: MessageModel)
