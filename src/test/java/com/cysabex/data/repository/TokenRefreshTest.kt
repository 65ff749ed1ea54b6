/*
 * Checks token handling by logging in through AppDriver and then calling StandInLauncher admin
 * actions that revoke or expire anna's tokens. One test waits for the app to return to the login
 * screen. Another checks that a protected call still succeeds with a new access token.
 */
package com.cysabex.data.repository

import com.cysabex.AppDriver
import com.cysabex.data.repository.storage.TokenStorage
import com.cysabex.data.repository.storage.UserIdStorage
import com.cysabex.standin.StandInLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A 401 refreshes the access token once and retries; a dead refresh token logs out. */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest {
    /**
     * A new BongaRepository is built on every read, so these checks pass only if tokens and the
     * selected user survive across instances.
     */
    private val repository get() = BongaRepository()

    @Test
    fun deadRefreshTokenLogsOut() {
        val app = AppDriver().login("anna", "anna-pass")
        StandInLauncher.admin("revoke?login=anna", "")
        // Both conditions are needed: the screen change alone doesn't prove the stored user was
        // cleared.
        app.until(25000) { app.current.javaClass.simpleName == "AuthActivity" && repository.selectedUserId.isEmpty() }
    }

    @Test
    fun expiredAccessTokenIsRefreshedAndTheCallRetried() {
        AppDriver().login("anna", "anna-pass")
        // Tokens are captured before expiry so that the later assertions can compare them.
        val access = repository.getAccessTokenForRequest("1001")
        val refresh = repository.getRefreshToken("1001")
        StandInLauncher.admin("expire?login=anna", "")
        assertEquals(120, repository.getProfileChanges("1001").blockingGet().wallet.amount)
        assertNotEquals(access, repository.getAccessTokenForRequest("1001"))
        // The refresh token must be unchanged, so the refresh reused it.
        assertEquals(refresh, repository.getRefreshToken("1001"))
    }

    @Test
    fun nothingStoredReadsAsEmptyLists() {
        // Nothing logs in here, so both storages are read empty.
        val app = RuntimeEnvironment.getApplication()
        assertEquals(0, TokenStorage(app).getUsersTokens().size)
        assertEquals(0, UserIdStorage(app).getUsersIds().size)
    }
}
