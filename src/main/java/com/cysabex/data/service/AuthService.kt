/*
 * Builds JSON request bodies for token, password and two-factor login, checks login input, takes a
 * token out of scanned QR text and assembles a UserModel from the login, wallet and settings
 * results. The only state is one compiled pattern shared by all instances, so the methods can be
 * called in any order.
 */
package com.cysabex.data.service

import android.content.res.Resources
import android.text.TextUtils

import com.cysabex.R
import com.cysabex.data.throwable.QrTokenInvalidThrowable
import com.cysabex.data.throwable.UserCredentialsInvalidThrowable
import com.cysabex.domain.model.SettingsModel
import com.cysabex.domain.model.UserModel
import com.cysabex.domain.model.WalletModel
import com.cysabex.domain.model.network.LoginModel

import java.util.regex.Pattern

import org.json.JSONObject

class AuthService {

    fun getAccountByTokenRequest(refreshedToken: String) =
        "{\"refreshToken\":\"${refreshedToken}\"}"

    // JSONObject escapes quotes and backslashes in the credentials
    fun getAccountByLoginPasswordRequest(login: String, password: String) =
        JSONObject().put("login", login).put("password", password).toString()

    /**
     * find() searches anywhere in the string. Group 1 is the lazy text after the fixed prefix, up
     * to the first following "?secret=". If nothing matches, this throws with the localized error
     * text.
     */
    fun getQrToken(qrCode: String, resources: Resources): String {
        val matcher = REGEX.matcher(qrCode)
        return if (!matcher.find()) {
            throw QrTokenInvalidThrowable(resources.getString(R.string.qr_code_error))
        } else {
            // Example: the fixed prefix followed by "abc?secret=xyz" yields "abc". Nothing between
            // the prefix and the marker yields an empty string, not an error.
            matcher.group(1)
        }
    }

    fun checkLoginPassword(login: String, password: String) {
        // TextUtils.isEmpty is true only for null or zero length, so values made only of spaces
        // pass this check.
        if (TextUtils.isEmpty(login) || TextUtils.isEmpty(password)) {
            throw UserCredentialsInvalidThrowable()
        }
    }

    /**
     * The account and its restrictions both come from the login response; the wallet and settings
     * are used as given.
     */
    fun createUserAccount(login: LoginModel, wallet: WalletModel, settings: SettingsModel) =
        UserModel(
            accountModel = login.account,
            walletModel = wallet,
            settingsModel = settings,
            restrictions = login.accountRestrictions
        )


    fun getTwoFactorAuthRequest(tfaToken: String, tfaCode: String): String {
        return "{\"tfaToken\": \"$tfaToken\", \"code\": \"$tfaCode\"}"
    }

    fun getTwoFactorAuthCodeRequest(tfaToken: String, type: String, lang: String): String {
        return "{\"tfaToken\": \"$tfaToken\", \"type\": \"$type\",\"lang\": \"$lang\" }"
    }

    /**
     * Any value other than "sms", including "voice", gives "sms".
     */
    fun changeVericationType(type: String) =
        if (type == "sms") "voice" else "sms"

    companion object {
        /**
         * Compiled once, when the class is loaded, and reused by every getQrToken call.
         */
        private val REGEX: Pattern = Pattern.compile("d1a22e18a_(.*?)\\?secret=")
    }

}
