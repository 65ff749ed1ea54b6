/*
 * Declares the data contract for accounts, chats, messages, contacts, gifts, wallets, languages
 * and lock and pin settings, with each return type telling how the result arrives: Single for one
 * value or an error, Maybe for a value that may be absent, Flowable and Observable for streams
 * that can emit repeatedly, and Completable for work that only succeeds or fails. Many methods
 * take a userId or selectedUserId first, scoping data per account. Some members are plain
 * synchronous properties or calls, so implementations must answer them without deferring.
 */
package com.cysabex.data.repository

import android.content.res.Resources

import com.cysabex.domain.model.ChatModel
import com.cysabex.domain.model.ContactModel
import com.cysabex.domain.model.GiftModel
import com.cysabex.domain.model.LanguageModel
import com.cysabex.domain.model.LastMessageForChatModel
import com.cysabex.domain.model.LastVisibleMessageForChatModel
import com.cysabex.domain.model.MessageModel
import com.cysabex.domain.model.NotificationsSettings
import com.cysabex.domain.model.ProductModel
import com.cysabex.domain.model.RestrictionsModel
import com.cysabex.domain.model.SettingsModel
import com.cysabex.domain.model.TipModel
import com.cysabex.domain.model.UserModel
import com.cysabex.domain.model.WalletModel
import com.cysabex.domain.model.network.LoginModel
import com.cysabex.domain.model.network.ResponseChatChangesModel
import com.cysabex.domain.model.network.ResponseContactsChangesModel
import com.cysabex.domain.model.network.ResponseSyncMessagesModel
import com.cysabex.domain.model.network.ResponseSyncProfileModel

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.Date

import kotlin.Pair

interface Repository {

    /**
     * Each subscription emits the user list once, or an error; a fresh subscription is needed to
     * read it again.
     */
    val users: Single<List<UserModel>>
    val lastLockTime: Single<Long>
    val selectedLocale: Single<String>
    val tfaTimeoutTime: Single<Int>
    val notificationsSettings: Single<NotificationsSettings>
    /**
     * Read and written synchronously and typed non-null, so an implementation must return some
     * String even before any account is chosen.
     */
    var selectedUserId: String
    var isPinEnabled: Boolean
    var pin: String
    var tempPin: String
    /**
     * A plain Long property, while lastLockTime is a Single and has a separate setLastLockTime
     * method returning Completable.
     */
    var lastActiveTime: Long
    val selectedLanguageId: Single<String>
    val firebaseToken: Single<String>
    /**
     * A PublishSubject replays nothing, so subscribers receive only values emitted after they
     * subscribe.
     */
    val restrictedMessageSubject: PublishSubject<Boolean>
    /**
     * Typed as Subject, so callers can push counts with onNext as well as observe them.
     */
    val chatUnreadMessagedCount: Subject<Int>
    val loginModel: Single<LoginModel>
    /**
     * A plain Boolean, so it is answered synchronously, unlike the reactive getters above.
     */
    val isPasscodeSet: Boolean

    /**
     * Emits one snapshot of the chat's messages; the Flowable variant below can go on emitting
     * lists after the first.
     */
    fun getMessagesForChatSingle(userId: String, chatId: String): Single<List<MessageModel>>

    fun getMessagesFlowableForChat(userId: String, chatId: String): Flowable<List<MessageModel>>

    fun updateUnreadCountForChat(selectedUserId: String, chatId: String, unreadCount: Int): Completable

    fun replaceUserRestrictions(userId: String, restrictions: RestrictionsModel): Completable

    /**
     * Two overloads: this one takes only a token, the next takes credentials plus Android
     * Resources.
     */
    fun getLoginDataFromNetwork(loginToken: String): Single<LoginModel>

    fun getLoginDataFromNetwork(login: String, password: String, resources: Resources): Single<LoginModel>

    fun saveUserAccount(user: UserModel, accessToken: String, refreshToken: String): Completable

    /**
     * An Observable, so subscribers can receive more than one UserModel for the same userId over
     * time.
     */
    fun getUpdatableUser(userId: String): Observable<UserModel>

    fun getSocketUrl(userId: String): Single<String>

    fun getUser(userId: String): Single<UserModel>

    /**
     * Returns Unit rather than Completable, so callers get no Rx signal of completion or failure;
     * several delete and save methods below have the same shape.
     */
    fun saveNotificationsSettings(settings: NotificationsSettings)

    fun getInboxUndeliveredMessages(userId: String): Flowable<List<LastMessageForChatModel>>

    fun saveChat(chat: ChatModel): Completable

    fun saveMessage(message: MessageModel): Completable

    fun changeMessageFromOutgoingToSent(messageKey: String, sentAt: Date): Completable

    /**
     * The transition is set by the caller through the fromStatus and toStatus codes; outgoing and
     * date are passed along with them.
     */
    fun updateMessagesStatusFromSentToDelivered(selectedUserId: String, chatId: String, outgoing: Boolean, fromStatus: Int, toStatus: Int, date: Date): Completable

    /**
     * No status codes here, so the source and target statuses are decided inside the
     * implementation.
     */
    fun updateMessagesStatusFromDeliveredToSeen(selectedUserId: String, chatId: String, outgoing: Boolean, date: Date): Completable

    fun markChatStorageMessagesRead(): Completable

    fun saveLatestSyncChatsTimestamp(userId: String, syncDate: String): Completable

    fun saveLatestSyncContactsTimestamp(userId: String, syncDate: String): Completable

    fun getProfileChanges(userId: String): Single<ResponseSyncProfileModel>

    fun getChatsChanges(userId: String): Single<ResponseChatChangesModel>

    fun getContactsChanges(userId: String): Single<ResponseContactsChangesModel>

    fun getMessagesChanges(userId: String): Single<List<ResponseSyncMessagesModel>>

    fun syncChats(chatsKeysToDelete: List<String>, chats: List<ChatModel>): Completable

    fun syncContacts(contactsKeysToDelete: List<String>, contactsToAdd: List<ContactModel>): Completable

    /**
     * Applies one chat's changes together: deletions by String key, changes as String and Int
     * pairs, and new MessageModel entries.
     */
    fun syncMessagesForChat(userId: String, chatId: String, messagesToDelete: List<String>, messagesToChange: List<Pair<String, Int>>, messagesToAdd: List<MessageModel>): Completable

    fun updateLastSentMessageForChat(selectedUserId: String, chatId: String, message: MessageModel): Completable

    fun getLastMessageForChat(userId: String, chatId: String): Single<MessageModel>

    fun getLastSentMessageForChat(userId: String, chatId: String): Single<MessageModel>

    fun loadHistoryMessages(userId: String, chatId: String, lastDate: Date): Single<List<MessageModel>>

    fun updateLastMessageForChat(selectedUserId: String, chatId: String, message: MessageModel): Completable

    fun getAvailableLanguages(resources: Resources): Single<List<LanguageModel>>

    fun setLanguageId(languageId: String): Completable

    /**
     * Pairs with saveLastVisibleMessageIdForChat below, which takes the same model type this call
     * emits.
     */
    fun getLastVisibleMessageIdForChat(selectedUserId: String, chatId: String): Single<LastVisibleMessageForChatModel>

    fun saveLastVisibleMessageIdForChat(chatMessageId: LastVisibleMessageForChatModel): Completable

    fun deleteLastMessageForChat(chatId: String): Completable

    fun setLastLockTime(time: Long): Completable

    fun getBannedContacts(selectedUserId: String): Single<List<ContactModel>>

    fun getAvailableTokensForPurchase(userId: String, country: String): Single<List<ProductModel>>

    /**
     * Synchronous and nullable, so callers must handle a null result before using it in a request.
     */
    fun getAccessTokenForRequest(userId: String): String?

    fun getRefreshToken(userId: String): String?

    fun getRefreshAccessTokenCompletable(selectedUserId: String, refreshToken: String): Completable

    fun getAvailableTips(): Single<List<TipModel>>

    fun resetTfaMistakesData(): Completable

    fun increaseTfaMistakesCount(): Completable

    fun getUserWalletFromNetworkByAccessToken(accessToken: String): Single<WalletModel>

    fun getLinkForPurchaseToken(userId: String, lang: String): Single<String>

    fun getAddContactsUrl(userId: String): Single<String>

    fun deleteChat(userId: String, chatId: String)

    fun deleteMessagesForChat(userId: String, chatId: String)

    fun saveUserSettings(userId: String, settings: SettingsModel)

    fun saveUserWalletAmount(userId: String, amount: Int): Completable

    fun showRestrictedMessage(): Completable

    /**
     * Synchronous with a non-null result, so for any key an implementation has to return a
     * MessageModel or throw.
     */
    fun getMessage(key: String): MessageModel

    fun getContact(userId: String, contactId: String): Single<ContactModel>

    fun getContactByChatId(userId: String, chatId: String): Single<ContactModel>

    /**
     * Overloaded further down with a chatId parameter; both emit Int values as a stream.
     */
    fun getUnreadChatsCount(userId: String): Flowable<Int>

    fun clearUsersData(): Completable

    fun clearUserData(userId: String): Completable

    fun getSettings(userId: String): Single<SettingsModel>

    fun getSettingsFromNetworkByAccessToken(accessToken: String): Single<SettingsModel>

    fun saveContact(contact: ContactModel)

    fun getChatFromNetwork(userId: String, chatId: String): Single<ChatModel>

    fun getChat(userId: String, chatId: String): Single<ChatModel>

    fun getChatsSingle(userId: String, forSync: Boolean): Single<List<ChatModel>>

    fun getUnreadChatsCount(userId: String, chatId: String): Flowable<Int>

    fun getUpdatableContact(userId: String, contactId: String): Flowable<ContactModel>

    fun getContactsFlowable(userId: String): Flowable<List<ContactModel>>

    fun getChatsFlowable(userId: String): Flowable<List<ChatModel>>

    fun getContactsSingle(userId: String): Single<List<ContactModel>>

    fun getGifts(userId: String): Single<List<GiftModel>>

    fun getGift(giftId: String): Single<GiftModel>

    fun updateGifts(userId: String): Completable

    fun saveFirebaseToken(token: String): Completable

    fun deleteContact(userId: String, contactId: String)

    fun deleteMessage(chatId: String, messageId: String): Completable

    /**
     * Emits one Int result instead of just completing.
     */
    fun cleanUndeliveredMessagesFromCache(userId: String, chatId: String): Single<Int>

    fun replaceLastOutgoingMessageWithSentForChat(selectedUserId: String, chatId: String, message: MessageModel): Completable

    fun getAddContactUrlFromNetwork(lang: String): Single<String>

    /**
     * A Maybe can complete without a value, as an alternative to emitting an empty list or
     * failing.
     */
    fun getUndeliveredMessages(userId: String): Maybe<List<MessageModel>>

    /**
     * Flowable counterpart of getBannedContacts, which emits its list only once per subscription.
     */
    fun getUpdatableBannedContacts(selectedUserId: String): Flowable<List<ContactModel>>

    fun requestTwoFactorAuthCode(authType: String, lang: String): Single<LoginModel>

    fun sendTwoFactorAuthCode(code: String): Single<LoginModel>

    fun getChatIdByContactId(userId: String, companionId: String): Single<String>
}
