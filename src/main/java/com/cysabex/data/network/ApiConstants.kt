/*
 * Builds the endpoint addresses and holds the shared codes that the network layer uses. Instance
 * members join baseUrl with fixed path segments from the companion, so every path-built address
 * depends on the single baseUrl given at construction. The socket, add-contacts and sign-up
 * addresses use fixed hosts instead. The companion groups the wire-level values: message, account
 * and gift types, socket event types and result codes, message statuses, path segments and query
 * names, plus one shared UTC date formatter.
 */
package com.cysabex.data.network

import android.util.Base64

import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * baseUrl is joined with no separator, so it must end in '/'. With baseUrl "api/",
 * settingsRequestUrl yields "api/account/settings"; without the slash it would be
 * "apiaccount/settings".
 */
class ApiConstants(val baseUrl: String) {

    companion object {
        const val RESOLUTION_AVATAR = "avatar100x100"
        const val RESOLUTION_PROFILE = "profile375x234"
        const val RESOLUTION_GIFT_IMAGE_FULL = "300x300"
        const val RESOLUTION_GIFT_IMAGE_PREVIEW = "100x100"
        const val MESSAGE_TYPE_TEXT = 1
        const val MESSAGE_TYPE_GIFT = 2
        const val MESSAGE_TYPE_TIP = 3
        /**
         * Timestamp pattern with milliseconds and a numeric offset such as +0000; DATE_FORMAT
         * below compiles it.
         */
        const val DATE_FORMAT_STRING = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
        const val QR_PREFIX = "d1a22e18a_"
        const val QR_POSTFIX = "?secret="
        const val PUSH_ACCOUNT_ID_KEY = "accountId"
        const val PUSH_CHAT_ID_KEY = "chatId"
        const val PUSH_TITLE_KEY = "title"
        const val PUSH_BODY_KEY = "body"
        const val CODE = "code"
        const val TOKEN = "token"
        const val MESSAGES_SYNC = "chats/messages/sync"
        const val LIMIT = "limit"
        const val SINCE = "since"
        /**
         * Kept negative, outside the 0..3 range of the MESSAGE_STATUS_* values.
         */
        const val CHAT_UNREAD_STATUS: Int = -1
        const val ACCOUNT_TYPE_BONGACAMS = 2
        const val ACCOUNT_TYPE_MODEL = 1
        const val ACCOUNT_TYPE_CYSABEX = 3
        const val GIFT_TYPE_PUBLIC = 2
        const val GIFT_TYPE_PRIVATE = 1
        const val PLATFORM = 1
        const val STORE = "gps"
        /**
         * The two negative socket types lie outside the positive range used by every other
         * SOCKET_TYP_* value, so they cannot match a numbered event. The numbering is neither
         * contiguous nor in declaration order: 14 and 25 are the in and out status changes, and
         * 13, 15 and 24 have no name here.
         */
        const val SOCKET_TYP_OUT_MESSAGE_ERROR = -100
        const val SOCKET_TYP_CONNECTION_ERROR = -101
        const val SOCKET_TYP_STARTED = 2
        const val SOCKET_TYP_ACCOUNT_SETTINGS_CHANGED = 5
        const val SOCKET_TYP_BALANCE_CHANGED = 6
        const val SOCKET_TYP_CONTACT_ADDED = 7
        const val SOCKET_TYP_CONTACT_DELETED = 8
        const val SOCKET_TYP_CONTACT_CHANGED = 9
        const val SOCKET_TYP_RESTRICTIONS_CHANGED = 10
        const val SOCKET_TYP_MESSAGE_RECEIVED = 11
        const val SOCKET_TYP_SEND_MESSAGE = 12
        const val SOCKET_TYP_MESSAGE_STATUS_CHANGED_IN = 14
        const val SOCKET_TYP_MESSAGE_STATUS_CHANGED_OUT = 25
        const val SOCKET_TYP_CHAT_HISTORY_DELETED = 16
        const val SOCKET_TYP_CHAT_SETTINGS_CHANGED = 17
        const val SOCKET_TYP_CHAT_DELETED = 22
        const val SOCKET_TYP_CHAT_STATUS_CHANGED = 18
        const val SOCKET_TYP_TYPING_OUT = 19
        const val SOCKET_TYP_TYPING_IN = 20
        const val SOCKET_TYP_SEND_UNDELIVERED_MESSAGES = 23
        const val SOCKET_TYP_SHOW_RESTRICTED_MESSAGE = 21
        const val SOCKET_TYP_CHANGE_PUSH_SETTINGS = 27
        const val SOCKET_TYP_SET_CHAT_UNREAD_OUT = 26
        const val SOCKET_TYP_ACCOUNT_DELETED = 28
        const val SOCKET_TYP_SEND_GIFT_MESSAGE = 29
        const val SOCKET_TYP_SEND_TIP_MESSAGE = 30
        const val AUTH = "auth"
        const val SETTINGS = "settings"
        const val ACCOUNT = "account"
        const val CHATS = "chats"
        const val CONTACTS = "contacts"
        const val CONTACTS_URL = "contacts/url"
        const val CONTACTS_SINCE = "contacts-since"
        const val CHATS_SINCE = "chats-since"
        const val SYNC = "sync-base"
        const val WALLET = "wallet"
        const val MESSAGES = "messages"
        const val GIFTS = "gifts"
        const val MAX_TIP_VALUE = 999999
        const val JAVA_SCRIPT_INTERFACE_NAME_PURCHASE = "purchaseHostObject"
        const val JAVA_SCRIPT_INTERFACE_NAME_REGISTRATION = "registrationHostObject"
        /**
         * Statuses rise from 0 to 3 in the order outgoing, sent, delivered, seen.
         */
        const val MESSAGE_STATUS_DELIVERED = 2
        const val MESSAGE_STATUS_SEEN = 3
        const val MESSAGE_STATUS_SENT = 1
        const val MESSAGE_STATUS_OUTGOING = 0
        const val SOCKET_MESSAGE_CODE_DEFAULT_VALUE = 0
        const val SOCKET_MESSAGE_CODE_BANNED = 1
        const val SOCKET_MESSAGE_CODE_ERROR_FREE_ACCOUNT = 2
        /**
         * The gift and payment result codes 3 to 5 continue after the general codes 0 to 2.
         */
        const val SOCKET_PRESENT_MESSAGE_CODE_INSUFFICIENT_TOKENS = 3
        const val SOCKET_PRESENT_MESSAGE_CODE_PAYMENT_DISABLED = 4
        const val SOCKET_PRESENT_MESSAGE_CODE_GIFT_DISABLED = 5
        const val SOCKET_MESSAGE_CODE_ACCOUNT_DELETED = 1
        const val PURCHASE = "purchase"
        const val PRODUCTS = "products"
        const val TOKENS_URL = "purchase/token/url"
        /**
         * Header name shared with ApiService, which sends either a user token or baseAuth under
         * it.
         */
        const val AUTHORIZATION = "Authorization"

        const val DENSITY_MEDIUM = "m"
        const val DENSITY_HIGH = "h"
        const val DENSITY_XHIGH = "xh"
        const val DENSITY_XXHIGH = "xxh"
        const val DENSITY_XXXHIGH = "xxh"

        const val TFA = "tfa"
        const val LOGOUT = "logout"
        const val LOGIN = "login"
        const val LANG = "lang"

        const val IMAGE_MODIFIER = "{modifier}"

        /**
         * Built once with the companion and reused; Joda formatters are immutable, so one instance
         * can be shared. withZone(UTC) prints every instant in UTC and converts parsed values to
         * UTC, whatever offset the text carries.
         */
        val DATE_FORMAT: DateTimeFormatter = DateTimeFormat.forPattern(DATE_FORMAT_STRING).withZone(DateTimeZone.UTC)
    }

    /**
     * Like the other url properties, this is a getter that reformats on every read, yielding
     * baseUrl + "account/settings".
     */
    val settingsRequestUrl: String
        get() = String.format("%s%s/%s", baseUrl, ACCOUNT, SETTINGS)

    val walletRequestUrl: String
        get() = String.format("%s%s/%s", baseUrl, ACCOUNT, WALLET)

    /**
     * Builds auth/token here and auth/login below; the ApiService login calls take baseAuth rather
     * than a user token in their Authorization header.
     */
    val accountByTokenUrl: String
        get() = String.format("%s%s/%s", baseUrl, AUTH, TOKEN)

    val accountByLoginPasswordUrl: String
        get() = String.format("%s%s/%s", baseUrl, AUTH, LOGIN)

    /**
     * Rebuilt on each read. The fixed client credential pair is turned into UTF-8 bytes and
     * Base64-encoded. NO_WRAP keeps the result on one line, because the newline that the default
     * flags append would end up inside the header value.
     */
    val baseAuth: String
        get() {
            val basicAuth = "CLIENT_ID:CLIENT_SECRET"
            val baseData = basicAuth.toByteArray()
            return "Basic " + Base64.encodeToString(baseData, Base64.NO_WRAP)
        }

    fun getChatSettingsRequestUrl(chatId: String): String {
        return String.format("%s%s/%s/%s", baseUrl, CHATS, chatId, SETTINGS)
    }

    fun getMessagesRequestUrl(chatId: String): String {
        return String.format("%s%s/%s/%s", baseUrl, CHATS, chatId, MESSAGES)
    }

    /**
     * Builds chats/{chatId}; getChatUrl produces the identical address.
     */
    fun getDeleteChatRequestUrl(chatId: String): String {
        return String.format("%s%s/%s", baseUrl, CHATS, chatId)
    }

    /**
     * The only baseUrl address here that carries a query string, with limit=0 written in directly.
     */
    val giftsUrl: String
        get() = String.format("%s%s?%s", baseUrl, GIFTS, "limit=0")

    /**
     * Builds the same chats/{chatId}/messages path as getMessagesRequestUrl; only the HTTP method
     * chosen in ApiService tells reading apart from clearing.
     */
    fun getCleanChatHistoryUrl(chatId: String): String {
        return String.format("%s%s/%s/%s", baseUrl, CHATS, chatId, MESSAGES)
    }

    /**
     * companionId fills the contacts path segment, giving contacts/{companionId}/settings.
     */
    fun getChangeContactSettingsUrl(companionId: String): String {
        return String.format("%s%s/%s/%s", baseUrl, CONTACTS, companionId, SETTINGS)
    }

    val logoutUrl: String
        get() = String.format("%s%s/%s", baseUrl, AUTH, LOGOUT)

    /**
     * Ignores baseUrl and uses a fixed wss host; the token is inserted into the query exactly as
     * given.
     */
    fun getSocketUrl(accessToken: String): String {
        return String.format("wss://notice.messenger.example/ws?token=%s", accessToken)
    }

    /**
     * Uses a fixed web host, not baseUrl; accessToken and locale fill the token and lang query
     * values, in that order.
     */
    fun getAddContactsUrl(accessToken: String, locale: String) = String.format(
        "https://messenger.example/friends?token=%s&lang=%s",
        accessToken, locale
    )

    /**
     * Builds purchase/gps/{country}/products, where STORE supplies the store segment;
     * getConfirmPurchaseLink appends /{sku} to the same path.
     */
    fun getAvailableTokensForPurchaseUrl(country: String): String {
        return String.format("%s%s/%s/%s/%s", baseUrl, PURCHASE, STORE, country, PRODUCTS)
    }

    fun getConfirmPurchaseLink(country: String, sku: String): String {
        return String.format("%s%s/%s/%s/%s/%s", baseUrl, PURCHASE, STORE, country, PRODUCTS, sku)
    }

    /**
     * Uses a fixed host like getAddContactsUrl; the bare m flag comes before lang=locale.
     */
    fun getSignUpUrl(locale: String): String =
            String.format("https://messenger.example/signup?m&lang=%s", locale)

    fun getChatUrl(chatId: String): String {
        return String.format("%s%s/%s", baseUrl, CHATS, chatId)
    }

    /**
     * Builds auth/login/tfa; tfaCodeUrl appends /code to it.
     */
    val tfaUrl: String
        get() = String.format("%s%s/%s/%s", baseUrl, AUTH, LOGIN, TFA)

    val tfaCodeUrl: String
        get() = String.format("%s%s/%s/%s/%s", baseUrl, AUTH, LOGIN, TFA, CODE)
}
