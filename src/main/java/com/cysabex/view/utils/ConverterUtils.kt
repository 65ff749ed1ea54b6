package com.cysabex.view.utils

import com.google.common.hash.Hashing
import kotlin.text.Charsets

class ConverterUtils {
    /**
     * Murmur3 32-bit hash of the UTF-8 bytes, so distinct ids can map to the same Int.
     */
    fun getIntIdFromString(id: String): Int {
        return Hashing.murmur3_32()
            .newHasher()
            .putString(id, Charsets.UTF_8)
            .hash()
            .asInt()
    }
}
