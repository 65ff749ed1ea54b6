/*
 * Gift message that wraps a fixed private type code, an id and nested gift data.
 */
package com.cysabex.data.network.socket.message

data class SendGiftMessage(
    private val typ: Int = 29,
    val id: String,
    val dat: GiftData) {

    /**
     * Gift details: text may be null, and publicity is a plain integer.
     */
    data class GiftData(
        val chatId: String,
        val messageId: String,
        val giftId: String,
        val text: String?,
        val publicity: Int)

}
