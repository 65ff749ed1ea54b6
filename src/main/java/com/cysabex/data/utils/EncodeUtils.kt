/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 16-byte digest as 32 uppercase hex
 * characters.
 */
package com.cysabex.data.utils

import java.nio.charset.StandardCharsets
import java.security.MessageDigest

class EncodeUtils {

    fun calculateMd5(string: String): String {
        val md = MessageDigest.getInstance("MD5")
        val hash = md.digest(string.toByteArray(DEFAULT_CHARSET))
        val builder = StringBuilder()
        for (b in hash) {
            // Negative bytes are formatted unsigned, so -1 gives "FF", and 10 is padded to "0A".
            builder.append(String.format("%02X", b))
        }
        return builder.toString()
    }

    companion object {
        private val DEFAULT_CHARSET = StandardCharsets.UTF_8
    }
}
