/*
 * Holds the server time as an unparsed string; with no default parameters, @JvmOverloads yields
 * just one constructor.
 */
package com.cysabex.data.network.socket.message

data class ServerTimeMessage
@JvmOverloads constructor(
        val serverTime : String
)
