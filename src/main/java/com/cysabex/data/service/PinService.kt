package com.cysabex.data.service

class PinService {

    /**
     * @param timeout in milliseconds
     * @param lastLockTime from epoch
     * return left time to unlock if validation should be started in seconds
     */
    fun getLockTimeout(timeout: Long, lastLockTime: Long): Long {
        // With timeout 30000 ms and a lock 12500 ms ago, this gives 17.
        val currentTime = System.currentTimeMillis()
        val diff = currentTime - lastLockTime

        // A lastLockTime of 0 means no lock.
        return if (lastLockTime > 0L && diff <= timeout) {
            (timeout - diff) / 1000
        } else 0L
    }

}
