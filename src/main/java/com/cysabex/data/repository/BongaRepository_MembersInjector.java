/*
 * Completes a BongaRepository by writing 28 dependencies into its fields: the API client and
 * constants, ten services, eleven storages and five DAOs. All providers are captured when the
 * injector is built, and none is resolved until injectMembers gets an instance. It then calls each
 * get() once, in field-list order, and passes the result to a matching static setter. Those
 * setters write the fields directly, so the fields must be accessible from this package, and a
 * component can call any one setter alone.
 */
package com.cysabex.data.repository;

import com.cysabex.data.network.ApiClient;
import com.cysabex.data.network.ApiConstants;
import com.cysabex.data.repository.database.ChatLastVisibleMessageDao;
import com.cysabex.data.repository.database.ChatsDao;
import com.cysabex.data.repository.database.ContactsDao;
import com.cysabex.data.repository.database.GiftsDao;
import com.cysabex.data.repository.database.MessagesDao;
import com.cysabex.data.repository.storage.ChatStorage;
import com.cysabex.data.repository.storage.FirebaseTokenStorage;
import com.cysabex.data.repository.storage.LoginStorage;
import com.cysabex.data.repository.storage.MessagesStorage;
import com.cysabex.data.repository.storage.PinStorage;
import com.cysabex.data.repository.storage.SettingsStorage;
import com.cysabex.data.repository.storage.SyncStorage;
import com.cysabex.data.repository.storage.TfaStorage;
import com.cysabex.data.repository.storage.TokenStorage;
import com.cysabex.data.repository.storage.UserIdStorage;
import com.cysabex.data.repository.storage.UserStorage;
import com.cysabex.data.service.AuthService;
import com.cysabex.data.service.ChatService;
import com.cysabex.data.service.ContactsService;
import com.cysabex.data.service.GiftService;
import com.cysabex.data.service.LanguageService;
import com.cysabex.data.service.MessageService;
import com.cysabex.data.service.SyncService;
import com.cysabex.data.service.TokenService;
import com.cysabex.data.service.UserIdService;
import com.cysabex.data.service.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BongaRepository_MembersInjector implements MembersInjector<BongaRepository> {
    /**
     * Stored as a Provider, so the ApiClient is obtained only when injectMembers runs, not when
     * this injector is built.
     */
    private final Provider<ApiClient> apiClientProvider;

    private final Provider<ApiConstants> apiConstantsProvider;

    /**
     * Ten service providers follow, from authServiceProvider to syncServiceProvider, and
     * injectMembers resolves them in this same order right after the API client and constants.
     */
    private final Provider<AuthService> authServiceProvider;

    private final Provider<UserIdService> userIdServiceProvider;

    private final Provider<TokenService> tokenServiceProvider;

    private final Provider<ContactsService> contactsServiceProvider;

    private final Provider<ChatService> chatServiceProvider;

    /**
     * MessageService provider, separate from messageStorageProvider and messagesDaoProvider below;
     * the three are distinct bindings resolved at different points of injectMembers.
     */
    private final Provider<MessageService> messageServiceProvider;

    private final Provider<GiftService> giftServiceProvider;

    private final Provider<LanguageService> languageServiceProvider;

    private final Provider<UserService> userServiceProvider;

    private final Provider<SyncService> syncServiceProvider;

    /**
     * Eleven storage providers begin here and run through chatStorageProvider, and they are
     * resolved only after every service.
     */
    private final Provider<UserIdStorage> userIdStorageProvider;

    private final Provider<TokenStorage> tokenStorageProvider;

    private final Provider<SyncStorage> syncStorageProvider;

    /**
     * The field name is singular while its type is MessagesStorage, and the setter
     * injectMessageStorage and the target field messageStorage keep the singular name, so a rename
     * must touch all three.
     */
    private final Provider<MessagesStorage> messageStorageProvider;

    private final Provider<PinStorage> pinStorageProvider;

    private final Provider<FirebaseTokenStorage> firebaseTokenStorageProvider;

    private final Provider<SettingsStorage> settingsStorageProvider;

    private final Provider<UserStorage> userStorageProvider;

    private final Provider<LoginStorage> loginStorageProvider;

    private final Provider<TfaStorage> tfaStorageProvider;

    private final Provider<ChatStorage> chatStorageProvider;

    /**
     * Five DAO providers close the list and are resolved last, from contactsDaoProvider to
     * giftsDaoProvider.
     */
    private final Provider<ContactsDao> contactsDaoProvider;

    private final Provider<ChatsDao> chatsDaoProvider;

    private final Provider<MessagesDao> messagesDaoProvider;

    /**
     * Resolved 27th of the 28 lookups, just before giftsDaoProvider.
     */
    private final Provider<ChatLastVisibleMessageDao> chatLastVisibleMessageDaoProvider;

    private final Provider<GiftsDao> giftsDaoProvider;

    /**
     * Every parameter has a different Provider type, so passing two of them in swapped positions
     * fails to compile instead of injecting the wrong object.
     */
    public BongaRepository_MembersInjector(Provider<ApiClient> apiClientProvider,
            Provider<ApiConstants> apiConstantsProvider,
            Provider<AuthService> authServiceProvider,
            Provider<UserIdService> userIdServiceProvider,
            Provider<TokenService> tokenServiceProvider,
            Provider<ContactsService> contactsServiceProvider,
            Provider<ChatService> chatServiceProvider,
            Provider<MessageService> messageServiceProvider,
            Provider<GiftService> giftServiceProvider,
            Provider<LanguageService> languageServiceProvider,
            Provider<UserService> userServiceProvider, Provider<SyncService> syncServiceProvider,
            Provider<UserIdStorage> userIdStorageProvider,
            Provider<TokenStorage> tokenStorageProvider,
            Provider<SyncStorage> syncStorageProvider,
            Provider<MessagesStorage> messageStorageProvider,
            Provider<PinStorage> pinStorageProvider,
            Provider<FirebaseTokenStorage> firebaseTokenStorageProvider,
            Provider<SettingsStorage> settingsStorageProvider,
            Provider<UserStorage> userStorageProvider,
            Provider<LoginStorage> loginStorageProvider,
            Provider<TfaStorage> tfaStorageProvider,
            Provider<ChatStorage> chatStorageProvider,
            Provider<ContactsDao> contactsDaoProvider, Provider<ChatsDao> chatsDaoProvider,
            Provider<MessagesDao> messagesDaoProvider,
            Provider<ChatLastVisibleMessageDao> chatLastVisibleMessageDaoProvider,
            Provider<GiftsDao> giftsDaoProvider) {
        // Only the provider references are copied, and no get() call happens during construction.
        this.apiClientProvider = apiClientProvider;
        this.apiConstantsProvider = apiConstantsProvider;
        this.authServiceProvider = authServiceProvider;
        this.userIdServiceProvider = userIdServiceProvider;
        this.tokenServiceProvider = tokenServiceProvider;
        this.contactsServiceProvider = contactsServiceProvider;
        this.chatServiceProvider = chatServiceProvider;
        this.messageServiceProvider = messageServiceProvider;
        this.giftServiceProvider = giftServiceProvider;
        this.languageServiceProvider = languageServiceProvider;
        this.userServiceProvider = userServiceProvider;
        this.syncServiceProvider = syncServiceProvider;
        this.userIdStorageProvider = userIdStorageProvider;
        this.tokenStorageProvider = tokenStorageProvider;
        this.syncStorageProvider = syncStorageProvider;
        this.messageStorageProvider = messageStorageProvider;
        this.pinStorageProvider = pinStorageProvider;
        this.firebaseTokenStorageProvider = firebaseTokenStorageProvider;
        this.settingsStorageProvider = settingsStorageProvider;
        this.userStorageProvider = userStorageProvider;
        this.loginStorageProvider = loginStorageProvider;
        this.tfaStorageProvider = tfaStorageProvider;
        this.chatStorageProvider = chatStorageProvider;
        this.contactsDaoProvider = contactsDaoProvider;
        this.chatsDaoProvider = chatsDaoProvider;
        this.messagesDaoProvider = messagesDaoProvider;
        this.chatLastVisibleMessageDaoProvider = chatLastVisibleMessageDaoProvider;
        this.giftsDaoProvider = giftsDaoProvider;
    }

    /**
     * Static factory that takes the same 28 providers in the same order as the constructor and
     * forwards them unchanged.
     */
    public static MembersInjector<BongaRepository> create(Provider<ApiClient> apiClientProvider,
            Provider<ApiConstants> apiConstantsProvider,
            Provider<AuthService> authServiceProvider,
            Provider<UserIdService> userIdServiceProvider,
            Provider<TokenService> tokenServiceProvider,
            Provider<ContactsService> contactsServiceProvider,
            Provider<ChatService> chatServiceProvider,
            Provider<MessageService> messageServiceProvider,
            Provider<GiftService> giftServiceProvider,
            Provider<LanguageService> languageServiceProvider,
            Provider<UserService> userServiceProvider, Provider<SyncService> syncServiceProvider,
            Provider<UserIdStorage> userIdStorageProvider,
            Provider<TokenStorage> tokenStorageProvider,
            Provider<SyncStorage> syncStorageProvider,
            Provider<MessagesStorage> messageStorageProvider,
            Provider<PinStorage> pinStorageProvider,
            Provider<FirebaseTokenStorage> firebaseTokenStorageProvider,
            Provider<SettingsStorage> settingsStorageProvider,
            Provider<UserStorage> userStorageProvider,
            Provider<LoginStorage> loginStorageProvider, Provider<TfaStorage> tfaStorageProvider,
            Provider<ChatStorage> chatStorageProvider,
            Provider<ContactsDao> contactsDaoProvider, Provider<ChatsDao> chatsDaoProvider,
            Provider<MessagesDao> messagesDaoProvider,
            Provider<ChatLastVisibleMessageDao> chatLastVisibleMessageDaoProvider,
            Provider<GiftsDao> giftsDaoProvider) {
        return new BongaRepository_MembersInjector(apiClientProvider, apiConstantsProvider, authServiceProvider, userIdServiceProvider, tokenServiceProvider, contactsServiceProvider, chatServiceProvider, messageServiceProvider, giftServiceProvider, languageServiceProvider, userServiceProvider, syncServiceProvider, userIdStorageProvider, tokenStorageProvider, syncStorageProvider, messageStorageProvider, pinStorageProvider, firebaseTokenStorageProvider, settingsStorageProvider, userStorageProvider, loginStorageProvider, tfaStorageProvider, chatStorageProvider, contactsDaoProvider, chatsDaoProvider, messagesDaoProvider, chatLastVisibleMessageDaoProvider, giftsDaoProvider);
    }

    /**
     * Resolves each provider once per call, so calling this twice on one instance makes 56 get()
     * calls and overwrites all 28 fields with whatever the providers return the second time.
     */
    @Override
    public void injectMembers(BongaRepository instance) {
        // The order is API client, constants, services, storages, then DAOs. If the fifteenth
        // get(), for syncStorageProvider, throws, the first fourteen fields are already set and
        // the remaining fourteen keep their previous values.
        injectApiClient(instance, apiClientProvider.get());
        injectApiConstants(instance, apiConstantsProvider.get());
        // The ten service lookups run back to back, and each goes through its own static setter,
        // so every field write lives in one place.
        injectAuthService(instance, authServiceProvider.get());
        injectUserIdService(instance, userIdServiceProvider.get());
        injectTokenService(instance, tokenServiceProvider.get());
        injectContactsService(instance, contactsServiceProvider.get());
        injectChatService(instance, chatServiceProvider.get());
        injectMessageService(instance, messageServiceProvider.get());
        injectGiftService(instance, giftServiceProvider.get());
        injectLanguageService(instance, languageServiceProvider.get());
        injectUserService(instance, userServiceProvider.get());
        injectSyncService(instance, syncServiceProvider.get());
        // Storage providers are resolved only after all ten service providers have returned.
        injectUserIdStorage(instance, userIdStorageProvider.get());
        injectTokenStorage(instance, tokenStorageProvider.get());
        injectSyncStorage(instance, syncStorageProvider.get());
        injectMessageStorage(instance, messageStorageProvider.get());
        injectPinStorage(instance, pinStorageProvider.get());
        injectFirebaseTokenStorage(instance, firebaseTokenStorageProvider.get());
        injectSettingsStorage(instance, settingsStorageProvider.get());
        injectUserStorage(instance, userStorageProvider.get());
        injectLoginStorage(instance, loginStorageProvider.get());
        injectTfaStorage(instance, tfaStorageProvider.get());
        injectChatStorage(instance, chatStorageProvider.get());
        // The five DAO lookups run last, so a failure here leaves every service and storage field
        // already assigned.
        injectContactsDao(instance, contactsDaoProvider.get());
        injectChatsDao(instance, chatsDaoProvider.get());
        injectMessagesDao(instance, messagesDaoProvider.get());
        injectChatLastVisibleMessageDao(instance, chatLastVisibleMessageDaoProvider.get());
        // Last of the 28 assignments. When it returns, every listed field holds what its provider
        // gave, with none checked for null.
        injectGiftsDao(instance, giftsDaoProvider.get());
    }

    /**
     * Each static setter writes exactly one field with no null check, so passing null clears that
     * field, and the instance's other fields are left untouched.
     */
    public static void injectApiClient(BongaRepository instance, ApiClient apiClient) {
        instance.apiClient = apiClient;
    }

    public static void injectApiConstants(BongaRepository instance, ApiConstants apiConstants) {
        instance.apiConstants = apiConstants;
    }

    /**
     * Public and static, so a component that already holds an AuthService can set this one field
     * without creating the injector or touching any provider.
     */
    public static void injectAuthService(BongaRepository instance, AuthService authService) {
        instance.authService = authService;
    }

    public static void injectUserIdService(BongaRepository instance,
            UserIdService userIdService) {
        instance.userIdService = userIdService;
    }

    public static void injectTokenService(BongaRepository instance, TokenService tokenService) {
        instance.tokenService = tokenService;
    }

    public static void injectContactsService(BongaRepository instance,
            ContactsService contactsService) {
        instance.contactsService = contactsService;
    }

    public static void injectChatService(BongaRepository instance, ChatService chatService) {
        instance.chatService = chatService;
    }

    public static void injectMessageService(BongaRepository instance,
            MessageService messageService) {
        instance.messageService = messageService;
    }

    public static void injectGiftService(BongaRepository instance, GiftService giftService) {
        instance.giftService = giftService;
    }

    public static void injectLanguageService(BongaRepository instance,
            LanguageService languageService) {
        instance.languageService = languageService;
    }

    public static void injectUserService(BongaRepository instance, UserService userService) {
        instance.userService = userService;
    }

    public static void injectSyncService(BongaRepository instance, SyncService syncService) {
        instance.syncService = syncService;
    }

    /**
     * Like the service setters, storage setters can be called alone with a value resolved
     * elsewhere, bypassing the stored providers entirely.
     */
    public static void injectUserIdStorage(BongaRepository instance,
            UserIdStorage userIdStorage) {
        instance.userIdStorage = userIdStorage;
    }

    public static void injectTokenStorage(BongaRepository instance, TokenStorage tokenStorage) {
        instance.tokenStorage = tokenStorage;
    }

    public static void injectSyncStorage(BongaRepository instance, SyncStorage syncStorage) {
        instance.syncStorage = syncStorage;
    }

    /**
     * Takes a MessagesStorage but writes the singular-named field messageStorage.
     */
    public static void injectMessageStorage(BongaRepository instance,
            MessagesStorage messageStorage) {
        instance.messageStorage = messageStorage;
    }

    public static void injectPinStorage(BongaRepository instance, PinStorage pinStorage) {
        instance.pinStorage = pinStorage;
    }

    public static void injectFirebaseTokenStorage(BongaRepository instance,
            FirebaseTokenStorage firebaseTokenStorage) {
        instance.firebaseTokenStorage = firebaseTokenStorage;
    }

    public static void injectSettingsStorage(BongaRepository instance,
            SettingsStorage settingsStorage) {
        instance.settingsStorage = settingsStorage;
    }

    public static void injectUserStorage(BongaRepository instance, UserStorage userStorage) {
        instance.userStorage = userStorage;
    }

    public static void injectLoginStorage(BongaRepository instance, LoginStorage loginStorage) {
        instance.loginStorage = loginStorage;
    }

    public static void injectTfaStorage(BongaRepository instance, TfaStorage tfaStorage) {
        instance.tfaStorage = tfaStorage;
    }

    public static void injectChatStorage(BongaRepository instance, ChatStorage chatStorage) {
        instance.chatStorage = chatStorage;
    }

    /**
     * DAO setters only store the reference in the repository and perform no database call of their
     * own.
     */
    public static void injectContactsDao(BongaRepository instance, ContactsDao contactsDao) {
        instance.contactsDao = contactsDao;
    }

    public static void injectChatsDao(BongaRepository instance, ChatsDao chatsDao) {
        instance.chatsDao = chatsDao;
    }

    public static void injectMessagesDao(BongaRepository instance, MessagesDao messagesDao) {
        instance.messagesDao = messagesDao;
    }

    public static void injectChatLastVisibleMessageDao(BongaRepository instance,
            ChatLastVisibleMessageDao chatLastVisibleMessageDao) {
        instance.chatLastVisibleMessageDao = chatLastVisibleMessageDao;
    }

    /**
     * Final setter, which injectMembers reaches only after the other 27 fields have been written.
     */
    public static void injectGiftsDao(BongaRepository instance, GiftsDao giftsDao) {
        instance.giftsDao = giftsDao;
    }
}
