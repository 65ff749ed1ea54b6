/*
 * Wires the data and domain layers together with Dagger: a Builder collects four modules, the
 * component turns each module factory into a cached provider, and each inject call fills the
 * members of an object that already exists. initialize creates every provider up front, but no
 * module factory runs until a provider's get is first called, and that happens only inside the
 * private inject helpers. The storage providers share one context provider and the DAO providers
 * share one database provider, so those must be assigned in that order. Because every provider is
 * wrapped by DoubleCheck, all targets injected from one component instance receive the same
 * instance of each dependency.
 */
package com.cysabex.view.dagger.component;

import android.content.Context;

import com.cysabex.data.network.ApiClient;
import com.cysabex.data.network.ApiConstants;
import com.cysabex.data.network.ApiService;
import com.cysabex.data.network.BongaApiClient;
import com.cysabex.data.network.BongaApiClient_MembersInjector;
import com.cysabex.data.network.socket.BongaWebSocketClient;
import com.cysabex.data.network.socket.BongaWebSocketClient_MembersInjector;
import com.cysabex.data.repository.BongaRepository;
import com.cysabex.data.repository.BongaRepository_MembersInjector;
import com.cysabex.data.repository.Repository;
import com.cysabex.data.repository.database.AccountTypeConverter;
import com.cysabex.data.repository.database.AccountTypeConverter_MembersInjector;
import com.cysabex.data.repository.database.BongaDatabase;
import com.cysabex.data.repository.database.ChatLastVisibleMessageDao;
import com.cysabex.data.repository.database.ChatsDao;
import com.cysabex.data.repository.database.ChatsTypeConverter;
import com.cysabex.data.repository.database.ChatsTypeConverter_MembersInjector;
import com.cysabex.data.repository.database.ContactsDao;
import com.cysabex.data.repository.database.ContactsTypeConverter;
import com.cysabex.data.repository.database.ContactsTypeConverter_MembersInjector;
import com.cysabex.data.repository.database.GiftsDao;
import com.cysabex.data.repository.database.MessagesDao;
import com.cysabex.data.repository.storage.ChatStorage;
import com.cysabex.data.repository.storage.FirebaseTokenStorage;
import com.cysabex.data.repository.storage.LoginStorage;
import com.cysabex.data.repository.storage.LoginStorage_MembersInjector;
import com.cysabex.data.repository.storage.MessagesStorage;
import com.cysabex.data.repository.storage.MessagesStorage_MembersInjector;
import com.cysabex.data.repository.storage.PinStorage;
import com.cysabex.data.repository.storage.SettingsStorage;
import com.cysabex.data.repository.storage.SettingsStorage_MembersInjector;
import com.cysabex.data.repository.storage.SyncStorage;
import com.cysabex.data.repository.storage.TfaStorage;
import com.cysabex.data.repository.storage.TokenStorage;
import com.cysabex.data.repository.storage.TokenStorage_MembersInjector;
import com.cysabex.data.repository.storage.UserIdStorage;
import com.cysabex.data.repository.storage.UserIdStorage_MembersInjector;
import com.cysabex.data.repository.storage.UserStorage;
import com.cysabex.data.repository.storage.UserStorage_MembersInjector;
import com.cysabex.data.service.AuthService;
import com.cysabex.data.service.ChatService;
import com.cysabex.data.service.ChatService_MembersInjector;
import com.cysabex.data.service.ContactsService;
import com.cysabex.data.service.ContactsService_MembersInjector;
import com.cysabex.data.service.GiftService;
import com.cysabex.data.service.GiftService_MembersInjector;
import com.cysabex.data.service.LanguageService;
import com.cysabex.data.service.MessageService;
import com.cysabex.data.service.MessageService_MembersInjector;
import com.cysabex.data.service.PinService;
import com.cysabex.data.service.PurchaseService;
import com.cysabex.data.service.SettingsService;
import com.cysabex.data.service.SocketService;
import com.cysabex.data.service.SocketService_MembersInjector;
import com.cysabex.data.service.SyncService;
import com.cysabex.data.service.TokenService;
import com.cysabex.data.service.UserIdService;
import com.cysabex.data.service.UserService;
import com.cysabex.data.utils.EncodeUtils;
import com.cysabex.data.utils.TimeUtils;
import com.cysabex.domain.interactor.AuthInteractor;
import com.cysabex.domain.interactor.AuthInteractor_MembersInjector;
import com.cysabex.domain.interactor.ChatInteractor;
import com.cysabex.domain.interactor.ChatInteractor_MembersInjector;
import com.cysabex.domain.interactor.ContactsInteractor;
import com.cysabex.domain.interactor.ContactsInteractor_MembersInjector;
import com.cysabex.domain.interactor.FcmInteractor;
import com.cysabex.domain.interactor.FcmInteractor_MembersInjector;
import com.cysabex.domain.interactor.MessageInteractor;
import com.cysabex.domain.interactor.MessageInteractor_MembersInjector;
import com.cysabex.domain.interactor.PinInteractor;
import com.cysabex.domain.interactor.PinInteractor_MembersInjector;
import com.cysabex.domain.interactor.PurchaseInteractor;
import com.cysabex.domain.interactor.PurchaseInteractor_MembersInjector;
import com.cysabex.domain.interactor.SettingsInteractor;
import com.cysabex.domain.interactor.SettingsInteractor_MembersInjector;
import com.cysabex.domain.interactor.SyncInteractor;
import com.cysabex.domain.interactor.SyncInteractor_MembersInjector;
import com.cysabex.domain.interactor.UserInteractor;
import com.cysabex.domain.interactor.UserInteractor_MembersInjector;
import com.cysabex.view.dagger.module.AppModule;
import com.cysabex.view.dagger.module.AppModule_ProvideContext$app_releaseFactory;
import com.cysabex.view.dagger.module.AppModule_ProvideGsonFactory;
import com.cysabex.view.dagger.module.ModelModule;
import com.cysabex.view.dagger.module.ModelModule_ProvideApiConstantsFactory;
import com.cysabex.view.dagger.module.ModelModule_ProvideAuthServiceFactory;
import com.cysabex.view.dagger.module.ModelModule_ProvideChatServiceFactory;
import com.cysabex.view.dagger.module.ModelModule_ProvideContactsServiceFactory;
import com.cysabex.view.dagger.module.ModelModule_ProvideEncodeUtilsFactory;
import com.cysabex.view.dagger.module.ModelModule_ProvideGiftServiceFactory;
import com.cysabex.view.dagger.module.ModelModule_ProvideLanguageServiceFactory;
import com.cysabex.view.dagger.module.ModelModule_ProvideMessageServiceFactory;
import com.cysabex.view.dagger.module.ModelModule_ProvidePinServiceFactory;
import com.cysabex.view.dagger.module.ModelModule_ProvideRepositoryFactory;
import com.cysabex.view.dagger.module.ModelModule_ProvideSettingsServiceFactory;
import com.cysabex.view.dagger.module.ModelModule_ProvideSocketServiceFactory;
import com.cysabex.view.dagger.module.ModelModule_ProvideSyncServiceFactory;
import com.cysabex.view.dagger.module.ModelModule_ProvideTimeUtilsFactory;
import com.cysabex.view.dagger.module.ModelModule_ProvideTokenServiceFactory;
import com.cysabex.view.dagger.module.ModelModule_ProvideTokensServiceFactory;
import com.cysabex.view.dagger.module.ModelModule_ProvideUserIdServiceFactory;
import com.cysabex.view.dagger.module.ModelModule_ProvideUserServiceFactory;
import com.cysabex.view.dagger.module.StorageModule;
import com.cysabex.view.dagger.module.StorageModule_ProvideChatLastVisibleMessageDao$app_releaseFactory;
import com.cysabex.view.dagger.module.StorageModule_ProvideChatStorageFactory;
import com.cysabex.view.dagger.module.StorageModule_ProvideChatsDao$app_releaseFactory;
import com.cysabex.view.dagger.module.StorageModule_ProvideContactsDao$app_releaseFactory;
import com.cysabex.view.dagger.module.StorageModule_ProvideDatabase$app_releaseFactory;
import com.cysabex.view.dagger.module.StorageModule_ProvideFirebaseTokenStorageFactory;
import com.cysabex.view.dagger.module.StorageModule_ProvideGiftsDao$app_releaseFactory;
import com.cysabex.view.dagger.module.StorageModule_ProvideLoginStorageFactory;
import com.cysabex.view.dagger.module.StorageModule_ProvideMessagesDao$app_releaseFactory;
import com.cysabex.view.dagger.module.StorageModule_ProvideMessagesStorageFactory;
import com.cysabex.view.dagger.module.StorageModule_ProvidePinStorageFactory;
import com.cysabex.view.dagger.module.StorageModule_ProvideSettingsStorageFactory;
import com.cysabex.view.dagger.module.StorageModule_ProvideSyncStorageFactory;
import com.cysabex.view.dagger.module.StorageModule_ProvideTfaStorageFactory;
import com.cysabex.view.dagger.module.StorageModule_ProvideTokenStorageFactory;
import com.cysabex.view.dagger.module.StorageModule_ProvideUserIdStorage$app_releaseFactory;
import com.cysabex.view.dagger.module.StorageModule_ProvideUserStorageFactory;
import com.cysabex.view.dagger.module.WebModule;
import com.cysabex.view.dagger.module.WebModule_ProvideApiClientFactory;
import com.cysabex.view.dagger.module.WebModule_ProvideApiServiceFactory;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ModelComponent with one inject overload per target type. Targets are constructed
 * elsewhere and passed in, and this class only sets their members. The constructor is private, so
 * an instance can only come from Builder.build.
 */
public final class DaggerModelComponent implements ModelComponent {
  /**
   * Each provider field is assigned once, in initialize, and holds a DoubleCheck wrapper: the
   * first get runs the module factory and caches the result, and later gets return that cached
   * value. This Gson is handed to the API client, the three type converters, several storages and
   * three services.
   */
  private Provider<Gson> provideGsonProvider;

  private Provider<ApiService> provideApiServiceProvider;

  /**
   * Interactors and the web socket client receive this Repository binding. BongaRepository is a
   * separate inject target and has its own members set by injectBongaRepository.
   */
  private Provider<Repository> provideRepositoryProvider;

  private Provider<AuthService> provideAuthServiceProvider;

  private Provider<ApiConstants> provideApiConstantsProvider;

  private Provider<UserService> provideUserServiceProvider;

  private Provider<SettingsService> provideSettingsServiceProvider;

  private Provider<ApiClient> provideApiClientProvider;

  private Provider<UserIdService> provideUserIdServiceProvider;

  private Provider<TokenService> provideTokenServiceProvider;

  private Provider<ContactsService> provideContactsServiceProvider;

  private Provider<ChatService> provideChatServiceProvider;

  private Provider<MessageService> provideMessageServiceProvider;

  private Provider<GiftService> provideGiftServiceProvider;

  private Provider<LanguageService> provideLanguageServiceProvider;

  private Provider<SyncService> provideSyncServiceProvider;

  /**
   * The context comes from AppModule, the one module Builder.build will not create by default. It
   * feeds most storage factories and the database factory.
   */
  private Provider<Context> provideContext$app_releaseProvider;

  private Provider<UserIdStorage> provideUserIdStorage$app_releaseProvider;

  private Provider<TokenStorage> provideTokenStorageProvider;

  private Provider<SyncStorage> provideSyncStorageProvider;

  private Provider<MessagesStorage> provideMessagesStorageProvider;

  private Provider<PinStorage> providePinStorageProvider;

  private Provider<FirebaseTokenStorage> provideFirebaseTokenStorageProvider;

  private Provider<SettingsStorage> provideSettingsStorageProvider;

  private Provider<UserStorage> provideUserStorageProvider;

  private Provider<LoginStorage> provideLoginStorageProvider;

  private Provider<TfaStorage> provideTfaStorageProvider;

  private Provider<ChatStorage> provideChatStorageProvider;

  /**
   * All five DAO providers read from this one cached provider, so every DAO obtained from this
   * component is derived from the same database instance.
   */
  private Provider<BongaDatabase> provideDatabase$app_releaseProvider;

  private Provider<ContactsDao> provideContactsDao$app_releaseProvider;

  private Provider<ChatsDao> provideChatsDao$app_releaseProvider;

  private Provider<MessagesDao> provideMessagesDao$app_releaseProvider;

  private Provider<ChatLastVisibleMessageDao> provideChatLastVisibleMessageDao$app_releaseProvider;

  private Provider<GiftsDao> provideGiftsDao$app_releaseProvider;

  private Provider<TimeUtils> provideTimeUtilsProvider;

  private Provider<SocketService> provideSocketServiceProvider;

  /**
   * Holds a PurchaseService. Only injectPurchaseInteractor reads it, through
   * injectPurchaseService.
   */
  private Provider<PurchaseService> provideTokensServiceProvider;

  /**
   * Read only by injectGiftService.
   */
  private Provider<EncodeUtils> provideEncodeUtilsProvider;

  /**
   * Read only by injectPinInteractor.
   */
  private Provider<PinService> providePinServiceProvider;

  /**
   * Runs initialize before the component is returned from build, so every provider field is
   * non-null by the time any inject method can be called.
   */
  private DaggerModelComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for creating the component. The returned Builder must be given an AppModule before
   * build succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds all provider fields from the builder's modules. Order matters only for factories that
   * take other providers: each such factory receives the provider object at create time, so
   * provideContext$app_releaseProvider must be assigned before the storage and database factories,
   * and provideDatabase$app_releaseProvider before the DAO factories. Moving either of them later
   * would pass a null provider into those factories. No module method runs here, because
   * DoubleCheck.provider and the factory create calls only store references.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck makes this a per-component singleton. For example, if ContactsTypeConverter is
    // injected twice and SocketService once, the Gson factory runs on the first get only, and all
    // three targets hold the same Gson.
    this.provideGsonProvider =
        DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));

    // Comes from WebModule, which build replaces with a new WebModule() when the caller sets none.
    this.provideApiServiceProvider =
        DoubleCheck.provider(WebModule_ProvideApiServiceFactory.create(builder.webModule));

    // ModelModule factories take only the module and no other provider, so their order relative to
    // one another here does not matter.
    this.provideRepositoryProvider =
        DoubleCheck.provider(ModelModule_ProvideRepositoryFactory.create(builder.modelModule));

    this.provideAuthServiceProvider =
        DoubleCheck.provider(ModelModule_ProvideAuthServiceFactory.create(builder.modelModule));

    this.provideApiConstantsProvider =
        DoubleCheck.provider(ModelModule_ProvideApiConstantsFactory.create(builder.modelModule));

    this.provideUserServiceProvider =
        DoubleCheck.provider(ModelModule_ProvideUserServiceFactory.create(builder.modelModule));

    this.provideSettingsServiceProvider =
        DoubleCheck.provider(ModelModule_ProvideSettingsServiceFactory.create(builder.modelModule));

    this.provideApiClientProvider =
        DoubleCheck.provider(WebModule_ProvideApiClientFactory.create(builder.webModule));

    this.provideUserIdServiceProvider =
        DoubleCheck.provider(ModelModule_ProvideUserIdServiceFactory.create(builder.modelModule));

    this.provideTokenServiceProvider =
        DoubleCheck.provider(ModelModule_ProvideTokenServiceFactory.create(builder.modelModule));

    this.provideContactsServiceProvider =
        DoubleCheck.provider(ModelModule_ProvideContactsServiceFactory.create(builder.modelModule));

    this.provideChatServiceProvider =
        DoubleCheck.provider(ModelModule_ProvideChatServiceFactory.create(builder.modelModule));

    this.provideMessageServiceProvider =
        DoubleCheck.provider(ModelModule_ProvideMessageServiceFactory.create(builder.modelModule));

    this.provideGiftServiceProvider =
        DoubleCheck.provider(ModelModule_ProvideGiftServiceFactory.create(builder.modelModule));

    this.provideLanguageServiceProvider =
        DoubleCheck.provider(ModelModule_ProvideLanguageServiceFactory.create(builder.modelModule));

    this.provideSyncServiceProvider =
        DoubleCheck.provider(ModelModule_ProvideSyncServiceFactory.create(builder.modelModule));

    // Must be assigned before the first storage provider below, because each of those captures
    // this field's value when its factory is created.
    this.provideContext$app_releaseProvider =
        DoubleCheck.provider(AppModule_ProvideContext$app_releaseFactory.create(builder.appModule));

    // The factory receives the context as a Provider, so the context is fetched when this storage
    // is first built, not during initialize.
    this.provideUserIdStorage$app_releaseProvider =
        DoubleCheck.provider(
            StorageModule_ProvideUserIdStorage$app_releaseFactory.create(
                builder.storageModule, provideContext$app_releaseProvider));

    this.provideTokenStorageProvider =
        DoubleCheck.provider(
            StorageModule_ProvideTokenStorageFactory.create(
                builder.storageModule, provideContext$app_releaseProvider));

    this.provideSyncStorageProvider =
        DoubleCheck.provider(
            StorageModule_ProvideSyncStorageFactory.create(
                builder.storageModule, provideContext$app_releaseProvider));

    // MessagesStorage and ChatStorage factories take only the module and never read the context.
    // inject(MessagesStorage) additionally sets a MessageService on any MessagesStorage passed to
    // it.
    this.provideMessagesStorageProvider =
        DoubleCheck.provider(
            StorageModule_ProvideMessagesStorageFactory.create(builder.storageModule));

    this.providePinStorageProvider =
        DoubleCheck.provider(
            StorageModule_ProvidePinStorageFactory.create(
                builder.storageModule, provideContext$app_releaseProvider));

    this.provideFirebaseTokenStorageProvider =
        DoubleCheck.provider(
            StorageModule_ProvideFirebaseTokenStorageFactory.create(
                builder.storageModule, provideContext$app_releaseProvider));

    this.provideSettingsStorageProvider =
        DoubleCheck.provider(
            StorageModule_ProvideSettingsStorageFactory.create(
                builder.storageModule, provideContext$app_releaseProvider));

    this.provideUserStorageProvider =
        DoubleCheck.provider(
            StorageModule_ProvideUserStorageFactory.create(
                builder.storageModule, provideContext$app_releaseProvider));

    this.provideLoginStorageProvider =
        DoubleCheck.provider(
            StorageModule_ProvideLoginStorageFactory.create(
                builder.storageModule, provideContext$app_releaseProvider));

    this.provideTfaStorageProvider =
        DoubleCheck.provider(
            StorageModule_ProvideTfaStorageFactory.create(
                builder.storageModule, provideContext$app_releaseProvider));

    this.provideChatStorageProvider =
        DoubleCheck.provider(StorageModule_ProvideChatStorageFactory.create(builder.storageModule));

    // Must come before the five DAO providers, which capture this field. In this component only
    // the DAO factories call get on it, so the database factory first runs when
    // injectBongaRepository requests its first DAO.
    this.provideDatabase$app_releaseProvider =
        DoubleCheck.provider(
            StorageModule_ProvideDatabase$app_releaseFactory.create(
                builder.storageModule, provideContext$app_releaseProvider));

    // Each DAO is also cached on its own, so this DAO factory runs once even though all five DAO
    // providers share one database.
    this.provideContactsDao$app_releaseProvider =
        DoubleCheck.provider(
            StorageModule_ProvideContactsDao$app_releaseFactory.create(
                builder.storageModule, provideDatabase$app_releaseProvider));

    this.provideChatsDao$app_releaseProvider =
        DoubleCheck.provider(
            StorageModule_ProvideChatsDao$app_releaseFactory.create(
                builder.storageModule, provideDatabase$app_releaseProvider));

    this.provideMessagesDao$app_releaseProvider =
        DoubleCheck.provider(
            StorageModule_ProvideMessagesDao$app_releaseFactory.create(
                builder.storageModule, provideDatabase$app_releaseProvider));

    this.provideChatLastVisibleMessageDao$app_releaseProvider =
        DoubleCheck.provider(
            StorageModule_ProvideChatLastVisibleMessageDao$app_releaseFactory.create(
                builder.storageModule, provideDatabase$app_releaseProvider));

    this.provideGiftsDao$app_releaseProvider =
        DoubleCheck.provider(
            StorageModule_ProvideGiftsDao$app_releaseFactory.create(
                builder.storageModule, provideDatabase$app_releaseProvider));

    // The same TimeUtils instance goes to ContactsService, MessageService and
    // BongaWebSocketClient.
    this.provideTimeUtilsProvider =
        DoubleCheck.provider(ModelModule_ProvideTimeUtilsFactory.create(builder.modelModule));

    // This cached SocketService is what BongaWebSocketClient receives. inject(SocketService)
    // separately sets Gson on whatever SocketService a caller passes in.
    this.provideSocketServiceProvider =
        DoubleCheck.provider(ModelModule_ProvideSocketServiceFactory.create(builder.modelModule));

    this.provideTokensServiceProvider =
        DoubleCheck.provider(ModelModule_ProvideTokensServiceFactory.create(builder.modelModule));

    this.provideEncodeUtilsProvider =
        DoubleCheck.provider(ModelModule_ProvideEncodeUtilsFactory.create(builder.modelModule));

    this.providePinServiceProvider =
        DoubleCheck.provider(ModelModule_ProvidePinServiceFactory.create(builder.modelModule));
  }

  /**
   * Each public inject overload forwards to a private helper and drops the helper's return value.
   * The target's injected members are set only when this call runs. Calling inject twice on the
   * same object overwrites its members with the same cached instances, so the second call changes
   * nothing.
   */
  @Override
  public void inject(BongaApiClient bongaApiClient) {
    injectBongaApiClient(bongaApiClient);
  }

  @Override
  public void inject(AuthInteractor authInteractor) {
    injectAuthInteractor(authInteractor);
  }

  @Override
  public void inject(UserInteractor userInteractor) {
    injectUserInteractor(userInteractor);
  }

  /**
   * BongaRepository is the widest target: it receives twelve services, all eleven storages and all
   * five DAOs.
   */
  @Override
  public void inject(BongaRepository bongaRepository) {
    injectBongaRepository(bongaRepository);
  }

  @Override
  public void inject(ContactsInteractor contactsInteractor) {
    injectContactsInteractor(contactsInteractor);
  }

  /**
   * ContactsTypeConverter, AccountTypeConverter and ChatsTypeConverter each receive only the
   * shared Gson.
   */
  @Override
  public void inject(ContactsTypeConverter contactsTypeConverter) {
    injectContactsTypeConverter(contactsTypeConverter);
  }

  @Override
  public void inject(AccountTypeConverter accountTypeConverter) {
    injectAccountTypeConverter(accountTypeConverter);
  }

  @Override
  public void inject(UserIdStorage userIdStorage) {
    injectUserIdStorage(userIdStorage);
  }

  @Override
  public void inject(TokenStorage tokenStorage) {
    injectTokenStorage(tokenStorage);
  }

  @Override
  public void inject(ChatInteractor chatInteractor) {
    injectChatInteractor(chatInteractor);
  }

  @Override
  public void inject(ChatsTypeConverter chatsTypeConverter) {
    injectChatsTypeConverter(chatsTypeConverter);
  }

  @Override
  public void inject(ContactsService contactsService) {
    injectContactsService(contactsService);
  }

  /**
   * The socket client is wired to the Repository binding, not to a BongaRepository passed through
   * inject(BongaRepository).
   */
  @Override
  public void inject(BongaWebSocketClient bongaWebSocketClient) {
    injectBongaWebSocketClient(bongaWebSocketClient);
  }

  @Override
  public void inject(SocketService socketService) {
    injectSocketService(socketService);
  }

  @Override
  public void inject(MessageInteractor messageInteractor) {
    injectMessageInteractor(messageInteractor);
  }

  @Override
  public void inject(MessagesStorage messagesStorage) {
    injectMessagesStorage(messagesStorage);
  }

  @Override
  public void inject(SyncInteractor syncInteractor) {
    injectSyncInteractor(syncInteractor);
  }

  @Override
  public void inject(ChatService chatService) {
    injectChatService(chatService);
  }

  @Override
  public void inject(MessageService messageService) {
    injectMessageService(messageService);
  }

  @Override
  public void inject(UserStorage userStorage) {
    injectUserStorage(userStorage);
  }

  @Override
  public void inject(PurchaseInteractor purchaseInteractor) {
    injectPurchaseInteractor(purchaseInteractor);
  }

  @Override
  public void inject(GiftService giftService) {
    injectGiftService(giftService);
  }

  @Override
  public void inject(SettingsInteractor settingsInteractor) {
    injectSettingsInteractor(settingsInteractor);
  }

  @Override
  public void inject(PinInteractor pinInteractor) {
    injectPinInteractor(pinInteractor);
  }

  /**
   * FcmInteractor receives only the Repository.
   */
  @Override
  public void inject(FcmInteractor fcmInteractor) {
    injectFcmInteractor(fcmInteractor);
  }

  @Override
  public void inject(SettingsStorage settingsStorage) {
    injectSettingsStorage(settingsStorage);
  }

  @Override
  public void inject(LoginStorage loginStorage) {
    injectLoginStorage(loginStorage);
  }

  /**
   * If no earlier injection asked for them, these two gets build Gson and then ApiService now.
   * Otherwise both return the cached values.
   */
  private BongaApiClient injectBongaApiClient(BongaApiClient instance) {
    BongaApiClient_MembersInjector.injectGson(instance, provideGsonProvider.get());
    BongaApiClient_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    return instance;
  }

  /**
   * Supplies the Repository, AuthService and ApiConstants. All three are the same instances that
   * other interactors injected from this component receive.
   */
  private AuthInteractor injectAuthInteractor(AuthInteractor instance) {
    AuthInteractor_MembersInjector.injectRepository(instance, provideRepositoryProvider.get());
    AuthInteractor_MembersInjector.injectAuthService(instance, provideAuthServiceProvider.get());
    AuthInteractor_MembersInjector.injectApiConstants(
        instance, provideApiConstantsProvider.get());
    return instance;
  }

  /**
   * UserInteractor receives five members. SettingsService is shared with SettingsInteractor and
   * SyncInteractor, and ApiClient with the other interactors and BongaRepository.
   */
  private UserInteractor injectUserInteractor(UserInteractor instance) {
    UserInteractor_MembersInjector.injectRepository(instance, provideRepositoryProvider.get());
    UserInteractor_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
    UserInteractor_MembersInjector.injectSettingsService(
        instance, provideSettingsServiceProvider.get());
    UserInteractor_MembersInjector.injectApiConstants(instance, provideApiConstantsProvider.get());
    UserInteractor_MembersInjector.injectApiClient(instance, provideApiClientProvider.get());
    return instance;
  }

  /**
   * The gets run in the order listed. If a later factory throws, the members set before it stay
   * set on the instance, and the remaining members are left as they were.
   */
  private BongaRepository injectBongaRepository(BongaRepository instance) {
    BongaRepository_MembersInjector.injectApiClient(instance, provideApiClientProvider.get());
    BongaRepository_MembersInjector.injectApiConstants(
        instance, provideApiConstantsProvider.get());
    BongaRepository_MembersInjector.injectAuthService(instance, provideAuthServiceProvider.get());
    BongaRepository_MembersInjector.injectUserIdService(
        instance, provideUserIdServiceProvider.get());
    BongaRepository_MembersInjector.injectTokenService(instance, provideTokenServiceProvider.get());
    BongaRepository_MembersInjector.injectContactsService(
        instance, provideContactsServiceProvider.get());
    BongaRepository_MembersInjector.injectChatService(instance, provideChatServiceProvider.get());
    BongaRepository_MembersInjector.injectMessageService(
        instance, provideMessageServiceProvider.get());
    BongaRepository_MembersInjector.injectGiftService(instance, provideGiftServiceProvider.get());
    BongaRepository_MembersInjector.injectLanguageService(
        instance, provideLanguageServiceProvider.get());
    BongaRepository_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
    BongaRepository_MembersInjector.injectSyncService(instance, provideSyncServiceProvider.get());
    // The first context-backed storage requested here makes its factory fetch the context from the
    // cached context provider.
    BongaRepository_MembersInjector.injectUserIdStorage(
        instance, provideUserIdStorage$app_releaseProvider.get());
    BongaRepository_MembersInjector.injectTokenStorage(
        instance, provideTokenStorageProvider.get());
    BongaRepository_MembersInjector.injectSyncStorage(instance, provideSyncStorageProvider.get());
    // MessagesStorage and ChatStorage come from module-only factories, so these two gets never
    // touch the context.
    BongaRepository_MembersInjector.injectMessageStorage(
        instance, provideMessagesStorageProvider.get());
    BongaRepository_MembersInjector.injectPinStorage(instance, providePinStorageProvider.get());
    BongaRepository_MembersInjector.injectFirebaseTokenStorage(
        instance, provideFirebaseTokenStorageProvider.get());
    BongaRepository_MembersInjector.injectSettingsStorage(
        instance, provideSettingsStorageProvider.get());
    BongaRepository_MembersInjector.injectUserStorage(instance, provideUserStorageProvider.get());
    BongaRepository_MembersInjector.injectLoginStorage(instance, provideLoginStorageProvider.get());
    BongaRepository_MembersInjector.injectTfaStorage(instance, provideTfaStorageProvider.get());
    BongaRepository_MembersInjector.injectChatStorage(instance, provideChatStorageProvider.get());
    // First DAO request. On a fresh component this get makes the contacts DAO factory build the
    // database through provideDatabase$app_releaseProvider, and the four DAO gets after it reuse
    // that cached database.
    BongaRepository_MembersInjector.injectContactsDao(
        instance, provideContactsDao$app_releaseProvider.get());
    BongaRepository_MembersInjector.injectChatsDao(
        instance, provideChatsDao$app_releaseProvider.get());
    BongaRepository_MembersInjector.injectMessagesDao(
        instance, provideMessagesDao$app_releaseProvider.get());
    BongaRepository_MembersInjector.injectChatLastVisibleMessageDao(
        instance, provideChatLastVisibleMessageDao$app_releaseProvider.get());
    BongaRepository_MembersInjector.injectGiftsDao(
        instance, provideGiftsDao$app_releaseProvider.get());
    // The returned instance is the same object that was passed in. inject(BongaRepository) ignores
    // it.
    return instance;
  }

  /**
   * ContactsInteractor pairs the Repository and ContactsService with the shared ApiClient and
   * ApiConstants.
   */
  private ContactsInteractor injectContactsInteractor(ContactsInteractor instance) {
    ContactsInteractor_MembersInjector.injectRepository(instance, provideRepositoryProvider.get());
    ContactsInteractor_MembersInjector.injectContactsService(
        instance, provideContactsServiceProvider.get());
    ContactsInteractor_MembersInjector.injectApiClient(instance, provideApiClientProvider.get());
    ContactsInteractor_MembersInjector.injectApiConstants(
        instance, provideApiConstantsProvider.get());
    return instance;
  }

  private ContactsTypeConverter injectContactsTypeConverter(ContactsTypeConverter instance) {
    ContactsTypeConverter_MembersInjector.injectGson(instance, provideGsonProvider.get());
    return instance;
  }

  private AccountTypeConverter injectAccountTypeConverter(AccountTypeConverter instance) {
    AccountTypeConverter_MembersInjector.injectGson(instance, provideGsonProvider.get());
    return instance;
  }

  private UserIdStorage injectUserIdStorage(UserIdStorage instance) {
    UserIdStorage_MembersInjector.injectGson(instance, provideGsonProvider.get());
    return instance;
  }

  private TokenStorage injectTokenStorage(TokenStorage instance) {
    TokenStorage_MembersInjector.injectGson(instance, provideGsonProvider.get());
    return instance;
  }

  /**
   * ChatInteractor needs both ChatService and MessageService, so it shares both singletons with
   * BongaRepository and SyncInteractor.
   */
  private ChatInteractor injectChatInteractor(ChatInteractor instance) {
    ChatInteractor_MembersInjector.injectRepository(instance, provideRepositoryProvider.get());
    ChatInteractor_MembersInjector.injectChatService(instance, provideChatServiceProvider.get());
    ChatInteractor_MembersInjector.injectMessageService(
        instance, provideMessageServiceProvider.get());
    ChatInteractor_MembersInjector.injectApiClient(instance, provideApiClientProvider.get());
    ChatInteractor_MembersInjector.injectApiConstants(instance, provideApiConstantsProvider.get());
    return instance;
  }

  private ChatsTypeConverter injectChatsTypeConverter(ChatsTypeConverter instance) {
    ChatsTypeConverter_MembersInjector.injectGson(instance, provideGsonProvider.get());
    return instance;
  }

  /**
   * ContactsService receives only TimeUtils, the same instance handed to MessageService.
   */
  private ContactsService injectContactsService(ContactsService instance) {
    ContactsService_MembersInjector.injectTimeUtils(instance, provideTimeUtilsProvider.get());
    return instance;
  }

  /**
   * Takes four members. SocketService and TimeUtils are both built on first use if nothing earlier
   * requested them.
   */
  private BongaWebSocketClient injectBongaWebSocketClient(BongaWebSocketClient instance) {
    BongaWebSocketClient_MembersInjector.injectRepository(instance, provideRepositoryProvider.get());
    BongaWebSocketClient_MembersInjector.injectSocketService(
        instance, provideSocketServiceProvider.get());
    BongaWebSocketClient_MembersInjector.injectTimeUtils(instance, provideTimeUtilsProvider.get());
    BongaWebSocketClient_MembersInjector.injectApiConstants(
        instance, provideApiConstantsProvider.get());
    return instance;
  }

  private SocketService injectSocketService(SocketService instance) {
    SocketService_MembersInjector.injectGson(instance, provideGsonProvider.get());
    return instance;
  }

  /**
   * MessageInteractor receives the Repository and the shared MessageService.
   */
  private MessageInteractor injectMessageInteractor(MessageInteractor instance) {
    MessageInteractor_MembersInjector.injectRepository(instance, provideRepositoryProvider.get());
    MessageInteractor_MembersInjector.injectMessageService(
        instance, provideMessageServiceProvider.get());
    return instance;
  }

  /**
   * Gives a MessagesStorage passed to inject the same MessageService that BongaRepository and the
   * interactors hold.
   */
  private MessagesStorage injectMessagesStorage(MessagesStorage instance) {
    MessagesStorage_MembersInjector.injectMessageService(
        instance, provideMessageServiceProvider.get());
    return instance;
  }

  /**
   * SyncInteractor takes seven members: the Repository and six services, and each comes from the
   * same cache as every other target's.
   */
  private SyncInteractor injectSyncInteractor(SyncInteractor instance) {
    SyncInteractor_MembersInjector.injectRepository(instance, provideRepositoryProvider.get());
    SyncInteractor_MembersInjector.injectMessageService(
        instance, provideMessageServiceProvider.get());
    SyncInteractor_MembersInjector.injectSyncService(instance, provideSyncServiceProvider.get());
    SyncInteractor_MembersInjector.injectContactsService(
        instance, provideContactsServiceProvider.get());
    // The injector's chats-service setter receives the ChatService binding.
    SyncInteractor_MembersInjector.injectChatsService(instance, provideChatServiceProvider.get());
    SyncInteractor_MembersInjector.injectGiftService(instance, provideGiftServiceProvider.get());
    SyncInteractor_MembersInjector.injectSettingsService(
        instance, provideSettingsServiceProvider.get());
    return instance;
  }

  /**
   * ChatService receives only the shared Gson.
   */
  private ChatService injectChatService(ChatService instance) {
    ChatService_MembersInjector.injectGson(instance, provideGsonProvider.get());
    return instance;
  }

  private MessageService injectMessageService(MessageService instance) {
    MessageService_MembersInjector.injectTimeUtils(instance, provideTimeUtilsProvider.get());
    return instance;
  }

  private UserStorage injectUserStorage(UserStorage instance) {
    UserStorage_MembersInjector.injectGson(instance, provideGsonProvider.get());
    return instance;
  }

  /**
   * PurchaseInteractor combines the Repository, ApiClient, ApiConstants, GiftService and a
   * PurchaseService.
   */
  private PurchaseInteractor injectPurchaseInteractor(PurchaseInteractor instance) {
    PurchaseInteractor_MembersInjector.injectRepository(instance, provideRepositoryProvider.get());
    PurchaseInteractor_MembersInjector.injectApiClient(instance, provideApiClientProvider.get());
    PurchaseInteractor_MembersInjector.injectApiConstants(
        instance, provideApiConstantsProvider.get());
    PurchaseInteractor_MembersInjector.injectGiftService(
        instance, provideGiftServiceProvider.get());
    // Fed from provideTokensServiceProvider, the only provider in this component typed
    // PurchaseService.
    PurchaseInteractor_MembersInjector.injectPurchaseService(
        instance, provideTokensServiceProvider.get());
    return instance;
  }

  /**
   * EncodeUtils is set first and Gson second. Both come from the component-wide caches.
   */
  private GiftService injectGiftService(GiftService instance) {
    GiftService_MembersInjector.injectEncodeUtils(instance, provideEncodeUtilsProvider.get());
    GiftService_MembersInjector.injectGson(instance, provideGsonProvider.get());
    return instance;
  }

  private SettingsInteractor injectSettingsInteractor(SettingsInteractor instance) {
    SettingsInteractor_MembersInjector.injectRepository(instance, provideRepositoryProvider.get());
    SettingsInteractor_MembersInjector.injectLanguageService(
        instance, provideLanguageServiceProvider.get());
    SettingsInteractor_MembersInjector.injectSettingsService(
        instance, provideSettingsServiceProvider.get());
    return instance;
  }

  /**
   * PinInteractor is the only target that receives PinService.
   */
  private PinInteractor injectPinInteractor(PinInteractor instance) {
    PinInteractor_MembersInjector.injectRepository(instance, provideRepositoryProvider.get());
    PinInteractor_MembersInjector.injectPinService(instance, providePinServiceProvider.get());
    return instance;
  }

  private FcmInteractor injectFcmInteractor(FcmInteractor instance) {
    FcmInteractor_MembersInjector.injectRepository(instance, provideRepositoryProvider.get());
    return instance;
  }

  private SettingsStorage injectSettingsStorage(SettingsStorage instance) {
    SettingsStorage_MembersInjector.injectGson(instance, provideGsonProvider.get());
    return instance;
  }

  /**
   * SettingsStorage, UserStorage, LoginStorage, UserIdStorage and TokenStorage each receive only
   * Gson when passed to inject.
   */
  private LoginStorage injectLoginStorage(LoginStorage instance) {
    LoginStorage_MembersInjector.injectGson(instance, provideGsonProvider.get());
    return instance;
  }

  /**
   * Collects the four modules. Each setter may be called any number of times, and the last
   * non-null value wins. Every build call makes a new component with its own providers, so two
   * built components share module objects but cache separate instances of every dependency.
   */
  public static final class Builder {
    /**
     * The only module with no default. build throws if it is still null.
     */
    private AppModule appModule;

    private WebModule webModule;

    private ModelModule modelModule;

    private StorageModule storageModule;

    /**
     * Private, so Builder instances come only from DaggerModelComponent.builder().
     */
    private Builder() {}

    /**
     * Validates the modules, fills in defaults, then constructs the component. The defaults are
     * stored back into this builder, so a second build reuses the same default module objects.
     */
    public ModelComponent build() {
      // Checked before any default module is created. The message is the AppModule canonical name
      // followed by " must be set".
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Web, model and storage modules fall back to fresh no-argument instances, so a caller needs
      // to set them only to substitute its own module.
      if (webModule == null) {
        this.webModule = new WebModule();
      }
      if (modelModule == null) {
        this.modelModule = new ModelModule();
      }
      if (storageModule == null) {
        this.storageModule = new StorageModule();
      }
      // initialize captures the module references in their factories here. Setting a different
      // module on this builder afterwards does not affect this component, only later builds.
      return new DaggerModelComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so passing null cannot
      // clear a module that was already set.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Optional. When it is never called, build supplies new WebModule().
     */
    public Builder webModule(WebModule webModule) {
      this.webModule = Preconditions.checkNotNull(webModule);
      return this;
    }

    /**
     * Optional. When it is never called, build supplies new ModelModule().
     */
    public Builder modelModule(ModelModule modelModule) {
      this.modelModule = Preconditions.checkNotNull(modelModule);
      return this;
    }

    /**
     * Optional. When it is never called, build supplies new StorageModule().
     */
    public Builder storageModule(StorageModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }
  }
}
