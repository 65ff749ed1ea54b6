/*
 * Wraps a list of SendMessageSocketMessage values in a dat object, tagged with type code 23 unless
 * another is passed.
 */
package com.cysabex.data.network.socket.message

import java.util.ArrayList

data class SendUndeliveredMessagesSocketMessage (
        private val typ :Int = 23,
        val dat: UndeliveredMessagesSocketData
) {
    data class UndeliveredMessagesSocketData(
            val messages : ArrayList<SendMessageSocketMessage>
    )
}
