/*
 * Tip message that wraps a fixed private type code, an id and the tip data.
 */
package com.cysabex.data.network.socket.message

data class SendTipMessage(
    private val typ: Int = 30,
    val id: String,
    val dat: TipData) {

    /**
     * Tip details: tokens is a whole number, and text may be null.
     */
    data class TipData(
        val chatId: String,
        val messageId: String,
        val tokens: Int,
        val text: String?)

}
