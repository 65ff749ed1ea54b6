/*
 * Implements the app's data repository on top of the REST client, the key-value storages and the
 * database DAOs, exposing each operation as an RxJava type. Contacts, chats, messages and gifts
 * are read from the database first. Only when a read returns an empty list are they fetched from
 * the network, stored and then emitted. Most network reads look up the user's access and refresh
 * tokens first and fail with NoTokenThrowable when either is missing. On
 * AccessTokenInvalidThrowable they refresh the tokens once through
 * getRefreshAccessTokenCompletable and repeat the request with the new access token. Message
 * inserts delete old rows per chat and per user so the table stays bounded, while account, pin,
 * language, two-factor and sync state pass through to the storages.
 */
package com.cysabex.data.repository

import android.content.res.Resources
import android.text.TextUtils
import android.util.Log

import com.cysabex.CysaBexApplication
import com.cysabex.data.network.ApiClient
import com.cysabex.data.network.ApiConstants
import com.cysabex.data.repository.database.ChatLastVisibleMessageDao
import com.cysabex.data.repository.database.ChatsDao
import com.cysabex.data.repository.database.ContactsDao
import com.cysabex.data.repository.database.GiftsDao
import com.cysabex.data.repository.database.MessagesDao
import com.cysabex.data.repository.storage.ChatStorage
import com.cysabex.data.repository.storage.FirebaseTokenStorage
import com.cysabex.data.repository.storage.LoginStorage
import com.cysabex.data.repository.storage.MessagesStorage
import com.cysabex.data.repository.storage.PinStorage
import com.cysabex.data.repository.storage.SettingsStorage
import com.cysabex.data.repository.storage.SyncStorage
import com.cysabex.data.repository.storage.TfaStorage
import com.cysabex.data.repository.storage.TokenStorage
import com.cysabex.data.repository.storage.UserIdStorage
import com.cysabex.data.repository.storage.UserStorage
import com.cysabex.data.service.AuthService
import com.cysabex.data.service.ChatService
import com.cysabex.data.service.ContactsService
import com.cysabex.data.service.GiftService
import com.cysabex.data.service.LanguageService
import com.cysabex.data.service.MessageService
import com.cysabex.data.service.SyncService
import com.cysabex.data.service.TokenService
import com.cysabex.data.service.UserIdService
import com.cysabex.data.service.UserService
import com.cysabex.data.throwable.AccessTokenInvalidThrowable
import com.cysabex.data.throwable.DbInsertThrowable
import com.cysabex.data.throwable.InvalidChatThrowable
import com.cysabex.data.throwable.NoTokenThrowable
import com.cysabex.data.throwable.RefreshTokenErrorThrowable
import com.cysabex.domain.model.AccountModel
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
import com.cysabex.domain.model.TokensModel
import com.cysabex.domain.model.UserModel
import com.cysabex.domain.model.WalletModel
import com.cysabex.domain.model.network.LoginModel
import com.cysabex.domain.model.network.ResponseChatChangesModel
import com.cysabex.domain.model.network.ResponseContactsChangesModel
import com.cysabex.domain.model.network.ResponseSyncMessagesModel
import com.cysabex.domain.model.network.ResponseSyncProfileModel

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.completable.CompletableFromCallable
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.ArrayList
import java.util.Date

import javax.inject.Inject

import kotlin.Pair
import kotlin.Unit

import retrofit2.Response

/**
 * The class holds no state of its own beyond the injected collaborators. Every value it returns is
 * read from a storage, a DAO or the network when the call or subscription happens.
 */
class BongaRepository : Repository {

    @Inject
    lateinit var apiClient: ApiClient
    @Inject
    lateinit var apiConstants: ApiConstants
    @Inject
    lateinit var authService: AuthService
    @Inject
    lateinit var userIdService: UserIdService
    @Inject
    lateinit var tokenService: TokenService
    @Inject
    lateinit var contactsService: ContactsService
    @Inject
    lateinit var chatService: ChatService
    @Inject
    lateinit var messageService: MessageService
    @Inject
    lateinit var giftService: GiftService
    @Inject
    lateinit var languageService: LanguageService
    @Inject
    lateinit var userService: UserService
    @Inject
    lateinit var syncService: SyncService
    @Inject
    lateinit var userIdStorage: UserIdStorage
    @Inject
    lateinit var tokenStorage: TokenStorage
    @Inject
    lateinit var syncStorage: SyncStorage
    @Inject
    lateinit var messageStorage: MessagesStorage
    @Inject
    lateinit var pinStorage: PinStorage
    @Inject
    lateinit var firebaseTokenStorage: FirebaseTokenStorage
    @Inject
    lateinit var settingsStorage: SettingsStorage
    @Inject
    lateinit var userStorage: UserStorage
    @Inject
    lateinit var loginStorage: LoginStorage
    @Inject
    lateinit var tfaStorage: TfaStorage
    @Inject
    lateinit var chatStorage: ChatStorage
    @Inject
    lateinit var contactsDao: ContactsDao
    @Inject
    lateinit var chatsDao: ChatsDao
    @Inject
    lateinit var messagesDao: MessagesDao
    @Inject
    lateinit var chatLastVisibleMessageDao: ChatLastVisibleMessageDao
    @Inject
    lateinit var giftsDao: GiftsDao

    init {
        // Fills all the @Inject fields above while the object is constructed, so none of the
        // lateinit fields is read before it is set.
        CysaBexApplication.modelComponent.inject(this)
    }

    /**
     * Backed directly by user-id storage with no caching. A selection saved elsewhere, by login,
     * token refresh or account removal, shows on the next read.
     */
    override var selectedUserId: String
        get() = userIdStorage.getSelectedUserId()
        set(id) {
            userIdStorage.saveSelectedUserId(id)
        }

    /**
     * Both token lookups search the whole stored token list on each call, so a token written by a
     * refresh is found by the next lookup. A null result means no stored token, and the network
     * methods turn that into NoTokenThrowable.
     */
    override fun getAccessTokenForRequest(userId: String) =
            tokenService.getAccessTokenForRequest(userId, tokenStorage.getUsersTokens())

    override fun getRefreshToken(userId: String) = tokenService.getRefreshToken(userId, tokenStorage.getUsersTokens())

    /**
     * Exchanges a token for the account data and stores the result through the LoginModel
     * overload. getRefreshAccessTokenCompletable calls it with the refresh token, so a successful
     * call leaves the new tokens in storage before it emits.
     */
    private fun refreshLoginData(loginToken: String): Single<LoginModel> = apiClient.apiService.getUserAccount(
            apiConstants.baseAuth,
            apiConstants.accountByTokenUrl,
            authService.getAccountByTokenRequest(loginToken))
            .flatMap { response: Response<LoginModel> ->
                apiClient.handleTokenApiResponse(response)
            }
            .flatMap { accountData -> refreshLoginData(accountData) }

    /**
     * Makes the same account-by-token request as the private refreshLoginData, but only checks the
     * response and emits it. Nothing is written to any storage.
     */
    override fun getLoginDataFromNetwork(loginToken: String): Single<LoginModel> = apiClient.apiService.getUserAccount(
            apiConstants.baseAuth,
            apiConstants.accountByTokenUrl,
            authService.getAccountByTokenRequest(loginToken))
            .flatMap { response: Response<LoginModel> -> apiClient.handleTokenApiResponse(response) }

    /**
     * The response is checked by handleLoginApiResponse and kept in the login storage (which
     * continueAuth and two-factor read); a login that needs no second factor is then stored
     * through refreshLoginData before it is emitted. One that still waits for its code carries no
     * tokens yet and is not stored as an account.
     */
    override fun getLoginDataFromNetwork(login: String, password: String, resources: Resources):
            Single<LoginModel> = apiClient.apiService.getUserAccount(
            apiConstants.baseAuth,
            apiConstants.accountByLoginPasswordUrl,
            authService.getAccountByLoginPasswordRequest(login, password))
            .flatMap(LoginResponseMapper(this))
            .flatMap { if (it.tfaType == null) refreshLoginData(it) else Single.just(it) }

    /**
     * Registers an account from data the caller already holds. The user becomes selected, its id
     * is added to the id list, the user model is added and its token pair is stored. Each list is
     * read, changed by the matching service and written back whole.
     */
    override fun saveUserAccount(user: UserModel, accessToken: String, refreshToken: String): Completable =
            CompletableFromAction {
                val id = user.accountModel.id
                userIdStorage.saveSelectedUserId(id)
                userIdStorage.replaceUsersIds(userIdService.addUserId(userIdStorage.getUsersIds() as MutableList<String>?, id))
                userStorage.replaceUsers(userService.addUser(userStorage.getUsers() as MutableList<UserModel>?, user))
                tokenStorage.replaceUsersTokens(tokenService.addUsersTokens(tokenStorage.getUsersTokens() as MutableList<TokensModel>?, id,
                        accessToken, refreshToken))
            }

    /**
     * Saves the account first and the tokens second, and only then emits the same model. By the
     * time a retry handler calls getAccessTokenForRequest, the new access token is already stored.
     */
    private fun refreshLoginData(loginData: LoginModel): Single<LoginModel> = saveAccountData(loginData.account)
            .andThen(Single.fromCallable {
                tokenStorage.replaceUsersTokens(tokenService.addUsersTokens(tokenStorage.getUsersTokens() as MutableList<TokensModel>?,
                        loginData.account.id, loginData.accessToken, loginData.refreshToken))
                loginData
            })

    /**
     * Every login and every token refresh passes through here, so a refresh also makes the
     * refreshed account the selected one. The user entry is updated from the account model through
     * replaceUserData, while saveUserAccount adds a whole user model instead.
     */
    private fun saveAccountData(accountData: AccountModel): Completable = CompletableFromAction {
        userIdStorage.saveSelectedUserId(accountData.id)
        userIdStorage.replaceUsersIds(userIdService.addUserId(userIdStorage.getUsersIds() as MutableList<String>?, accountData.id))
        userStorage.replaceUsers(userService.replaceUserData(userStorage.getUsers(), accountData.id, accountData))
    }

    /**
     * Settings come from the stored user model, not from the network.
     */
    override fun getSettings(userId: String): Single<SettingsModel> = getUser(userId)
            .map { it.settingsModel }

    /**
     * The caller supplies the access token, and there is no refresh-and-retry. Any error from
     * handleGeneralApiResponse reaches the subscriber unchanged.
     */
    override fun getSettingsFromNetworkByAccessToken(accessToken: String): Single<SettingsModel> =
            apiClient.apiService
                    .getSettings(accessToken, apiConstants.settingsRequestUrl)
                    .flatMap { response: Response<SettingsModel> ->
                        apiClient.handleGeneralApiResponse(response)
                    }

    /**
     * Runs synchronously on the caller's thread and writes only the privacy part of the settings
     * into the user's entry.
     */
    override fun saveUserSettings(userId: String, settings: SettingsModel) {
        userStorage.replaceUsers(userService.replaceUserSettings(userStorage.getUsers(), userId, settings.privacy))
    }

    /**
     * Like the settings request, this takes a ready token and passes every error through without
     * refreshing.
     */
    override fun getUserWalletFromNetworkByAccessToken(accessToken: String): Single<WalletModel> =
            apiClient.apiService
                    .getWallet(accessToken, apiConstants.walletRequestUrl)
                    .flatMap { response: Response<WalletModel> ->
                        apiClient.handleGeneralApiResponse(response)
                    }

    /**
     * Rewrites the whole users list with one user's wallet amount replaced. The list is read when
     * the Completable runs, not when it is created.
     */
    override fun saveUserWalletAmount(userId: String, amount: Int): Completable = CompletableFromAction {
        userStorage.replaceUsers(userService.replaceUserWalletAmount(userStorage.getUsers(), userId, amount))
    }

    /**
     * Clears the data of all accounts. The tables are emptied one after another, each step
     * starting only after the previous one completes, and credentials go last. A failing step
     * stops the chain before any credentials are cleared.
     */
    override fun clearUsersData(): Completable = CompletableFromAction {
        messagesDao.deleteAllMessages()
    }.andThen(CompletableFromAction {
        chatsDao.deleteAllChats()
    }).andThen(CompletableFromAction {
        contactsDao.deleteAllContacts()
    }).andThen(CompletableFromAction {
        chatLastVisibleMessageDao.deleteMessagesPositions()
    }).andThen(clearUsersCredentials())

    /**
     * Resets every account-level store together: the id list, the selection, the tokens, the users
     * and all sync data.
     */
    private fun clearUsersCredentials(): Completable = CompletableFromAction {
        userIdStorage.replaceUsersIds(ArrayList())
        userIdStorage.saveSelectedUserId("")
        tokenStorage.replaceUsersTokens(ArrayList())
        userStorage.replaceUsers(ArrayList())
        syncStorage.clearData()
    }

    /**
     * Credentials go first, so the lists still following this user, which load from the network
     * when their tables empty, find no token for it and neither refill the tables nor ask the
     * server with a token its logout ends. The in-memory message storage is cleared completely,
     * not only for this user, before the user's rows are deleted.
     */
    override fun clearUserData(userId: String): Completable = clearUserCredentials(userId).andThen(CompletableFromAction {
        messageStorage.clearStorage()
        messagesDao.deleteMessagesForUser(userId)
    }).andThen(CompletableFromAction {
        chatsDao.deleteAllChatsForUser(userId)
    }).andThen(CompletableFromAction {
        contactsDao.deleteAllContactsForUser(userId)
    }).andThen(CompletableFromAction {
        chatLastVisibleMessageDao.deleteMessagesPositionsForUser(userId)
    })

    /**
     * Removes one account's id, tokens, user entry and sync times and leaves other accounts'
     * entries in place. clearUserData runs it before any table is touched.
     */
    private fun clearUserCredentials(userId: String): Completable = CompletableFromAction {
        // The id is removed before the next selected id is chosen. An id or token list never
        // stored reads as empty.
        userIdStorage.replaceUsersIds(userIdService.removeUserId(userIdStorage.getUsersIds()!! as MutableList<String>, userId))
        // When userId was the selected one, the next selected id is taken from the list just
        // stored, which no longer contains it; another selected id stays.
        if (userIdStorage.getSelectedUserId() == userId) userIdStorage.saveSelectedUserId(userIdService.getUserId(userIdStorage.getUsersIds()))
        // From here on, getAccessTokenForRequest and getRefreshToken find nothing for this id, so
        // its network methods fail with NoTokenThrowable instead of sending a request.
        tokenStorage.replaceUsersTokens(tokenService.removeToken(tokenStorage.getUsersTokens()!! as MutableList<TokensModel>, userId))
        userStorage.replaceUsers(userService.removeAccount(userStorage.getUsers() as MutableList<UserModel>, userId))
        // Clears only this user's sync times, whereas clearUsersCredentials clears all sync data.
        syncStorage.clearUserData(userId)
    }

    /**
     * Every emission of the DAO stream is sorted again before it reaches subscribers. This stream
     * never falls back to the network, unlike getContactsSingle.
     */
    override fun getContactsFlowable(userId: String): Flowable<List<ContactModel>> = contactsDao.getUserContacts(userId)
            .map { contacts -> contactsService.sortContacts(contacts) }

    /**
     * Reads the database once, and only an empty result triggers getContactsFromNetwork, which
     * stores the contacts and the sync time before emitting. Either path ends sorted by
     * contactsService.
     */
    override fun getContactsSingle(userId: String): Single<List<ContactModel>> = contactsDao.getUserContactsSingle(userId)
            .flatMap { contacts ->
                if (contacts.isEmpty()) {
                    getContactsFromNetwork(userId)
                } else {
                    Single.just(contacts)
                }
            }
            .map { contacts -> contactsService.sortContacts(contacts) }

    /**
     * Both tokens are looked up when this method is called, and a missing one yields
     * NoTokenThrowable without any request. The error handler sits before map and flatMap, so a
     * response from the retried request is processed like a first success. Its until value becomes
     * the contacts sync time, and its changed list gets the user's fields and replaces the user's
     * rows.
     */
    private fun getContactsFromNetwork(userId: String): Single<List<ContactModel>> = getAccessTokenForRequest(userId)
            ?.let { accessToken ->
                getRefreshToken(userId)?.let { refreshToken ->
                    getContactsFromNetworkSingle(accessToken)
                            .onErrorResumeNext(object : Function<Throwable, SingleSource<out ResponseContactsChangesModel>> {
                                override fun apply(error: Throwable): SingleSource<out ResponseContactsChangesModel> =
                                        handleGetContactsFromNetworkError(error, userId, refreshToken)
                            })
                            .map { contactsChanges ->
                                syncStorage.saveContactsSyncTime(userId, contactsChanges.until)
                                // The response's changed list is what gets stored. Saving the
                                // until value just before this means the next getContactsChanges
                                // sends that value as its body.
                                contactsService.addFieldsToContactsModel(userId, contactsChanges.changed)
                            }
                            .flatMap { contacts ->
                                updateDbUserContacts(userId, contacts).toSingleDefault(contacts)
                            }
                } ?: Single.error(NoTokenThrowable())
            } ?: Single.error(NoTokenThrowable())

    /**
     * Only AccessTokenInvalidThrowable leads to a refresh, and only once. The repeated request has
     * no handler of its own, so a second invalid-token error, a refresh failure or any other error
     * reaches the subscriber. The new token is read after the refresh completes.
     */
    private fun handleGetContactsFromNetworkError(error: Throwable, userId: String,
                                                  refreshToken: String): Single<ResponseContactsChangesModel> =
            when (error) {
                is AccessTokenInvalidThrowable -> getRefreshAccessTokenCompletable(userId, refreshToken)
                        .andThen(SingleFromCallable { getAccessTokenForRequest(userId)!! })
                        .flatMap { newAccessToken -> getContactsFromNetworkSingle(newAccessToken) }
                else -> Single.error(error)
            }

    /**
     * Sends no sync body to the contacts endpoint. getContactsChangesSingle calls the same
     * endpoint with the stored timestamp as body.
     */
    private fun getContactsFromNetworkSingle(accessToken: String): Single<ResponseContactsChangesModel> =
            apiClient.apiService
                    .getContacts(accessToken, null)
                    .flatMap { response: Response<ResponseContactsChangesModel> ->
                        apiClient.handleGeneralApiResponse(response)
                    }

    /**
     * Contact rows are addressed by a key contactsService builds from both the user id and the
     * contact id, so lookups and deletions by contact always need both ids.
     */
    override fun getContact(userId: String, contactId: String): Single<ContactModel> =
            contactsDao.getContact(contactsService.getContactKey(userId, contactId))

    override fun getContactByChatId(userId: String, chatId: String): Single<ContactModel> =
            contactsDao.getContactByChatId(userId, chatId)

    /**
     * Uses the same key as getContact, but the DAO stream keeps emitting as the row changes.
     */
    override fun getUpdatableContact(userId: String, contactId: String): Flowable<ContactModel> =
            contactsDao.getContactFlowable(contactsService.getContactKey(userId, contactId))

    /**
     * Reads the users list fresh on every subscription.
     */
    override val users: Single<List<UserModel>> get() = SingleFromCallable {
        userStorage.getUsers()
    }

    override fun getUser(userId: String): Single<UserModel> = SingleFromCallable { userStorage.getUsers() }
            .map { userService.getUser(userId, it) }

    /**
     * Emissions that lack this user are skipped rather than failing, so the stream goes quiet once
     * the account is removed. userService.getUser runs twice per emission, once to filter and once
     * to map.
     */
    override fun getUpdatableUser(userId: String): Observable<UserModel> = userStorage.getUpdatableUsers()
            .filter { userService.getUser(userId, it) != null }
            .map { userService.getUser(userId, it)!! }

    /**
     * The chats are copied into a mutable list and sorted with the flag true, the same flag
     * getChatsSingle passes when forSync is false.
     */
    override fun getChatsFlowable(userId: String): Flowable<List<ChatModel>> = chatsDao.getUserChats(userId)
            .map { chats -> chatService.sortChats(chats.toMutableList(), true) }

    /**
     * Reads the database first and goes to the network only on an empty result, as with contacts.
     * forSync is inverted into the sortChats flag, so sync callers pass false to it.
     */
    override fun getChatsSingle(userId: String, forSync: Boolean): Single<List<ChatModel>> =
            chatsDao.getUserChatsSingle(userId)
                    .flatMap { chats ->
                        if (chats.isEmpty()) {
                            getChatsFromNetwork(userId)
                        } else {
                            Single.just(chats)
                        }
                    }
                    .map { chats -> chatService.sortChats(chats.toMutableList(), !forSync) }

    /**
     * Follows the same token and retry shape as getContactsFromNetwork. Because the handler sits
     * before map, chats from a retried request also save the chats sync time, get the user's
     * fields and replace the user's chat rows.
     */
    private fun getChatsFromNetwork(userId: String): Single<List<ChatModel>> = getAccessTokenForRequest(userId)
            ?.let { accessToken ->
                getRefreshToken(userId)?.let { refreshToken ->
                    getChatsFromNetworkSingle(accessToken)
                            .onErrorResumeNext(object : Function<Throwable, SingleSource<out ResponseChatChangesModel>> {
                                override fun apply(error: Throwable): SingleSource<out ResponseChatChangesModel> =
                                        handleGetChatsFromNetworkError(error, userId, refreshToken)
                            })
                            .map { chatsChanges ->
                                syncStorage.saveChatsSyncTime(userId, chatsChanges.until)
                                chatService.addFieldsToChatsModels(userId, chatsChanges.changed)
                            }
                            .flatMap { chats ->
                                updateDbUserChats(userId, chats).toSingleDefault(chats)
                            }
                } ?: Single.error(NoTokenThrowable())
            } ?: Single.error(NoTokenThrowable())

    /**
     * Refreshes and repeats the chats request once on an invalid token, as the contacts handler
     * does. Every other error passes through.
     */
    private fun handleGetChatsFromNetworkError(error: Throwable, userId: String,
                                               refreshToken: String): Single<ResponseChatChangesModel> =
            when (error) {
                is AccessTokenInvalidThrowable -> getRefreshAccessTokenCompletable(userId, refreshToken)
                        .andThen(SingleFromCallable { getAccessTokenForRequest(userId)!! })
                        .flatMap { newAccessToken -> getChatsFromNetworkSingle(newAccessToken) }
                else -> Single.error(error)
            }

    private fun getChatsFromNetworkSingle(accessToken: String): Single<ResponseChatChangesModel> =
            apiClient.apiService
                    .getChats(accessToken, null)
                    .flatMap { response: Response<ResponseChatChangesModel> ->
                        apiClient.handleGeneralApiResponse(response)
                    }

    /**
     * Chat rows are keyed by chatService from the user id and the chat id.
     */
    override fun getChat(userId: String, chatId: String): Single<ChatModel> =
            chatsDao.getUserChat(chatService.getChatKey(userId, chatId))

    /**
     * Fetches one chat, adds the user's fields and saves it. The chat emitted is the one with
     * fields, the same object written to the database.
     */
    override fun getChatFromNetwork(userId: String, chatId: String): Single<ChatModel> =
            getChatFromNetworkSingle(userId, chatId)
                    .flatMap { saveChatFromNetwork(userId, it) }

    /**
     * The fields are added inside a callable, so an exception there becomes the Single's error. A
     * database failure arrives as DbInsertThrowable through saveChat.
     */
    private fun saveChatFromNetwork(userId: String, chat: ChatModel): Single<ChatModel> =
            SingleFromCallable { chatService.addFieldsToChatModel(userId, chat) }
                    .flatMap { chatWithFields ->
                        saveChat(chatWithFields).toSingleDefault(chatWithFields)
                    }

    /**
     * The chat URL is built once and handed to the error handler, so the retried request goes to
     * the same address with the new token.
     */
    private fun getChatFromNetworkSingle(userId: String, chatId: String): Single<ChatModel> =
            getAccessTokenForRequest(userId)
                    ?.let { accessToken ->
                        getRefreshToken(userId)?.let { refreshToken ->
                            val url = apiConstants.getChatUrl(chatId)
                            getRequestForChatSingle(accessToken, url)
                                    .onErrorResumeNext(object : Function<Throwable, SingleSource<out ChatModel>> {
                                        override fun apply(error: Throwable): SingleSource<out ChatModel> =
                                                handleGetChatFromNetworkError(error, userId, refreshToken, url)
                                    })
                        } ?: Single.error(NoTokenThrowable())
                    } ?: Single.error(NoTokenThrowable())

    private fun handleGetChatFromNetworkError(error: Throwable, userId: String, refreshToken: String,
                                              url: String): Single<ChatModel> =
            when (error) {
                is AccessTokenInvalidThrowable -> getRefreshAccessTokenCompletable(userId, refreshToken)
                        .andThen(SingleFromCallable { getAccessTokenForRequest(userId)!! })
                        .flatMap { newAccessToken -> getRequestForChatSingle(newAccessToken, url) }
                else -> Single.error(error)
            }

    private fun getRequestForChatSingle(accessToken: String, url: String): Single<ChatModel> =
            apiClient.apiService
                    .getChat(accessToken, url)
                    .flatMap { response: Response<ChatModel> ->
                        apiClient.handleGeneralApiResponse(response)
                    }

    /**
     * Runs synchronously on the caller's thread. The chat's messages stay in place;
     * deleteMessagesForChat removes those.
     */
    override fun deleteChat(userId: String, chatId: String) {
        chatsDao.deleteChat(chatService.getChatKey(userId, chatId))
    }

    /**
     * Any failure of the DAO write is replaced by DbInsertThrowable, so callers see that type and
     * not the cause.
     */
    override fun saveChat(chat: ChatModel): Completable = Completable
            .fromAction { chatsDao.saveUserChat(chat) }
            .onErrorResumeNext { Completable.error(DbInsertThrowable()) }

    /**
     * The deletion keys and the new chats reach the DAO in a single call, and any failure becomes
     * DbInsertThrowable.
     */
    override fun syncChats(chatsKeysToDelete: List<String>, chats: List<ChatModel>): Completable = Completable
            .fromAction {
                chatsDao.syncChats(chatsKeysToDelete, chats)
            }
            .onErrorResumeNext { Completable.error(DbInsertThrowable()) }

    /**
     * Runs synchronously, removing the rows first and then the in-memory copy, which is the
     * reverse of the order in deleteMessage.
     */
    override fun deleteMessagesForChat(userId: String, chatId: String) {
        messagesDao.deleteMessagesForChat(userId, chatId)
        messageStorage.deleteMessagesForChat(chatId)
    }

    /**
     * The in-memory copy goes first, so the list the row's deletion brings no longer holds it.
     */
    override fun deleteMessage(chatId: String, messageId: String): Completable = CompletableFromAction {
        messageStorage.deleteMessage(chatId, messageId)
        messagesDao.deleteMessage(chatId, messageId)
    }

    /**
     * Checks the fields, reads the chat's row count, removes old rows, then inserts. The per-chat
     * deletion runs synchronously inside flatMapCompletable. Any error in these steps, including a
     * failed field check, leads to a single retry: deleteOldMessages runs for the user with 500,
     * then the insert is tried again, and a second failure reaches the subscriber.
     */
    override fun saveMessage(message: MessageModel): Completable = Completable
            .fromAction {
                messageService.checkMessageFields(message)
            }
            .andThen(messagesDao.getNumberOfMessagesForChat(message.userId!!, message.chatId!!))
            .flatMapCompletable { numberOfRows ->
                val deleteCount = numberOfRows - MESSAGES_PER_CHAT_ROWS
                // deleteCount + 1 rows are removed to make room for the new one. If
                // MESSAGES_PER_CHAT_ROWS were 100, then 100 stored rows give deleteCount 0 and
                // delete one row, leaving 99 plus the new message. With 99 stored rows,
                // deleteCount is -1 and nothing is deleted.
                if (deleteCount >= 0) {
                    deleteOldMessagesForChat(message.userId!!, message.chatId!!, deleteCount + 1)
                }
                // The chat's own row count, not a table count, is compared with 1000. A chat
                // holding 1000 or more rows triggers deleteOldMessages for the user with a count
                // of 500 before the insert.
                if (numberOfRows >= MESSAGES_PER_CHAT_ROWS_LIMIT) {
                    deleteOldMessagesFromTable(message.userId!!, DELETE_MESSAGES_COUNT)
                } else Completable.complete()
            }
            .andThen(CompletableFromAction {
                messagesDao.insertMessage(message)
            })
            .onErrorResumeNext {
                deleteOldMessagesFromTable(message.userId!!, DELETE_MESSAGES_COUNT)
                        .andThen(CompletableFromAction { messagesDao.insertMessage(message) })
            }

    /**
     * Addresses the message by its key and hands the sent time to the DAO, deferred until
     * subscription.
     */
    override fun changeMessageFromOutgoingToSent(messageKey: String, sentAt: Date): Completable = CompletableFromAction {
        messagesDao.changeMessageFromOutgoingToSent(messageKey, sentAt)
    }

    /**
     * The DAO receives whatever fromStatus and toStatus the caller passes, and outgoing only
     * selects which DAO query runs. The DAO's count of changed rows is logged and then dropped by
     * ignoreElement.
     */
    override fun updateMessagesStatusFromSentToDelivered(selectedUserId: String, chatId: String, outgoing: Boolean,
                                                         fromStatus: Int, toStatus: Int, date: Date): Completable {
        if (outgoing) {
            return SingleFromCallable {
                messagesDao.updateOutgoingMessagesStatus(selectedUserId, chatId, fromStatus, toStatus, date)
            }
                    .doAfterSuccess { count ->
                        Log.d(TAG, "Outgoing messages changed from $fromStatus to $toStatus: $count")
                    }
                    .ignoreElement()
        } else {
            return SingleFromCallable {
                messagesDao.updateIncomingMessagesStatus(selectedUserId, chatId, fromStatus, toStatus, date)
            }.doAfterSuccess { count ->
                Log.d(TAG, "Incoming messages changed from $fromStatus to $toStatus: $count")
            }.ignoreElement()
        }
    }

    /**
     * Has the same shape with the statuses fixed by the DAO queries, so only the ids, the outgoing
     * flag and the date reach them.
     */
    override fun updateMessagesStatusFromDeliveredToSeen(
            selectedUserId: String,
            chatId: String,
            outgoing: Boolean,
            date: Date): Completable {
        if (outgoing) {
            return SingleFromCallable {
                messagesDao.updateOutgoingMessagesStatusFromDeliveredToSeen(selectedUserId, chatId, date)
            }
                    .doAfterSuccess { count ->
                        Log.d(TAG, "Outgoing messages changed to seen: $count")
                    }
                    .ignoreElement()
        } else {
            return SingleFromCallable {
                messagesDao.updateIncomingMessagesStatusDeliveredToSeen(selectedUserId, chatId, date)
            }
                    .doAfterSuccess { count ->
                        Log.d(TAG, "Incoming messages changed to seen: $count")
                    }
                    .ignoreElement()
        }
    }

    /**
     * Applies the deletion from saveMessage to a whole batch. If the per-chat cap were 100, then
     * 90 stored rows and 20 new ones give deleteCount 10, so 11 rows are deleted first. The 1000
     * check counts stored rows plus the batch, so 990 stored and 10 new trigger the 500-row
     * deletion.
     */
    internal fun saveMessagesForChat(userId: String, chatId: String, messages: List<MessageModel>): Completable =
            messagesDao.getNumberOfMessagesForChat(userId, chatId)
                    .flatMapCompletable { numberOfRows ->
                        val deleteCount = numberOfRows + messages.size - MESSAGES_PER_CHAT_ROWS
                        if (deleteCount >= 0) {
                            deleteOldMessagesForChat(userId, chatId, deleteCount + 1)
                        }
                        if (numberOfRows + messages.size >= MESSAGES_PER_CHAT_ROWS_LIMIT) {
                            deleteOldMessagesFromTable(userId, DELETE_MESSAGES_COUNT)
                        } else Completable.complete()
                    }
                    .andThen(CompletableFromAction {
                        messagesDao.insertMessages(messages)
                    })
                    .onErrorResumeNext {
                        deleteOldMessagesFromTable(userId, DELETE_MESSAGES_COUNT)
                                .andThen(CompletableFromAction { messagesDao.insertMessages(messages) })
                    }

    /**
     * The deletion ids and the changed statuses are turned into keys with the user id, and one DAO
     * call then applies the deletions, changes and additions. On failure, 500 old rows are deleted
     * and the keys are rebuilt for a single retry.
     */
    override fun syncMessagesForChat(userId: String, chatId: String, messagesToDelete: List<String>,
                                     messagesToChange: List<Pair<String, Int>>,
                                     messagesToAdd: List<MessageModel>): Completable = CompletableFromAction {
        val messagesToDeleteKeys = messageService.getMessagesToDeleteKeys(userId, messagesToDelete)
        val changedMessageWithKeys = messageService.getChangedMessageWithKeys(userId, messagesToChange)
        messagesDao.syncMessagesForChat(messagesToDeleteKeys, changedMessageWithKeys, messagesToAdd)
    }
            .onErrorResumeNext {
                deleteOldMessagesFromTable(userId, DELETE_MESSAGES_COUNT)
                        .andThen(CompletableFromAction {
                            messagesDao.syncMessagesForChat(
                                    messageService.getMessagesToDeleteKeys(userId, messagesToDelete),
                                    messageService.getChangedMessageWithKeys(userId, messagesToChange),
                                    messagesToAdd)
                        })
            }

    /**
     * Runs synchronously. Its callers invoke it inside Rx operators, so it executes on the thread
     * of that operator.
     */
    internal fun deleteOldMessagesForChat(userId: String, chatId: String, limit: Int) {
        messagesDao.deleteOldMessagesForChat(userId, chatId, limit)
    }

    /**
     * Wrapped in Completable.fromAction, so nothing is deleted until the returned Completable is
     * subscribed. The callers chain it before their insert.
     */
    internal fun deleteOldMessagesFromTable(userId: String, messagesCountToDelete: Int): Completable = Completable
            .fromAction {
                messagesDao.deleteOldMessages(userId, messagesCountToDelete)
            }

    /**
     * Each database emission is sorted and handed to the message storage, and the list that
     * storage returns is what subscribers receive. The in-memory copy therefore follows every
     * change in the table.
     */
    override fun getMessagesFlowableForChat(userId: String, chatId: String): Flowable<List<MessageModel>> =
            messagesDao.getMessagesForChat(userId, chatId)
                    .map { messages -> messageService.sortMessages(messages.toMutableList()) }
                    .flatMapSingle { messages -> messageStorage.saveNewMessages(userId, chatId, messages) }

    /**
     * Loads a chat once when it is opened. The sorted list is zipped with
     * messageStorage.isChatTheSame(chatId). For the same chat, the storage's messages are replaced
     * for the user; otherwise the storage takes this chat's list, and the result is whatever that
     * storage call returns.
     */
    override fun getMessagesForChatSingle(userId: String, chatId: String): Single<List<MessageModel>> =
            getMessages(userId, chatId)
                    .map { messages -> messageService.sortMessages(messages.toMutableList()) }
                    .zipWith(messageStorage.isChatTheSame(chatId),
                            object : BiFunction<List<MessageModel>, Boolean,
                                    List<MessageModel>> {
                                override fun apply(messages: List<MessageModel>,
                                                   isChatTheSame: Boolean): List<MessageModel> =
                                        if (isChatTheSame) {
                                            messageStorage.replaceMessages(userId, messages)
                                        } else {
                                            messageStorage.saveMessages(userId, chatId, messages)
                                        }
                            })

    /**
     * Reads the database first and goes to the network when the chat has no rows. Any error on
     * either path, including NoTokenThrowable, becomes an empty list, so the chat opens empty
     * instead of failing.
     */
    private fun getMessages(userId: String, chatId: String): Single<List<MessageModel>> =
            getMessagesFromDb(userId, chatId)
                    .flatMap { messages ->
                        if (messages.isEmpty()) {
                            getMessagesForChatFromNetwork(userId, chatId)
                        } else {
                            Single.just(messages)
                        }
                    }
                    .onErrorResumeNext(Function<Throwable, SingleSource<out List<MessageModel>>> {
                        Single.just(emptyList<MessageModel>())
                    })

    /**
     * Sorting here means both the direct database path and the re-read after a network load return
     * ordered lists.
     */
    private fun getMessagesFromDb(userId: String, chatId: String): Single<List<MessageModel>> =
            messagesDao.getMessagesForChatSingle(userId, chatId)
                    .map { messages -> messageService.sortMessages(messages.toMutableList()) }

    /**
     * Fetches 50 recent messages, adds the user and chat fields, saves them with the per-chat
     * deletion and then reads the chat back from the database. The result is therefore the stored
     * set, not the raw response. The retry handler sits before the field mapping, so retried
     * messages take the same path.
     */
    internal fun getMessagesForChatFromNetwork(userId: String, chatId: String): Single<List<MessageModel>> =
            getAccessTokenForRequest(userId)
                    ?.let { accessToken ->
                        getRefreshToken(userId)?.let { refreshToken ->
                            getMessagesForChatFromNetworkSingle(chatId, accessToken)
                                    .onErrorResumeNext(object : Function<Throwable, SingleSource<out List<MessageModel>>> {
                                        override fun apply(error: Throwable): SingleSource<out List<MessageModel>> =
                                                handleMessagesForChatFromNetworkError(error, userId, refreshToken, chatId)
                                    })
                                    .map { messages -> messageService.addFieldsToMessageModels(messages, userId, chatId) }
                                    .flatMapCompletable { messages -> saveMessagesForChat(userId, chatId, messages) }
                                    .andThen(getMessagesFromDb(userId, chatId))
                        } ?: Single.error(NoTokenThrowable())
                    } ?: Single.error(NoTokenThrowable())

    /**
     * Keeps the chatId, so the repeated request after a token refresh asks for the same chat.
     */
    private fun handleMessagesForChatFromNetworkError(error: Throwable, userId: String, refreshToken: String,
                                                      chatId: String): Single<List<MessageModel>> =
            when (error) {
                is AccessTokenInvalidThrowable -> getRefreshAccessTokenCompletable(userId, refreshToken)
                        .andThen(SingleFromCallable { getAccessTokenForRequest(userId)!! })
                        .flatMap { newAccessToken -> getMessagesForChatFromNetworkSingle(chatId, newAccessToken) }
                else -> Single.error(error)
            }

    /**
     * Asks for 50 messages per request, and the service sorts them before they are returned.
     */
    private fun getMessagesForChatFromNetworkSingle(chatId: String, accessToken: String): Single<List<MessageModel>> {
        val messagesRequestUrl = apiConstants.getMessagesRequestUrl(chatId)
        return apiClient.apiService
                .getMessages(accessToken, messagesRequestUrl, 50)
                .flatMap { response: Response<List<MessageModel>> ->
                    apiClient.handleGeneralApiResponse(response)
                }
                .map { messages -> messageService.sortMessages(messages.toMutableList()) }
    }

    /**
     * A synchronous DAO lookup that runs on the caller's thread.
     */
    override fun getMessage(key: String): MessageModel = messagesDao.getMessage(key)

    /**
     * An empty list is turned into an empty Maybe, so subscribers complete without a value when
     * nothing is pending.
     */
    override fun getUndeliveredMessages(userId: String): Maybe<List<MessageModel>> =
            messagesDao.getUndeliveredMessages(userId)
                    .flatMap { messages ->
                        if (messages.isNotEmpty()) {
                            Maybe.just(messages)
                        } else {
                            Maybe.empty()
                        }
                    }

    /**
     * Cleans the in-memory copy first. The Single then emits the value the DAO deletion returns,
     * since that is the callable's last expression.
     */
    override fun cleanUndeliveredMessagesFromCache(userId: String, chatId: String): Single<Int> = Single.fromCallable {
        messageStorage.deleteUndeliveredMessagesForChat(chatId)
        messagesDao.deleteUndeliveredMessagesForChat(userId, chatId)
    }

    /**
     * Both overloads pass the DAO streams straight through; the second one also scopes the count
     * by chat id.
     */
    override fun getUnreadChatsCount(userId: String): Flowable<Int> = chatsDao.getUnreadChatsCount(userId)

    override fun getUnreadChatsCount(userId: String, chatId: String): Flowable<Int> =
            chatsDao.getUnreadChatsCount(userId, chatId)

    // Replaces all stored contacts of the user with the ones loaded from network
    private fun updateDbUserContacts(userId: String, contacts: List<ContactModel>): Completable =
            contactsDao.getUserContactsSingle(userId)
                    .flatMapCompletable { dbContacts ->
                        syncContacts(dbContacts.map { contactsService.getContactKey(userId, it.id) }, contacts)
                    }

    // Replaces all stored chats of the user with the ones loaded from network
    private fun updateDbUserChats(userId: String, chats: List<ChatModel>): Completable =
            chatsDao.getUserChatsSingle(userId)
                    .flatMapCompletable { dbChats ->
                        syncChats(dbChats.map { chatService.getChatKey(userId, it.id) }, chats)
                    }

    /**
     * Loads the page of 50 messages older than lastDate. The page is sorted, given the user and
     * chat fields and saved through saveHistoryMessages, whose result comes from the message
     * storage once it adds the page.
     */
    override fun loadHistoryMessages(userId: String, chatId: String, lastDate: Date): Single<List<MessageModel>> =
            getAccessTokenForRequest(userId)
                    ?.let { accessToken ->
                        getRefreshToken(userId)?.let { refreshToken ->
                            getHistoryMessagesForChatFromNetworkSingle(chatId, accessToken, lastDate)
                                    .onErrorResumeNext(object : Function<Throwable, SingleSource<out List<MessageModel>>> {
                                        override fun apply(error: Throwable): SingleSource<out List<MessageModel>> =
                                                handleLoadHistoryMessagesFromNetworkError(error, userId, refreshToken,
                                                        chatId, lastDate)
                                    })
                                    .map { messages -> messageService.sortMessages(messages.toMutableList()) }
                                    .map { messages -> messageService.addFieldsToMessageModels(messages, userId, chatId) }
                                    .flatMap { messages -> saveHistoryMessages(userId, chatId, messages) }
                        } ?: Single.error(NoTokenThrowable())
                    } ?: Single.error(NoTokenThrowable())

    /**
     * Keeps chatId and lastDate, so the request repeated after a token refresh asks for the same
     * page.
     */
    private fun handleLoadHistoryMessagesFromNetworkError(error: Throwable, userId: String, refreshToken: String,
                                                          chatId: String, lastDate: Date): Single<List<MessageModel>> =
            when (error) {
                is AccessTokenInvalidThrowable -> getRefreshAccessTokenCompletable(userId, refreshToken)
                        .andThen(SingleFromCallable { getAccessTokenForRequest(userId)!! })
                        .flatMap { newAccessToken ->
                            getHistoryMessagesForChatFromNetworkSingle(chatId, newAccessToken, lastDate)
                        }
                else -> Single.error(error)
            }

    private fun getHistoryMessagesForChatFromNetworkSingle(chatId: String, accessToken: String,
                                                           lastDate: Date): Single<List<MessageModel>> {
        // lastDate goes out as a string formatted by ApiConstants.DATE_FORMAT, with the same page
        // size of 50 as the first load.
        val messagesRequestUrl = apiConstants.getMessagesRequestUrl(chatId)
        return apiClient.apiService
                .getHistoryMessages(accessToken, messagesRequestUrl,
                        ApiConstants.DATE_FORMAT.print(lastDate.time), 50)
                .flatMap { response: Response<List<MessageModel>> ->
                    apiClient.handleGeneralApiResponse(response)
                }
    }

    /**
     * No per-chat deletion runs here, only the check against 1000. A chat count at or above it
     * deletes 500 old rows of the user before the page is inserted, and the inserted page is then
     * passed to the message storage.
     */
    private fun saveHistoryMessages(userId: String, chatId: String,
                                    messages: List<MessageModel>): Single<List<MessageModel>> =
            messagesDao.getNumberOfMessagesForChat(userId, chatId)
                    .flatMap { numberOfRows ->
                        val cleanup = if (numberOfRows >= MESSAGES_PER_CHAT_ROWS_LIMIT) {
                            deleteOldMessagesFromTable(userId, DELETE_MESSAGES_COUNT)
                        } else Completable.complete()
                        cleanup.andThen(CompletableFromAction { messagesDao.insertMessages(messages) })
                                .toSingleDefault(messages)
                    }
                    .flatMap { messageStorage.addHistoryMessages(userId, chatId, it) }

    /**
     * Both timestamp setters store the string unchanged, for getChatsChanges and
     * getContactsChanges to send as their body.
     */
    override fun saveLatestSyncChatsTimestamp(userId: String, syncDate: String): Completable = CompletableFromAction {
        syncStorage.saveChatsSyncTime(userId, syncDate)
    }

    override fun saveLatestSyncContactsTimestamp(userId: String, syncDate: String): Completable = CompletableFromAction {
        syncStorage.saveContactsSyncTime(userId, syncDate)
    }

    /**
     * The stored contacts timestamp is read when the request runs and sent as its body. The retry
     * handler gets the same value, so a refresh repeats the identical request. This method does
     * not save a new timestamp.
     */
    override fun getContactsChanges(userId: String): Single<ResponseContactsChangesModel> = getAccessTokenForRequest(userId)
            ?.let { accessToken ->
                getRefreshToken(userId)?.let { refreshToken ->
                    SingleFromCallable {
                        syncStorage.getLatestSyncContactsTimestamp(userId)
                    }
                            .flatMap {
                                getContactsChangesSingle(accessToken, it)
                                        .onErrorResumeNext(object : Function<Throwable, SingleSource<out ResponseContactsChangesModel>> {
                                            override fun apply(error: Throwable): SingleSource<out ResponseContactsChangesModel> =
                                                    handleGetContactsChangesFromNetworkError(error, userId, refreshToken, it)
                                        })
                            }
                } ?: Single.error(NoTokenThrowable())
            } ?: Single.error(NoTokenThrowable())

    /**
     * Refreshes once on an invalid token and repeats the request with the same body; every other
     * error passes through.
     */
    internal fun handleGetContactsChangesFromNetworkError(error: Throwable, userId: String, refreshToken: String,
                                                         body: String?): Single<ResponseContactsChangesModel> =
            when (error) {
                is AccessTokenInvalidThrowable -> getRefreshAccessTokenCompletable(userId, refreshToken)
                        .andThen(SingleFromCallable { getAccessTokenForRequest(userId)!! })
                        .flatMap { newAccessToken -> getContactsChangesSingle(newAccessToken, body) }
                else -> Single.error(error)
            }

    internal fun getContactsChangesSingle(accessToken: String, body: String?): Single<ResponseContactsChangesModel> =
            apiClient.apiService
                    .getContacts(accessToken, body)
                    .flatMap { response: Response<ResponseContactsChangesModel> ->
                        apiClient.handleGeneralApiResponse(response)
                    }

    /**
     * Works like getContactsChanges for chats, with the chats timestamp as the body.
     */
    override fun getChatsChanges(userId: String): Single<ResponseChatChangesModel> = getAccessTokenForRequest(userId)
            ?.let { accessToken ->
                getRefreshToken(userId)?.let { refreshToken ->
                    SingleFromCallable {
                        syncStorage.getLatestSyncChatsTimestamp(userId)
                    }
                            .flatMap {
                                getChatsChangesSingle(accessToken, it)
                                        .onErrorResumeNext(object : Function<Throwable, SingleSource<out ResponseChatChangesModel>> {
                                            override fun apply(error: Throwable): SingleSource<out ResponseChatChangesModel> =
                                                    handleGetChatsChangesFromNetworkError(error, userId, refreshToken, it)
                                        })
                            }
                } ?: Single.error(NoTokenThrowable())
            } ?: Single.error(NoTokenThrowable())

    internal fun handleGetChatsChangesFromNetworkError(error: Throwable, userId: String, refreshToken: String,
                                                      body: String?): Single<ResponseChatChangesModel> = when (error) {
        is AccessTokenInvalidThrowable -> getRefreshAccessTokenCompletable(userId, refreshToken).andThen(
                SingleFromCallable { getAccessTokenForRequest(userId)!! })
                .flatMap { newAccessToken -> getChatsChangesSingle(newAccessToken, body) }
        else -> Single.error(error)
    }

    /**
     * Sends the sync body to the same chats endpoint that getChatsFromNetworkSingle calls without
     * one.
     */
    internal fun getChatsChangesSingle(accessToken: String, body: String?): Single<ResponseChatChangesModel> =
            apiClient.apiService.getChats(accessToken, body)
                    .flatMap { response: Response<ResponseChatChangesModel> ->
                        apiClient.handleGeneralApiResponse(response)
                    }

    /**
     * The body is built from the newest delivered message in the database, not from a stored sync
     * time. Message sync therefore keeps no timestamp of its own.
     */
    override fun getMessagesChanges(userId: String): Single<List<ResponseSyncMessagesModel>> = getAccessTokenForRequest(userId)
            ?.let { accessToken ->
                getRefreshToken(userId)?.let { refreshToken ->
                    getLatestSyncMessagesTimestampForRequest(userId)
                            .flatMap {
                                getSyncMessagesSingle(accessToken, it)
                                        .onErrorResumeNext(object : Function<Throwable, SingleSource<out List<ResponseSyncMessagesModel>>> {
                                            override fun apply(error: Throwable): SingleSource<out List<ResponseSyncMessagesModel>> =
                                                    handleGetMessagesChangesFromNetworkError(error, userId, refreshToken, it)
                                        })
                            }

                } ?: Single.error(NoTokenThrowable())
            } ?: Single.error(NoTokenThrowable())

    /**
     * When the delivered-message lookup fails, the newest message date among the user's chats is
     * used instead. syncService turns either date into the request body string.
     */
    private fun getLatestSyncMessagesTimestampForRequest(userId: String): Single<String> =
            messagesDao.getLatestDeliveredMessageTimestamp(userId)
                    .onErrorResumeNext(object : Function<Throwable, SingleSource<out Date>> {
                        override fun apply(error: Throwable): SingleSource<out Date> =
                                chatsDao.getUserChatsSingle(userId)
                                        .map { chats -> chatService.getLatestChatMessageDate(chats.toMutableList()) }
                    })
                    .map { latestMessageTimestamp -> syncService.getSyncRequestForMessages(latestMessageTimestamp) }

    /**
     * Repeats the message-changes request once with a new token and the same body.
     */
    internal fun handleGetMessagesChangesFromNetworkError(error: Throwable, userId: String, refreshToken: String,
                                                         body: String?): Single<List<ResponseSyncMessagesModel>> =
            when (error) {
                is AccessTokenInvalidThrowable -> getRefreshAccessTokenCompletable(userId, refreshToken).andThen(
                        SingleFromCallable { getAccessTokenForRequest(userId)!! })
                        .flatMap { newAccessToken -> getSyncMessagesSingle(newAccessToken, body) }
                else -> Single.error(error)
            }

    internal fun getSyncMessagesSingle(accessToken: String, body: String?): Single<List<ResponseSyncMessagesModel>> =
            apiClient.apiService
                    .getMessagesChanges(accessToken, body)
                    .flatMap { response: Response<List<ResponseSyncMessagesModel>> ->
                        apiClient.handleGeneralApiResponse(response)
                    }

    /**
     * Profile changes send no body, so the retry only swaps in the new token.
     */
    override fun getProfileChanges(userId: String): Single<ResponseSyncProfileModel> = getAccessTokenForRequest(userId)
            ?.let { accessToken ->
                getRefreshToken(userId)?.let { refreshToken ->
                    getSyncProfileSingle(accessToken)
                            .onErrorResumeNext(object : Function<Throwable, SingleSource<out ResponseSyncProfileModel>> {
                                override fun apply(error: Throwable): SingleSource<out ResponseSyncProfileModel> =
                                        handleGetProfileChangesFromNetworkError(error, userId, refreshToken)
                            })

                } ?: Single.error(NoTokenThrowable())
            } ?: Single.error(NoTokenThrowable())

    private fun handleGetProfileChangesFromNetworkError(error: Throwable, userId: String,
                                                        refreshToken: String): Single<ResponseSyncProfileModel> =
            when (error) {
                is AccessTokenInvalidThrowable -> getRefreshAccessTokenCompletable(userId, refreshToken).andThen(
                        SingleFromCallable { getAccessTokenForRequest(userId)!! })
                        .flatMap { newAccessToken -> getSyncProfileSingle(newAccessToken) }
                else -> Single.error(error)
            }

    private fun getSyncProfileSingle(accessToken: String): Single<ResponseSyncProfileModel> =
            apiClient.apiService
                    .getProfileChanges(accessToken)
                    .flatMap { response: Response<ResponseSyncProfileModel> ->
                        apiClient.handleGeneralApiResponse(response)
                    }

    override fun getLastSentMessageForChat(userId: String, chatId: String): Single<MessageModel> =
            messagesDao.getLastSentMessageForChat(userId, chatId)

    override fun getLastMessageForChat(userId: String, chatId: String): Single<MessageModel> =
            messagesDao.getLastMessageForChat(userId, chatId)

    /**
     * The user comes from selectedUserId, read when this method is called. The deletion happens
     * inside map, so it runs only after the last-message lookup succeeds, and a failed lookup
     * fails the Completable.
     */
    override fun deleteLastMessageForChat(chatId: String): Completable =
            getLastMessageForChat(selectedUserId, chatId).map(object : Function<MessageModel, Unit> {
                override fun apply(lastMessage: MessageModel) {
                    messagesDao.deleteMessage(chatId, lastMessage.id)
                }
            }).ignoreElement()

    /**
     * A synchronous insert on the caller's thread; unlike syncContacts, DAO errors are not
     * converted.
     */
    override fun saveContact(contact: ContactModel) {
        contactsDao.insertContact(contact)
    }

    /**
     * Deletes the given keys and adds the given contacts in one DAO call. Any failure becomes
     * DbInsertThrowable.
     */
    override fun syncContacts(contactsKeysToDelete: List<String>,
                              contactsToAdd: List<ContactModel>): Completable = CompletableFromAction {
        contactsDao.syncContacts(contactsKeysToDelete, contactsToAdd)
    }
            .onErrorResumeNext(object : Function<Throwable, CompletableSource> {
                override fun apply(error: Throwable): CompletableSource = Completable.error(DbInsertThrowable())
            })

    override fun deleteContact(userId: String, contactId: String) {
        contactsDao.deleteContact(contactsService.getContactKey(userId, contactId))
    }

    /**
     * Stores the model as given. getLastVisibleMessageIdForChat reads it back by a key
     * messageService builds from the user and chat ids.
     */
    override fun saveLastVisibleMessageIdForChat(chatMessageId: LastVisibleMessageForChatModel): Completable =
            CompletableFromAction {
                chatLastVisibleMessageDao.insertLastVisibleMessageIdForChat(chatMessageId)
            }

    override fun getInboxUndeliveredMessages(userId: String): Flowable<List<LastMessageForChatModel>> =
            messagesDao.getSentIncomingChatMessages(userId, 1)

    override fun getLastVisibleMessageIdForChat(selectedUserId: String, chatId: String): Single<LastVisibleMessageForChatModel> =
            chatLastVisibleMessageDao.getLastVisibleMessageForChatModel(
                    messageService.getLastVisibleChatMessageKey(selectedUserId, chatId))

    /**
     * Each chat update from here down addresses the row by the key chatService builds from the
     * user and chat ids. The write is deferred until subscription.
     */
    override fun updateUnreadCountForChat(selectedUserId: String, chatId: String, unreadCount: Int): Completable =
            CompletableFromAction {
                chatsDao.updateUnreadCountForChat(chatService.getChatKey(selectedUserId, chatId), unreadCount)
            }

    override fun updateLastSentMessageForChat(selectedUserId: String, chatId: String, message: MessageModel): Completable =
            CompletableFromAction {
                chatsDao.updateLastSentMessageForChat(chatService.getChatKey(selectedUserId, chatId), message)
            }

    override fun updateLastMessageForChat(selectedUserId: String, chatId: String, message: MessageModel): Completable =
            CompletableFromAction {
                chatsDao.updateLastMessageForChat(chatService.getChatKey(selectedUserId, chatId), message)
            }

    override fun replaceLastOutgoingMessageWithSentForChat(selectedUserId: String, chatId: String,
                                                           message: MessageModel): Completable =
            CompletableFromAction {
                chatsDao.replaceLastOutgoingMessageWithSent(chatService.getChatKey(selectedUserId, chatId), message)
            }

    override fun getChatIdByContactId(userId: String, companionId: String): Single<String> =
            contactsDao.getChatIdByContactId(contactsService.getContactKey(userId, companionId))

    /**
     * Refreshes the tokens by sending the refresh token to the account-by-token request, which
     * stores the new account data and tokens. On RefreshTokenErrorThrowable, clearUserData for
     * that user starts on the io scheduler, detached, with its outcome ignored. The original error
     * still reaches this Completable's subscriber, because doOnError does not swallow it.
     */
    override fun getRefreshAccessTokenCompletable(selectedUserId: String, refreshToken: String): Completable =
            refreshLoginData(refreshToken)
                    .doOnError { error ->
                        if (error is RefreshTokenErrorThrowable) {
                            clearUserData(selectedUserId)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(Schedulers.io())
                                    .subscribe({}, {})
                        }
                    }
                    .ignoreElement()

    /**
     * The gift table is not split by user; userId serves only to find tokens when the table
     * returns an empty list and gifts must be fetched.
     */
    override fun getGifts(userId: String): Single<List<GiftModel>> = giftsDao.getGiftsSingle()
            .flatMap { gifts ->
                if (gifts.isEmpty()) {
                    getGiftsFromNetwork(userId)
                } else {
                    SingleFromCallable { gifts }
                }
            }

    /**
     * The retry handler sits before sorting and storing, so gifts from a retried request are also
     * sorted and replace the whole table.
     */
    private fun getGiftsFromNetwork(userId: String): Single<List<GiftModel>> = getAccessTokenForRequest(userId)
            ?.let { accessToken ->
                getRefreshToken(userId)?.let { refreshToken ->
                    val url = apiConstants.giftsUrl
                    apiClient.apiService
                            .getGifts(accessToken, url)
                            .flatMap { response: Response<List<GiftModel>> ->
                                apiClient.handleGeneralApiResponse(response)
                            }
                            .onErrorResumeNext(object : Function<Throwable, SingleSource<out List<GiftModel>>> {
                                override fun apply(error: Throwable): SingleSource<out List<GiftModel>> =
                                        handleGetGiftsFromNetworkError(error, userId, refreshToken, url)
                            })
                            .map { gifts -> giftService.sortGifts(gifts) }
                            .flatMap { gifts ->
                                replaceGifts(gifts).toSingleDefault(gifts)
                            }
                } ?: Single.error(NoTokenThrowable())
            } ?: Single.error(NoTokenThrowable())

    /**
     * Builds the repeated gifts request inline with the new token and the same URL. Errors other
     * than an invalid token pass through.
     */
    private fun handleGetGiftsFromNetworkError(error: Throwable, userId: String, refreshToken: String,
                                               url: String): Single<List<GiftModel>> = when (error) {
        is AccessTokenInvalidThrowable -> getRefreshAccessTokenCompletable(userId, refreshToken)
                .andThen(SingleFromCallable { getAccessTokenForRequest(userId)!! }
                        .flatMap { newToken ->
                            apiClient.apiService.getGifts(newToken, url)
                                    .flatMap { response: Response<List<GiftModel>> ->
                                        apiClient.handleGeneralApiResponse(response)
                                    }
                        }
                )
        else -> Single.error(error)
    }

    override fun updateGifts(userId: String): Completable {
        // Always goes to the network, whatever is cached, and discards the list. Storing happens
        // inside getGiftsFromNetwork.
        return getGiftsFromNetwork(userId).toCompletable()
    }

    override fun getGift(giftId: String): Single<GiftModel> = giftsDao.getGiftSingle(giftId)

    /**
     * Replaces the whole gift table in one DAO call, and any failure becomes DbInsertThrowable.
     */
    private fun replaceGifts(gifts: List<GiftModel>): Completable = Completable.fromAction {
        giftsDao.replaceGifts(gifts)
    }
            .onErrorResumeNext { Completable.error(DbInsertThrowable()) }

    /**
     * The tips come from TipModel itself and are produced at subscription.
     */
    override fun getAvailableTips(): Single<List<TipModel>> = SingleFromCallable {
        TipModel.getAvailableTips()
    }

    override fun getBannedContacts(selectedUserId: String): Single<List<ContactModel>> =
            contactsDao.getBannedContacts(selectedUserId)

    override fun getUpdatableBannedContacts(selectedUserId: String): Flowable<List<ContactModel>> =
            contactsDao.getUpdatableBannedContacts(selectedUserId)

    /**
     * Only an id equal to the selected account's serviceChatId is accepted; any other id fails
     * with InvalidChatThrowable. A stored, non-empty addContactUrl is returned without a request,
     * and otherwise the URL is fetched. The selected user is read when this method is called.
     */
    override fun getAddContactsUrl(userId: String): Single<String> = getUser(selectedUserId).flatMap { user ->
        val accountModel = user.accountModel
        if (accountModel.serviceChatId == userId) {
            if (!TextUtils.isEmpty(accountModel.addContactUrl)) {
                Single.fromCallable { accountModel.addContactUrl!! }
            } else {
                // An account without a language asks in the app's selected language.
                accountModel.language?.let { getAddContactUrlFromNetwork(it) }
                        ?: selectedLocale.flatMap { getAddContactUrlFromNetwork(it) }
            }
        } else {
            Single.error(InvalidChatThrowable())
        }
    }

    /**
     * Uses the selected user's access token, read when this method is called, with no
     * refresh-and-retry. A missing token makes !! throw at the call, before any Single exists.
     */
    override fun getAddContactUrlFromNetwork(lang: String): Single<String> =
            apiClient.apiService.getAddContactsUrl(getAccessTokenForRequest(selectedUserId)!!, lang)
                    .flatMap { apiClient.handleGeneralApiResponse(it) }

    /**
     * Hands back the message storage's subject on each read, with no buffering added here.
     */
    override val chatUnreadMessagedCount: Subject<Int> get() = messageStorage.getUnreadMessagedCount()

    override fun markChatStorageMessagesRead(): Completable = messageStorage.markMessagesRead()

    /**
     * The token is read inside the callable, so a missing one makes !! throw at subscription and
     * the Single fails with that exception. It uses tokenService.getAccessToken, not the
     * getAccessTokenForRequest lookup of the network methods.
     */
    override fun getSocketUrl(userId: String): Single<String> = SingleFromCallable {
        apiConstants.getSocketUrl(getAccessToken(userId)!!)
    }

    internal fun getAccessToken(userId: String) = tokenService.getAccessToken(userId, tokenStorage.getUsersTokens())

    /**
     * The pin properties read and write pin storage synchronously on the caller's thread.
     */
    override var isPinEnabled: Boolean
        get() = pinStorage.isPinEnabled()
        set(enabled) = pinStorage.setPinEnabled(enabled)

    override var pin: String
        get() = pinStorage.getPin()
        set(pin) = pinStorage.replacePin(pin)

    override var tempPin: String
        get() = pinStorage.getTempPin()
        set(pin) = pinStorage.replaceTempPin(pin)

    /**
     * The lock time is written and read through deferred Rx types, while lastActiveTime below is a
     * plain synchronous property.
     */
    override fun setLastLockTime(time: Long): Completable = CompletableFromAction {
        pinStorage.setLastLockTime(time)
    }

    override val lastLockTime: Single<Long> get() = SingleFromCallable {
        pinStorage.getLastLockTime()
    }

    override var lastActiveTime: Long
        get() = pinStorage.getLastActiveMillis()
        set(time) = pinStorage.setLastActiveMillis(time)

    override val isPasscodeSet: Boolean get() = pinStorage.isPasscodeSet

    /**
     * Read at subscription, so a token saved by saveFirebaseToken before subscribing is the one
     * emitted.
     */
    override val firebaseToken: Single<String> get() = Single.fromCallable {
        firebaseTokenStorage.getToken()
    }

    override fun saveFirebaseToken(token: String): Completable = CompletableFromAction {
        firebaseTokenStorage.replaceToken(token)
    }

    /**
     * The URL is built once from the country and reused by the retry after a token refresh.
     */
    override fun getAvailableTokensForPurchase(userId: String, country: String): Single<List<ProductModel>> =
            getAccessTokenForRequest(userId)
                    ?.let { accessToken ->
                        getRefreshToken(userId)?.let { refreshToken ->
                            val url = apiConstants.getAvailableTokensForPurchaseUrl(country)
                            getAvailableTokensForPurchaseNetworkSingle(accessToken, url)
                                    .onErrorResumeNext(object : Function<Throwable, SingleSource<out List<ProductModel>>> {
                                        override fun apply(error: Throwable): SingleSource<out List<ProductModel>> =
                                                handleGetAvailableTokensFromNetworkError(error, userId, refreshToken, url)
                                    })
                        } ?: Single.error(NoTokenThrowable())
                    } ?: Single.error(NoTokenThrowable())

    private fun handleGetAvailableTokensFromNetworkError(error: Throwable, userId: String, refreshToken: String,
                                                         url: String): Single<List<ProductModel>> = when (error) {
        is AccessTokenInvalidThrowable -> getRefreshAccessTokenCompletable(userId, refreshToken)
                .andThen(SingleFromCallable { getAccessTokenForRequest(userId)!! })
                .flatMap { newAccessToken -> getAvailableTokensForPurchaseNetworkSingle(newAccessToken, url) }
        else -> Single.error(error)
    }

    private fun getAvailableTokensForPurchaseNetworkSingle(token: String, url: String): Single<List<ProductModel>> =
            apiClient.apiService
                    .getAvailableTokensForPurchase(token, url)
                    .flatMap { response: Response<List<ProductModel>> ->
                        apiClient.handleGeneralApiResponse(response)
                    }

    /**
     * Follows the same token and retry pattern. The String response goes through
     * handlePurchaseTokensUrlApiResponse rather than handleGeneralApiResponse.
     */
    override fun getLinkForPurchaseToken(userId: String, lang: String): Single<String> = getAccessTokenForRequest(userId)
            ?.let { accessToken ->
                getRefreshToken(userId)?.let { refreshToken ->
                    getPurchaseTokensLinkNetworkSingle(accessToken, lang)
                            .onErrorResumeNext(object : Function<Throwable, SingleSource<out String>> {
                                override fun apply(error: Throwable): SingleSource<out String> =
                                        handleGetLinkForPurchaseError(error, userId, refreshToken, lang)
                            })
                } ?: Single.error(NoTokenThrowable())
            } ?: Single.error(NoTokenThrowable())

    private fun handleGetLinkForPurchaseError(error: Throwable, userId: String, refreshToken: String,
                                              lang: String): Single<String> = when (error) {
        is AccessTokenInvalidThrowable -> getRefreshAccessTokenCompletable(userId, refreshToken)
                .andThen(SingleFromCallable { getAccessTokenForRequest(userId)!! })
                .flatMap { newAccessToken -> getPurchaseTokensLinkNetworkSingle(newAccessToken,
                        lang) }
        else -> Single.error(error)
    }

    private fun getPurchaseTokensLinkNetworkSingle(token: String, lang: String): Single<String> =
            apiClient.apiService
                    .getPurchaseTokensLink(token, lang)
                    .flatMap { response: Response<String> ->
                        apiClient.handlePurchaseTokensUrlApiResponse(response)
                    }

    /**
     * Reads the language id on every subscription; selectedLocale derives its lower-cased form
     * from it.
     */
    override val selectedLanguageId: Single<String> get() = SingleFromCallable {
        settingsStorage.getLanguageId()
    }

    override fun setLanguageId(languageId: String): Completable = CompletableFromAction {
        settingsStorage.replaceLanguageId(languageId)
    }

    /**
     * The language list is built from the given resources, not from the network.
     */
    override fun getAvailableLanguages(resources: Resources): Single<List<LanguageModel>> = Single.fromCallable {
        languageService.getAvailableLanguages(resources)
    }

    override val selectedLocale: Single<String> get() = selectedLanguageId
            .map { lang -> lang.toLowerCase() }

    /**
     * The users list is read at subscription, changed for one user and written back whole.
     */
    override fun replaceUserRestrictions(userId: String, restrictions: RestrictionsModel): Completable =
            SingleFromCallable { userStorage.getUsers() }
                    .flatMapCompletable { users ->
                        CompletableFromAction {
                            userStorage.replaceUsers(userService.replaceUserRestrictions(users, userId, restrictions))
                        }
                    }

    override val notificationsSettings: Single<NotificationsSettings> get() = SingleFromCallable {
        settingsStorage.getNotificationsSettings()
    }

    /**
     * A synchronous write to settings storage, unlike most setters in this class.
     */
    override fun saveNotificationsSettings(settings: NotificationsSettings) {
        settingsStorage.replaceNotificationsSettings(settings)
    }

    /**
     * Read on every subscription. Both two-factor methods take their tfaToken from it, so a login
     * model must already be stored before either is called.
     */
    override val loginModel: Single<LoginModel> get() = SingleFromCallable {
        loginStorage.getLoginModel()
    }

    /**
     * Sends the entered code with the stored tfaToken. An answer without an account is emitted but
     * not stored, so the stored model and its tfaToken remain for the next attempt.
     */
    override fun sendTwoFactorAuthCode(code: String): Single<LoginModel> = loginModel
            .flatMap { loginModel ->
                apiClient.apiService
                        .sendTwoAuthCode(apiConstants.baseAuth, apiConstants.tfaUrl,
                                authService.getTwoFactorAuthRequest(loginModel.tfaToken, code))
            }
            .flatMap { apiClient.handleLoginApiResponse(it) }
            .map {
                if (it.account != null) {
                    loginStorage.replaceLoginModel(it)
                }
                it
            }

    /**
     * Asks for a new code of the given type and language. The answer always replaces the stored
     * login model, so later sendTwoFactorAuthCode calls use whatever tfaToken it carries.
     */
    override fun requestTwoFactorAuthCode(authType: String, lang: String): Single<LoginModel> = loginModel
            .flatMap { loginModel ->
                apiClient.apiService
                        .requestTwoAuthCode(apiConstants.baseAuth, apiConstants.tfaCodeUrl,
                                authService.getTwoFactorAuthCodeRequest(loginModel.tfaToken, authType, lang))
            }
            .flatMap { apiClient.handleLoginApiResponse(it) }
            .map {
                loginStorage.replaceLoginModel(it)
                it
            }

    /**
     * Mistake counts and the timeout time live in tfaStorage, and resetTfaMistakesData clears all
     * of them.
     */
    override fun increaseTfaMistakesCount(): Completable = CompletableFromAction {
        tfaStorage.increaseMistakesCount()
    }

    override val tfaTimeoutTime: Single<Int> get() = SingleFromCallable {
        tfaStorage.getTimeoutTime()
    }

    override fun resetTfaMistakesData(): Completable = CompletableFromAction {
        tfaStorage.resetAll()
    }

    /**
     * Passes the chat storage's subject through. showRestrictedMessage calls the storage inside a
     * CompletableFromCallable, so that call's return value is dropped.
     */
    override val restrictedMessageSubject: PublishSubject<Boolean> get() = chatStorage.showRestrictedMessageSubject

    override fun showRestrictedMessage(): Completable = CompletableFromCallable {
        chatStorage.showRestrictedMessage()
    }

    companion object {
        private const val TAG = "BongaRepository"
        /**
         * Ties the per-chat deletion to the DAO's own per-chat maximum, so both sides use one
         * value.
         */
        private const val MESSAGES_PER_CHAT_ROWS = MessagesDao.MAX_ENTRIES_PER_CHAT
        /**
         * Compared with one chat's row count, not the whole table. Reaching it deletes
         * DELETE_MESSAGES_COUNT rows through deleteOldMessages.
         */
        private const val MESSAGES_PER_CHAT_ROWS_LIMIT = 1000
        private const val DELETE_MESSAGES_COUNT = 500
    }
}
