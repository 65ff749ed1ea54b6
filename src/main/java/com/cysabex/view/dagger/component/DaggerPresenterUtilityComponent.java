/*
 * Connects presenter wrappers, two services and AppLock to one shared set of interactors and a
 * WebSocketClient, all supplied by a PresenterModule. A Builder takes an optional module and uses
 * a default one if none is given; the private constructor then runs initialize, which wraps each
 * module factory in DoubleCheck so each dependency is created at most once per component object.
 * Each public inject overload forwards to a private method that passes the target its dependencies
 * through that type's MembersInjector, mostly as Lazy handles. A component must be built before
 * any inject call, and no interactor is created until a Lazy handle is first read or AppLock is
 * injected.
 */
package com.cysabex.view.dagger.component;

import com.cysabex.data.network.socket.WebSocketClient;
import com.cysabex.domain.interactor.AuthInteractor;
import com.cysabex.domain.interactor.ChatInteractor;
import com.cysabex.domain.interactor.ContactsInteractor;
import com.cysabex.domain.interactor.FcmInteractor;
import com.cysabex.domain.interactor.MessageInteractor;
import com.cysabex.domain.interactor.PinInteractor;
import com.cysabex.domain.interactor.PurchaseInteractor;
import com.cysabex.domain.interactor.SettingsInteractor;
import com.cysabex.domain.interactor.SyncInteractor;
import com.cysabex.domain.interactor.UserInteractor;
import com.cysabex.view.add.AddProfileActivityPresenterWrapper;
import com.cysabex.view.add.AddProfileFragmentPresenterWrapper;
import com.cysabex.view.add.AddProfileFragmentPresenterWrapper_MembersInjector;
import com.cysabex.view.auth.AuthActivityPresenterWrapper;
import com.cysabex.view.auth.AuthActivityPresenterWrapper_MembersInjector;
import com.cysabex.view.auth.AuthFragmentPresenterWrapper;
import com.cysabex.view.auth.AuthFragmentPresenterWrapper_MembersInjector;
import com.cysabex.view.auth.two_factor_auth.TwoFactorAuthFragmentPresenterWrapper;
import com.cysabex.view.auth.two_factor_auth.TwoFactorAuthFragmentPresenterWrapper_MembersInjector;
import com.cysabex.view.balance.BalanceActivityPresenterWrapper;
import com.cysabex.view.balance.BalanceFragmentPresenterWrapper;
import com.cysabex.view.balance.BalanceFragmentPresenterWrapper_MembersInjector;
import com.cysabex.view.banned.BannedActivityPresenterWrapper;
import com.cysabex.view.banned.BannedContactsFragmentPresenterWrapper;
import com.cysabex.view.banned.BannedContactsFragmentPresenterWrapper_MembersInjector;
import com.cysabex.view.chat.ChatActivityPresenterWrapper;
import com.cysabex.view.chat.ChatActivityPresenterWrapper_MembersInjector;
import com.cysabex.view.dagger.module.PresenterModule;
import com.cysabex.view.dagger.module.PresenterModule_ProvideAuthInteractor$app_releaseFactory;
import com.cysabex.view.dagger.module.PresenterModule_ProvideBongaWebSocketClient$app_releaseFactory;
import com.cysabex.view.dagger.module.PresenterModule_ProvideChatInteractor$app_releaseFactory;
import com.cysabex.view.dagger.module.PresenterModule_ProvideContactsInteractor$app_releaseFactory;
import com.cysabex.view.dagger.module.PresenterModule_ProvideFcmInteractor$app_releaseFactory;
import com.cysabex.view.dagger.module.PresenterModule_ProvideMessageInteractor$app_releaseFactory;
import com.cysabex.view.dagger.module.PresenterModule_ProvidePinInteractor$app_releaseFactory;
import com.cysabex.view.dagger.module.PresenterModule_ProvidePurchaseInteractor$app_releaseFactory;
import com.cysabex.view.dagger.module.PresenterModule_ProvideSettingsInteractor$app_releaseFactory;
import com.cysabex.view.dagger.module.PresenterModule_ProvideSyncInteractor$app_releaseFactory;
import com.cysabex.view.dagger.module.PresenterModule_ProvideUserInteractor$app_releaseFactory;
import com.cysabex.view.gift.GiftActivityPresenterWrapper;
import com.cysabex.view.gift.GiftFragmentPresenterWrapper;
import com.cysabex.view.gift.GiftFragmentPresenterWrapper_MembersInjector;
import com.cysabex.view.gift.gifts.GiftsFragmentPresenterWrapper;
import com.cysabex.view.gift.gifts.GiftsFragmentPresenterWrapper_MembersInjector;
import com.cysabex.view.gift.selected.SelectedGiftFragmentPresenterWrapper;
import com.cysabex.view.gift.selected.SelectedGiftFragmentPresenterWrapper_MembersInjector;
import com.cysabex.view.language.LanguageActivityPresenterWrapper;
import com.cysabex.view.language.LanguageFragmentPresenterWrapper;
import com.cysabex.view.language.LanguageFragmentPresenterWrapper_MembersInjector;
import com.cysabex.view.mvp.logged.LoggedActivityPresenterWrapper_MembersInjector;
import com.cysabex.view.notifications.NotificationsActivityPresenterWrapper;
import com.cysabex.view.notifications.NotificationsFragmentPresenterWrapper;
import com.cysabex.view.notifications.NotificationsFragmentPresenterWrapper_MembersInjector;
import com.cysabex.view.passcode.PasscodeActivityPresenterWrapper;
import com.cysabex.view.passcode.PasscodeFragmentPresenterWrapper;
import com.cysabex.view.passcode.PasscodeFragmentPresenterWrapper_MembersInjector;
import com.cysabex.view.passcode.enter.EnterPasscodePresenterWrapper;
import com.cysabex.view.passcode.enter.EnterPasscodePresenterWrapper_MembersInjector;
import com.cysabex.view.passcode.settings.PasscodeSettingsPresenterWrapper;
import com.cysabex.view.passcode.settings.PasscodeSettingsPresenterWrapper_MembersInjector;
import com.cysabex.view.privacy.PrivacySettingsActivityPresenterWrapper;
import com.cysabex.view.privacy.PrivacySettingsFragmentPresenterWrapper;
import com.cysabex.view.privacy.PrivacySettingsFragmentPresenterWrapper_MembersInjector;
import com.cysabex.view.profile.ProfileActivityPresenterWrapper;
import com.cysabex.view.profile.ProfileFragmentPresenterWrapper;
import com.cysabex.view.profile.ProfileFragmentPresenterWrapper_MembersInjector;
import com.cysabex.view.purchase.PurchaseTokensActivityPresenterWrapper;
import com.cysabex.view.purchase.PurchaseTokensActivityPresenterWrapper_MembersInjector;
import com.cysabex.view.sections.SectionsActivityPresenterWrapper;
import com.cysabex.view.sections.SectionsFragmentPresenterWrapper;
import com.cysabex.view.sections.SectionsFragmentPresenterWrapper_MembersInjector;
import com.cysabex.view.sections.chats.ChatsPresenterWrapper;
import com.cysabex.view.sections.chats.ChatsPresenterWrapper_MembersInjector;
import com.cysabex.view.sections.friends.FriendsPresenterWrapper;
import com.cysabex.view.sections.friends.FriendsPresenterWrapper_MembersInjector;
import com.cysabex.view.sections.settings.SettingsFragmentPresenterWrapper;
import com.cysabex.view.sections.settings.SettingsFragmentPresenterWrapper_MembersInjector;
import com.cysabex.view.service.messaging.MessagingServicePresenterWrapper;
import com.cysabex.view.service.messaging.MessagingServicePresenterWrapper_MembersInjector;
import com.cysabex.view.service.notification.NotificationServicePresenterWrapper;
import com.cysabex.view.service.notification.NotificationServicePresenterWrapper_MembersInjector;
import com.cysabex.view.signup.SignUpActivityPresenterWrapper;
import com.cysabex.view.signup.SignUpActivityPresenterWrapper_MembersInjector;
import com.cysabex.view.splash.SplashActivityPresenterWrapper;
import com.cysabex.view.splash.SplashActivityPresenterWrapper_MembersInjector;
import com.cysabex.view.splash.SplashActivityViewLogicWrapper;
import com.cysabex.view.splash.SplashActivityViewLogicWrapper_MembersInjector;
import com.cysabex.view.tip.TipActivityPresenterWrapper;
import com.cysabex.view.tip.TipFragmentPresenterWrapper;
import com.cysabex.view.tip.TipFragmentPresenterWrapper_MembersInjector;
import com.cysabex.view.unlock.UnlockActivityPresenterWrapper;
import com.cysabex.view.unlock.UnlockActivityPresenterWrapper_MembersInjector;
import com.cysabex.view.unlock.managers.AppLock;
import com.cysabex.view.unlock.managers.AppLock_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The only way to get an instance is through builder() or create(), because the constructor is
 * private. Every field below is assigned once in initialize and then only read by the inject
 * methods, so any number of inject calls on one component share the same eleven providers.
 */
public final class DaggerPresenterUtilityComponent implements PresenterUtilityComponent {
  /**
   * Memoized provider for UserInteractor, the dependency requested by the most targets here. It
   * reaches them through their own injectors and through
   * LoggedActivityPresenterWrapper_MembersInjector, and all of these paths resolve to one instance
   * per component.
   */
  private Provider<UserInteractor> provideUserInteractor$app_releaseProvider;

  /**
   * Memoized ChatInteractor provider, shared by the authentication, chat list, sections, gift,
   * tip, profile, chat activity and both service wrappers.
   */
  private Provider<ChatInteractor> provideChatInteractor$app_releaseProvider;

  /**
   * Memoized ContactsInteractor provider, read by the friends, chats, gift, tip, profile,
   * banned-contacts, settings and chat wrappers and by both services.
   */
  private Provider<ContactsInteractor> provideContactsInteractor$app_releaseProvider;

  /**
   * Memoized AuthInteractor provider, used only by the auth fragment, splash, sign-up, add-profile
   * fragment and two-factor wrappers.
   */
  private Provider<AuthInteractor> provideAuthInteractor$app_releaseProvider;

  /**
   * Memoized FcmInteractor provider. Its only consumer is SplashActivityPresenterWrapper, so it is
   * never created unless that wrapper reads its Lazy handle.
   */
  private Provider<FcmInteractor> provideFcmInteractor$app_releaseProvider;

  /**
   * Memoized SettingsInteractor provider, read by the splash, settings, notifications, language
   * and notification-service wrappers and the messaging service.
   */
  private Provider<SettingsInteractor> provideSettingsInteractor$app_releaseProvider;

  /**
   * Memoized PinInteractor provider. It is the only provider read eagerly, by injectAppLock, so
   * the passcode wrappers that get it lazily later receive the instance AppLock already holds.
   */
  private Provider<PinInteractor> providePinInteractor$app_releaseProvider;

  /**
   * Memoized WebSocketClient provider. Only MessagingServicePresenterWrapper receives it, so one
   * component yields at most one client however often that service is injected.
   */
  private Provider<WebSocketClient> provideBongaWebSocketClient$app_releaseProvider;

  /**
   * Memoized MessageInteractor provider, given only to the messaging service wrapper and the chat
   * activity wrapper, which therefore share one instance.
   */
  private Provider<MessageInteractor> provideMessageInteractor$app_releaseProvider;

  /**
   * Memoized SyncInteractor provider. Its only consumer is the messaging service wrapper.
   */
  private Provider<SyncInteractor> provideSyncInteractor$app_releaseProvider;

  /**
   * Memoized PurchaseInteractor provider, shared by the messaging service, tip, gift,
   * selected-gift, balance and purchase-tokens wrappers.
   */
  private Provider<PurchaseInteractor> providePurchaseInteractor$app_releaseProvider;

  /**
   * Reached only from Builder.build, which fills in a default module first, so initialize never
   * reads a null builder.presenterModule.
   */
  private DaggerPresenterUtilityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh Builder each time. Builders share no state, so two builders produce two
   * independent components.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new {@link Builder} instance and calls {@link Builder#build} on the new instance.
   */
  public static PresenterUtilityComponent create() {
    // With no module supplied, build creates a default PresenterModule, so this is the same as
    // builder().build().
    return new Builder().build();
  }

  /**
   * Assigns each provider field once. No module method runs here: the factory create calls only
   * capture the module, and DoubleCheck.provider delays the first factory call until get() is
   * invoked. Building a component is therefore cheap, and the assignment order has no effect on
   * when each object is created.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck caches the first value the factory returns and gives it back on every later
    // get(). For example, a splash wrapper and a chats wrapper injected from the same component
    // both end up with the same UserInteractor, while a second component gets its own.
    this.provideUserInteractor$app_releaseProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideUserInteractor$app_releaseFactory.create(
                builder.presenterModule));

    this.provideChatInteractor$app_releaseProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideChatInteractor$app_releaseFactory.create(
                builder.presenterModule));

    this.provideContactsInteractor$app_releaseProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideContactsInteractor$app_releaseFactory.create(
                builder.presenterModule));

    this.provideAuthInteractor$app_releaseProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideAuthInteractor$app_releaseFactory.create(
                builder.presenterModule));

    this.provideFcmInteractor$app_releaseProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideFcmInteractor$app_releaseFactory.create(
                builder.presenterModule));

    this.provideSettingsInteractor$app_releaseProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideSettingsInteractor$app_releaseFactory.create(
                builder.presenterModule));

    this.providePinInteractor$app_releaseProvider =
        DoubleCheck.provider(
            PresenterModule_ProvidePinInteractor$app_releaseFactory.create(
                builder.presenterModule));

    // The client is scoped like the interactors, so the messaging service wrapper keeps seeing one
    // socket client for the life of this component even if it is injected again.
    this.provideBongaWebSocketClient$app_releaseProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideBongaWebSocketClient$app_releaseFactory.create(
                builder.presenterModule));

    this.provideMessageInteractor$app_releaseProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideMessageInteractor$app_releaseFactory.create(
                builder.presenterModule));

    this.provideSyncInteractor$app_releaseProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideSyncInteractor$app_releaseFactory.create(
                builder.presenterModule));

    // Last provider assigned. After this every field is non-null, which every inject method relies
    // on, since none of them checks for null.
    this.providePurchaseInteractor$app_releaseProvider =
        DoubleCheck.provider(
            PresenterModule_ProvidePurchaseInteractor$app_releaseFactory.create(
                builder.presenterModule));
  }

  /**
   * Every public inject overload follows this shape: Java picks the overload from the argument's
   * declared type at compile time, and the call only forwards to the private method for that type.
   * A caller holding a supertype reference must cast to the concrete wrapper type, or that type's
   * dependencies are not set.
   */
  @Override
  public void inject(SplashActivityViewLogicWrapper splashActivityViewLogicWrapper) {
    injectSplashActivityViewLogicWrapper(splashActivityViewLogicWrapper);
  }

  /**
   * Forwards to injectAuthActivityPresenterWrapper; the instance returned there is discarded
   * because inject returns void.
   */
  @Override
  public void inject(AuthActivityPresenterWrapper authActivityPresenterWrapper) {
    injectAuthActivityPresenterWrapper(authActivityPresenterWrapper);
  }

  @Override
  public void inject(FriendsPresenterWrapper friendsPresenterWrapper) {
    injectFriendsPresenterWrapper(friendsPresenterWrapper);
  }

  @Override
  public void inject(ChatsPresenterWrapper chatsPresenterWrapper) {
    injectChatsPresenterWrapper(chatsPresenterWrapper);
  }

  @Override
  public void inject(AuthFragmentPresenterWrapper authFragmentPresenterWrapper) {
    injectAuthFragmentPresenterWrapper(authFragmentPresenterWrapper);
  }

  @Override
  public void inject(SplashActivityPresenterWrapper splashActivityPresenterWrapper) {
    injectSplashActivityPresenterWrapper(splashActivityPresenterWrapper);
  }

  @Override
  public void inject(SignUpActivityPresenterWrapper signUpActivityPresenterWrapper) {
    injectSignUpActivityPresenterWrapper(signUpActivityPresenterWrapper);
  }

  @Override
  public void inject(SectionsFragmentPresenterWrapper sectionsFragmentPresenterWrapper) {
    injectSectionsFragmentPresenterWrapper(sectionsFragmentPresenterWrapper);
  }

  /**
   * The messaging service wrapper has the largest set of dependencies here: nine, covering every
   * provider except auth and FCM.
   */
  @Override
  public void inject(MessagingServicePresenterWrapper messagingServicePresenterWrapper) {
    injectMessagingServicePresenterWrapper(messagingServicePresenterWrapper);
  }

  @Override
  public void inject(TipFragmentPresenterWrapper tipFragmentPresenterWrapper) {
    injectTipFragmentPresenterWrapper(tipFragmentPresenterWrapper);
  }

  @Override
  public void inject(GiftFragmentPresenterWrapper giftFragmentPresenterWrapper) {
    injectGiftFragmentPresenterWrapper(giftFragmentPresenterWrapper);
  }

  @Override
  public void inject(SelectedGiftFragmentPresenterWrapper selectedGiftFragmentPresenterWrapper) {
    injectSelectedGiftFragmentPresenterWrapper(selectedGiftFragmentPresenterWrapper);
  }

  @Override
  public void inject(GiftsFragmentPresenterWrapper giftsFragmentPresenterWrapper) {
    injectGiftsFragmentPresenterWrapper(giftsFragmentPresenterWrapper);
  }

  @Override
  public void inject(ProfileFragmentPresenterWrapper profileFragmentPresenterWrapper) {
    injectProfileFragmentPresenterWrapper(profileFragmentPresenterWrapper);
  }

  @Override
  public void inject(BannedContactsFragmentPresenterWrapper bannedContactsFragmentPresenterWrapper) {
    injectBannedContactsFragmentPresenterWrapper(bannedContactsFragmentPresenterWrapper);
  }

  @Override
  public void inject(SettingsFragmentPresenterWrapper settingsFragmentPresenterWrapper) {
    injectSettingsFragmentPresenterWrapper(settingsFragmentPresenterWrapper);
  }

  @Override
  public void inject(
      PrivacySettingsFragmentPresenterWrapper privacySettingsFragmentPresenterWrapper) {
    injectPrivacySettingsFragmentPresenterWrapper(privacySettingsFragmentPresenterWrapper);
  }

  @Override
  public void inject(NotificationsFragmentPresenterWrapper notificationsFragmentPresenterWrapper) {
    injectNotificationsFragmentPresenterWrapper(notificationsFragmentPresenterWrapper);
  }

  @Override
  public void inject(EnterPasscodePresenterWrapper enterPasscodePresenterWrapper) {
    injectEnterPasscodePresenterWrapper(enterPasscodePresenterWrapper);
  }

  @Override
  public void inject(PasscodeFragmentPresenterWrapper passcodeFragmentPresenterWrapper) {
    injectPasscodeFragmentPresenterWrapper(passcodeFragmentPresenterWrapper);
  }

  @Override
  public void inject(PasscodeSettingsPresenterWrapper passcodeSettingsPresenterWrapper) {
    injectPasscodeSettingsPresenterWrapper(passcodeSettingsPresenterWrapper);
  }

  /**
   * The notification service wrapper receives five of the shared providers, so any state held in
   * those interactors is the same object the messaging service and the screen presenters see.
   */
  @Override
  public void inject(NotificationServicePresenterWrapper notificationServicePresenterWrapper) {
    injectNotificationServicePresenterWrapper(notificationServicePresenterWrapper);
  }

  @Override
  public void inject(BalanceFragmentPresenterWrapper balanceFragmentPresenterWrapper) {
    injectBalanceFragmentPresenterWrapper(balanceFragmentPresenterWrapper);
  }

  @Override
  public void inject(LanguageFragmentPresenterWrapper languageFragmentPresenterWrapper) {
    injectLanguageFragmentPresenterWrapper(languageFragmentPresenterWrapper);
  }

  @Override
  public void inject(BalanceActivityPresenterWrapper balanceActivityPresenterWrapper) {
    injectBalanceActivityPresenterWrapper(balanceActivityPresenterWrapper);
  }

  @Override
  public void inject(BannedActivityPresenterWrapper bannedActivityPresenterWrapper) {
    injectBannedActivityPresenterWrapper(bannedActivityPresenterWrapper);
  }

  @Override
  public void inject(SectionsActivityPresenterWrapper sectionsActivityPresenterWrapper) {
    injectSectionsActivityPresenterWrapper(sectionsActivityPresenterWrapper);
  }

  @Override
  public void inject(ChatActivityPresenterWrapper chatActivityPresenterWrapper) {
    injectChatActivityPresenterWrapper(chatActivityPresenterWrapper);
  }

  @Override
  public void inject(GiftActivityPresenterWrapper giftActivityPresenterWrapper) {
    injectGiftActivityPresenterWrapper(giftActivityPresenterWrapper);
  }

  @Override
  public void inject(LanguageActivityPresenterWrapper languageActivityPresenterWrapper) {
    injectLanguageActivityPresenterWrapper(languageActivityPresenterWrapper);
  }

  @Override
  public void inject(NotificationsActivityPresenterWrapper notificationsActivityPresenterWrapper) {
    injectNotificationsActivityPresenterWrapper(notificationsActivityPresenterWrapper);
  }

  @Override
  public void inject(
      PrivacySettingsActivityPresenterWrapper privacySettingsActivityPresenterWrapper) {
    injectPrivacySettingsActivityPresenterWrapper(privacySettingsActivityPresenterWrapper);
  }

  @Override
  public void inject(ProfileActivityPresenterWrapper profileActivityPresenterWrapper) {
    injectProfileActivityPresenterWrapper(profileActivityPresenterWrapper);
  }

  @Override
  public void inject(TipActivityPresenterWrapper tipActivityPresenterWrapper) {
    injectTipActivityPresenterWrapper(tipActivityPresenterWrapper);
  }

  @Override
  public void inject(UnlockActivityPresenterWrapper unlockActivityPresenterWrapper) {
    injectUnlockActivityPresenterWrapper(unlockActivityPresenterWrapper);
  }

  @Override
  public void inject(PasscodeActivityPresenterWrapper passcodeActivityPresenterWrapper) {
    injectPasscodeActivityPresenterWrapper(passcodeActivityPresenterWrapper);
  }

  /**
   * Unlike the other targets, AppLock gets an already created PinInteractor, so this call builds
   * the pin interactor on the spot if nothing has done so yet.
   */
  @Override
  public void inject(AppLock appLock) {
    injectAppLock(appLock);
  }

  @Override
  public void inject(AddProfileActivityPresenterWrapper addProfileActivityPresenterWrapper) {
    injectAddProfileActivityPresenterWrapper(addProfileActivityPresenterWrapper);
  }

  @Override
  public void inject(AddProfileFragmentPresenterWrapper addProfileFragmentPresenterWrapper) {
    injectAddProfileFragmentPresenterWrapper(addProfileFragmentPresenterWrapper);
  }

  @Override
  public void inject(
      PurchaseTokensActivityPresenterWrapper purchaseTokensActivityPresenterWrapper) {
    injectPurchaseTokensActivityPresenterWrapper(purchaseTokensActivityPresenterWrapper);
  }

  /**
   * Two-factor authentication wrappers share the AuthInteractor with the sign-in and sign-up
   * wrappers injected from the same component.
   */
  @Override
  public void inject(
      TwoFactorAuthFragmentPresenterWrapper twoFactorAuthFragmentPresenterWrapper) {
    injectTwoFactorAuthFragmentPresenterWrapper(twoFactorAuthFragmentPresenterWrapper);
  }

  /**
   * DoubleCheck.lazy wraps the scoped provider so the wrapper gets a handle rather than an object.
   * The interactor is built only on the wrapper's first get(), and every later get() through any
   * handle returns the cached instance.
   */
  private SplashActivityViewLogicWrapper injectSplashActivityViewLogicWrapper(
      SplashActivityViewLogicWrapper instance) {
    SplashActivityViewLogicWrapper_MembersInjector.injectUserInteractor(
        instance, DoubleCheck.lazy(provideUserInteractor$app_releaseProvider));
    return instance;
  }

  /**
   * Sets the user and chat interactors through the auth activity wrapper's own injector. The calls
   * are independent, so their order does not affect the result.
   */
  private AuthActivityPresenterWrapper injectAuthActivityPresenterWrapper(
      AuthActivityPresenterWrapper instance) {
    AuthActivityPresenterWrapper_MembersInjector.injectUserInteractor(
        instance, DoubleCheck.lazy(provideUserInteractor$app_releaseProvider));
    AuthActivityPresenterWrapper_MembersInjector.injectChatInteractor(
        instance, DoubleCheck.lazy(provideChatInteractor$app_releaseProvider));
    return instance;
  }

  /**
   * Sets two Lazy handles on the friends wrapper through its own injector; both are backed by the
   * shared scoped providers.
   */
  private FriendsPresenterWrapper injectFriendsPresenterWrapper(FriendsPresenterWrapper instance) {
    FriendsPresenterWrapper_MembersInjector.injectUserInteractor(
        instance, DoubleCheck.lazy(provideUserInteractor$app_releaseProvider));
    FriendsPresenterWrapper_MembersInjector.injectChatInteractor(
        instance, DoubleCheck.lazy(provideContactsInteractor$app_releaseProvider));
    return instance;
  }

  /**
   * The chats wrapper receives user, chat and contacts handles. The same three, plus purchase,
   * also go to the tip, selected-gift and gifts wrappers, which therefore work on the same
   * interactor objects.
   */
  private ChatsPresenterWrapper injectChatsPresenterWrapper(ChatsPresenterWrapper instance) {
    ChatsPresenterWrapper_MembersInjector.injectUserInteractor(
        instance, DoubleCheck.lazy(provideUserInteractor$app_releaseProvider));
    ChatsPresenterWrapper_MembersInjector.injectChatInteractor(
        instance, DoubleCheck.lazy(provideChatInteractor$app_releaseProvider));
    ChatsPresenterWrapper_MembersInjector.injectContactsInteractor(
        instance, DoubleCheck.lazy(provideContactsInteractor$app_releaseProvider));
    return instance;
  }

  /**
   * The auth fragment wrapper depends only on AuthInteractor, so reading its handle creates that
   * single interactor if no other wrapper has done so yet.
   */
  private AuthFragmentPresenterWrapper injectAuthFragmentPresenterWrapper(
      AuthFragmentPresenterWrapper instance) {
    AuthFragmentPresenterWrapper_MembersInjector.injectAuthInteractor(
        instance, DoubleCheck.lazy(provideAuthInteractor$app_releaseProvider));
    return instance;
  }

  /**
   * The splash wrapper is the only target given the FCM interactor. It also gets auth, settings
   * and user handles, so the first screen can reach those before any logged-in wrapper is
   * injected.
   */
  private SplashActivityPresenterWrapper injectSplashActivityPresenterWrapper(
      SplashActivityPresenterWrapper instance) {
    SplashActivityPresenterWrapper_MembersInjector.injectAuthInteractor(
        instance, DoubleCheck.lazy(provideAuthInteractor$app_releaseProvider));
    SplashActivityPresenterWrapper_MembersInjector.injectFcmInteractor(
        instance, DoubleCheck.lazy(provideFcmInteractor$app_releaseProvider));
    SplashActivityPresenterWrapper_MembersInjector.injectSettingsInteractor(
        instance, DoubleCheck.lazy(provideSettingsInteractor$app_releaseProvider));
    SplashActivityPresenterWrapper_MembersInjector.injectUserInteractor(
        instance, DoubleCheck.lazy(provideUserInteractor$app_releaseProvider));
    return instance;
  }

  /**
   * Sign-up takes only the auth handle; the user interactor it may need later is not injected
   * here.
   */
  private SignUpActivityPresenterWrapper injectSignUpActivityPresenterWrapper(
      SignUpActivityPresenterWrapper instance) {
    SignUpActivityPresenterWrapper_MembersInjector.injectAuthInteractor(
        instance, DoubleCheck.lazy(provideAuthInteractor$app_releaseProvider));
    return instance;
  }

  /**
   * The sections fragment wrapper receives user, chat and pin handles. Pin is the same object
   * AppLock holds once AppLock has been injected.
   */
  private SectionsFragmentPresenterWrapper injectSectionsFragmentPresenterWrapper(
      SectionsFragmentPresenterWrapper instance) {
    SectionsFragmentPresenterWrapper_MembersInjector.injectUserInteractor(
        instance, DoubleCheck.lazy(provideUserInteractor$app_releaseProvider));
    SectionsFragmentPresenterWrapper_MembersInjector.injectChatInteractor(
        instance, DoubleCheck.lazy(provideChatInteractor$app_releaseProvider));
    SectionsFragmentPresenterWrapper_MembersInjector.injectPinInteractor(
        instance, DoubleCheck.lazy(providePinInteractor$app_releaseProvider));
    return instance;
  }

  /**
   * Each of the nine handles wraps a different scoped provider. None of the interactors is built
   * until the service wrapper reads its handle, so an injected but idle service creates no web
   * socket client.
   */
  private MessagingServicePresenterWrapper injectMessagingServicePresenterWrapper(
      MessagingServicePresenterWrapper instance) {
    MessagingServicePresenterWrapper_MembersInjector.injectWebSocketClient(
        instance, DoubleCheck.lazy(provideBongaWebSocketClient$app_releaseProvider));
    MessagingServicePresenterWrapper_MembersInjector.injectMessageInteractor(
        instance, DoubleCheck.lazy(provideMessageInteractor$app_releaseProvider));
    MessagingServicePresenterWrapper_MembersInjector.injectUserInteractor(
        instance, DoubleCheck.lazy(provideUserInteractor$app_releaseProvider));
    MessagingServicePresenterWrapper_MembersInjector.injectChatInteractor(
        instance, DoubleCheck.lazy(provideChatInteractor$app_releaseProvider));
    MessagingServicePresenterWrapper_MembersInjector.injectSyncInteractor(
        instance, DoubleCheck.lazy(provideSyncInteractor$app_releaseProvider));
    MessagingServicePresenterWrapper_MembersInjector.injectContactsInteractor(
        instance, DoubleCheck.lazy(provideContactsInteractor$app_releaseProvider));
    MessagingServicePresenterWrapper_MembersInjector.injectPurchaseInteractor(
        instance, DoubleCheck.lazy(providePurchaseInteractor$app_releaseProvider));
    MessagingServicePresenterWrapper_MembersInjector.injectSettingsInteractor(
        instance, DoubleCheck.lazy(provideSettingsInteractor$app_releaseProvider));
    MessagingServicePresenterWrapper_MembersInjector.injectPinInteractor(
        instance, DoubleCheck.lazy(providePinInteractor$app_releaseProvider));
    return instance;
  }

  /**
   * Tip fragment dependencies: user, chat, contacts and purchase, all lazy and shared with the
   * gift screens injected from the same component.
   */
  private TipFragmentPresenterWrapper injectTipFragmentPresenterWrapper(
      TipFragmentPresenterWrapper instance) {
    TipFragmentPresenterWrapper_MembersInjector.injectUserInteractor(
        instance, DoubleCheck.lazy(provideUserInteractor$app_releaseProvider));
    TipFragmentPresenterWrapper_MembersInjector.injectChatInteractor(
        instance, DoubleCheck.lazy(provideChatInteractor$app_releaseProvider));
    TipFragmentPresenterWrapper_MembersInjector.injectContactsInteractor(
        instance, DoubleCheck.lazy(provideContactsInteractor$app_releaseProvider));
    TipFragmentPresenterWrapper_MembersInjector.injectPurchaseInteractor(
        instance, DoubleCheck.lazy(providePurchaseInteractor$app_releaseProvider));
    return instance;
  }

  /**
   * The gift fragment gets three handles and, unlike the selected-gift and gifts wrappers, no
   * purchase handle.
   */
  private GiftFragmentPresenterWrapper injectGiftFragmentPresenterWrapper(
      GiftFragmentPresenterWrapper instance) {
    GiftFragmentPresenterWrapper_MembersInjector.injectUserInteractor(
        instance, DoubleCheck.lazy(provideUserInteractor$app_releaseProvider));
    GiftFragmentPresenterWrapper_MembersInjector.injectChatInteractor(
        instance, DoubleCheck.lazy(provideChatInteractor$app_releaseProvider));
    GiftFragmentPresenterWrapper_MembersInjector.injectContactsInteractor(
        instance, DoubleCheck.lazy(provideContactsInteractor$app_releaseProvider));
    return instance;
  }

  /**
   * Same four dependencies as the tip fragment, set through the selected-gift wrapper's own
   * injector.
   */
  private SelectedGiftFragmentPresenterWrapper injectSelectedGiftFragmentPresenterWrapper(
      SelectedGiftFragmentPresenterWrapper instance) {
    SelectedGiftFragmentPresenterWrapper_MembersInjector.injectUserInteractor(
        instance, DoubleCheck.lazy(provideUserInteractor$app_releaseProvider));
    SelectedGiftFragmentPresenterWrapper_MembersInjector.injectChatInteractor(
        instance, DoubleCheck.lazy(provideChatInteractor$app_releaseProvider));
    SelectedGiftFragmentPresenterWrapper_MembersInjector.injectContactsInteractor(
        instance, DoubleCheck.lazy(provideContactsInteractor$app_releaseProvider));
    SelectedGiftFragmentPresenterWrapper_MembersInjector.injectPurchaseInteractor(
        instance, DoubleCheck.lazy(providePurchaseInteractor$app_releaseProvider));
    return instance;
  }

  /**
   * The gifts list wrapper gets the same four handles in the same order as the selected-gift
   * wrapper.
   */
  private GiftsFragmentPresenterWrapper injectGiftsFragmentPresenterWrapper(
      GiftsFragmentPresenterWrapper instance) {
    GiftsFragmentPresenterWrapper_MembersInjector.injectUserInteractor(
        instance, DoubleCheck.lazy(provideUserInteractor$app_releaseProvider));
    GiftsFragmentPresenterWrapper_MembersInjector.injectChatInteractor(
        instance, DoubleCheck.lazy(provideChatInteractor$app_releaseProvider));
    GiftsFragmentPresenterWrapper_MembersInjector.injectContactsInteractor(
        instance, DoubleCheck.lazy(provideContactsInteractor$app_releaseProvider));
    GiftsFragmentPresenterWrapper_MembersInjector.injectPurchaseInteractor(
        instance, DoubleCheck.lazy(providePurchaseInteractor$app_releaseProvider));
    return instance;
  }

  /**
   * Profile fragment handles are set in the order user, contacts, chat; each call is independent,
   * so this order has no effect on the wrapper.
   */
  private ProfileFragmentPresenterWrapper injectProfileFragmentPresenterWrapper(
      ProfileFragmentPresenterWrapper instance) {
    ProfileFragmentPresenterWrapper_MembersInjector.injectUserInteractor(
        instance, DoubleCheck.lazy(provideUserInteractor$app_releaseProvider));
    ProfileFragmentPresenterWrapper_MembersInjector.injectContactsInteractor(
        instance, DoubleCheck.lazy(provideContactsInteractor$app_releaseProvider));
    ProfileFragmentPresenterWrapper_MembersInjector.injectChatInteractor(
        instance, DoubleCheck.lazy(provideChatInteractor$app_releaseProvider));
    return instance;
  }

  /**
   * The banned-contacts fragment gets user and contacts handles, so changes made through
   * ContactsInteractor here act on the object the friends and chats wrappers use.
   */
  private BannedContactsFragmentPresenterWrapper injectBannedContactsFragmentPresenterWrapper(
      BannedContactsFragmentPresenterWrapper instance) {
    BannedContactsFragmentPresenterWrapper_MembersInjector.injectUserInteractor(
        instance, DoubleCheck.lazy(provideUserInteractor$app_releaseProvider));
    BannedContactsFragmentPresenterWrapper_MembersInjector.injectContactsInteractor(
        instance, DoubleCheck.lazy(provideContactsInteractor$app_releaseProvider));
    return instance;
  }

  /**
   * The settings fragment gets user, contacts and settings handles. SettingsInteractor is shared
   * with the splash, language and notifications wrappers.
   */
  private SettingsFragmentPresenterWrapper injectSettingsFragmentPresenterWrapper(
      SettingsFragmentPresenterWrapper instance) {
    SettingsFragmentPresenterWrapper_MembersInjector.injectUserInteractor(
        instance, DoubleCheck.lazy(provideUserInteractor$app_releaseProvider));
    SettingsFragmentPresenterWrapper_MembersInjector.injectContactsInteractor(
        instance, DoubleCheck.lazy(provideContactsInteractor$app_releaseProvider));
    SettingsFragmentPresenterWrapper_MembersInjector.injectSettingsInteractor(
        instance, DoubleCheck.lazy(provideSettingsInteractor$app_releaseProvider));
    return instance;
  }

  /**
   * The privacy settings fragment receives only the user handle through its own injector, not
   * through the logged-activity one.
   */
  private PrivacySettingsFragmentPresenterWrapper injectPrivacySettingsFragmentPresenterWrapper(
      PrivacySettingsFragmentPresenterWrapper instance) {
    PrivacySettingsFragmentPresenterWrapper_MembersInjector.injectUserInteractor(
        instance, DoubleCheck.lazy(provideUserInteractor$app_releaseProvider));
    return instance;
  }

  /**
   * The notifications fragment gets only a settings handle.
   */
  private NotificationsFragmentPresenterWrapper injectNotificationsFragmentPresenterWrapper(
      NotificationsFragmentPresenterWrapper instance) {
    NotificationsFragmentPresenterWrapper_MembersInjector.injectSettingsInteractor(
        instance, DoubleCheck.lazy(provideSettingsInteractor$app_releaseProvider));
    return instance;
  }

  /**
   * The passcode entry, passcode fragment and passcode settings wrappers each take only the pin
   * handle, and all three resolve to the same PinInteractor.
   */
  private EnterPasscodePresenterWrapper injectEnterPasscodePresenterWrapper(
      EnterPasscodePresenterWrapper instance) {
    EnterPasscodePresenterWrapper_MembersInjector.injectPinInteractor(
        instance, DoubleCheck.lazy(providePinInteractor$app_releaseProvider));
    return instance;
  }

  private PasscodeFragmentPresenterWrapper injectPasscodeFragmentPresenterWrapper(
      PasscodeFragmentPresenterWrapper instance) {
    PasscodeFragmentPresenterWrapper_MembersInjector.injectPinInteractor(
        instance, DoubleCheck.lazy(providePinInteractor$app_releaseProvider));
    return instance;
  }

  private PasscodeSettingsPresenterWrapper injectPasscodeSettingsPresenterWrapper(
      PasscodeSettingsPresenterWrapper instance) {
    PasscodeSettingsPresenterWrapper_MembersInjector.injectPinInteractor(
        instance, DoubleCheck.lazy(providePinInteractor$app_releaseProvider));
    return instance;
  }

  /**
   * The notification service takes five handles: user, chat, contacts, settings and pin. It gets
   * no message, sync, purchase or socket dependency, unlike the messaging service.
   */
  private NotificationServicePresenterWrapper injectNotificationServicePresenterWrapper(
      NotificationServicePresenterWrapper instance) {
    NotificationServicePresenterWrapper_MembersInjector.injectUserInteractor(
        instance, DoubleCheck.lazy(provideUserInteractor$app_releaseProvider));
    NotificationServicePresenterWrapper_MembersInjector.injectChatInteractor(
        instance, DoubleCheck.lazy(provideChatInteractor$app_releaseProvider));
    NotificationServicePresenterWrapper_MembersInjector.injectContactsInteractor(
        instance, DoubleCheck.lazy(provideContactsInteractor$app_releaseProvider));
    NotificationServicePresenterWrapper_MembersInjector.injectSettingsInteractor(
        instance, DoubleCheck.lazy(provideSettingsInteractor$app_releaseProvider));
    NotificationServicePresenterWrapper_MembersInjector.injectPinInteractor(
        instance, DoubleCheck.lazy(providePinInteractor$app_releaseProvider));
    return instance;
  }

  /**
   * The balance fragment receives user and purchase handles. PurchaseInteractor is the same object
   * the purchase-tokens activity and the messaging service use.
   */
  private BalanceFragmentPresenterWrapper injectBalanceFragmentPresenterWrapper(
      BalanceFragmentPresenterWrapper instance) {
    BalanceFragmentPresenterWrapper_MembersInjector.injectUserInteractor(
        instance, DoubleCheck.lazy(provideUserInteractor$app_releaseProvider));
    BalanceFragmentPresenterWrapper_MembersInjector.injectPurchaseInteractor(
        instance, DoubleCheck.lazy(providePurchaseInteractor$app_releaseProvider));
    return instance;
  }

  /**
   * The language fragment gets only the settings handle.
   */
  private LanguageFragmentPresenterWrapper injectLanguageFragmentPresenterWrapper(
      LanguageFragmentPresenterWrapper instance) {
    LanguageFragmentPresenterWrapper_MembersInjector.injectSettingsInteractor(
        instance, DoubleCheck.lazy(provideSettingsInteractor$app_releaseProvider));
    return instance;
  }

  /**
   * The activity-level wrappers get their user handle through
   * LoggedActivityPresenterWrapper_MembersInjector. This one needs nothing else, so this single
   * call is its whole injection.
   */
  private BalanceActivityPresenterWrapper injectBalanceActivityPresenterWrapper(
      BalanceActivityPresenterWrapper instance) {
    LoggedActivityPresenterWrapper_MembersInjector.injectUserInteractor(
        instance, DoubleCheck.lazy(provideUserInteractor$app_releaseProvider));
    return instance;
  }

  /**
   * Same single logged-activity user injection as the balance activity.
   */
  private BannedActivityPresenterWrapper injectBannedActivityPresenterWrapper(
      BannedActivityPresenterWrapper instance) {
    LoggedActivityPresenterWrapper_MembersInjector.injectUserInteractor(
        instance, DoubleCheck.lazy(provideUserInteractor$app_releaseProvider));
    return instance;
  }

  /**
   * The sections activity wrapper needs only the shared user handle; its fragment-level
   * dependencies are set by injectSectionsFragmentPresenterWrapper.
   */
  private SectionsActivityPresenterWrapper injectSectionsActivityPresenterWrapper(
      SectionsActivityPresenterWrapper instance) {
    LoggedActivityPresenterWrapper_MembersInjector.injectUserInteractor(
        instance, DoubleCheck.lazy(provideUserInteractor$app_releaseProvider));
    return instance;
  }

  /**
   * First sets the user handle shared by all logged-activity wrappers, then the chat wrapper's own
   * chat, message and contacts handles through its own injector. Dropping the first call would
   * leave that user field unset even though the rest are filled.
   */
  private ChatActivityPresenterWrapper injectChatActivityPresenterWrapper(
      ChatActivityPresenterWrapper instance) {
    LoggedActivityPresenterWrapper_MembersInjector.injectUserInteractor(
        instance, DoubleCheck.lazy(provideUserInteractor$app_releaseProvider));
    ChatActivityPresenterWrapper_MembersInjector.injectChatInteractor(
        instance, DoubleCheck.lazy(provideChatInteractor$app_releaseProvider));
    ChatActivityPresenterWrapper_MembersInjector.injectMessageInteractor(
        instance, DoubleCheck.lazy(provideMessageInteractor$app_releaseProvider));
    ChatActivityPresenterWrapper_MembersInjector.injectContactsInteractor(
        instance, DoubleCheck.lazy(provideContactsInteractor$app_releaseProvider));
    return instance;
  }

  /**
   * Only the shared user handle; the gift screens' other interactors come in through the fragment
   * injectors.
   */
  private GiftActivityPresenterWrapper injectGiftActivityPresenterWrapper(
      GiftActivityPresenterWrapper instance) {
    LoggedActivityPresenterWrapper_MembersInjector.injectUserInteractor(
        instance, DoubleCheck.lazy(provideUserInteractor$app_releaseProvider));
    return instance;
  }

  /**
   * Only the shared user handle, through the logged-activity injector.
   */
  private LanguageActivityPresenterWrapper injectLanguageActivityPresenterWrapper(
      LanguageActivityPresenterWrapper instance) {
    LoggedActivityPresenterWrapper_MembersInjector.injectUserInteractor(
        instance, DoubleCheck.lazy(provideUserInteractor$app_releaseProvider));
    return instance;
  }

  /**
   * Only the shared user handle, through the logged-activity injector.
   */
  private NotificationsActivityPresenterWrapper injectNotificationsActivityPresenterWrapper(
      NotificationsActivityPresenterWrapper instance) {
    LoggedActivityPresenterWrapper_MembersInjector.injectUserInteractor(
        instance, DoubleCheck.lazy(provideUserInteractor$app_releaseProvider));
    return instance;
  }

  /**
   * Only the shared user handle, through the logged-activity injector.
   */
  private PrivacySettingsActivityPresenterWrapper injectPrivacySettingsActivityPresenterWrapper(
      PrivacySettingsActivityPresenterWrapper instance) {
    LoggedActivityPresenterWrapper_MembersInjector.injectUserInteractor(
        instance, DoubleCheck.lazy(provideUserInteractor$app_releaseProvider));
    return instance;
  }

  /**
   * Only the shared user handle, through the logged-activity injector.
   */
  private ProfileActivityPresenterWrapper injectProfileActivityPresenterWrapper(
      ProfileActivityPresenterWrapper instance) {
    LoggedActivityPresenterWrapper_MembersInjector.injectUserInteractor(
        instance, DoubleCheck.lazy(provideUserInteractor$app_releaseProvider));
    return instance;
  }

  /**
   * Only the shared user handle, through the logged-activity injector.
   */
  private TipActivityPresenterWrapper injectTipActivityPresenterWrapper(
      TipActivityPresenterWrapper instance) {
    LoggedActivityPresenterWrapper_MembersInjector.injectUserInteractor(
        instance, DoubleCheck.lazy(provideUserInteractor$app_releaseProvider));
    return instance;
  }

  /**
   * Sets the logged-activity user handle, then a lazy pin handle through the unlock wrapper's own
   * injector. This resolves to the PinInteractor AppLock receives directly.
   */
  private UnlockActivityPresenterWrapper injectUnlockActivityPresenterWrapper(
      UnlockActivityPresenterWrapper instance) {
    LoggedActivityPresenterWrapper_MembersInjector.injectUserInteractor(
        instance, DoubleCheck.lazy(provideUserInteractor$app_releaseProvider));
    UnlockActivityPresenterWrapper_MembersInjector.injectPinInteractor(
        instance, DoubleCheck.lazy(providePinInteractor$app_releaseProvider));
    return instance;
  }

  /**
   * Only the shared user handle; the passcode logic itself gets pin through the passcode fragment
   * and settings injectors.
   */
  private PasscodeActivityPresenterWrapper injectPasscodeActivityPresenterWrapper(
      PasscodeActivityPresenterWrapper instance) {
    LoggedActivityPresenterWrapper_MembersInjector.injectUserInteractor(
        instance, DoubleCheck.lazy(provideUserInteractor$app_releaseProvider));
    return instance;
  }

  private AppLock injectAppLock(AppLock instance) {
    // Calls get() right away instead of wrapping the provider in a Lazy, so the pin interactor is
    // created during injection and AppLock holds the object itself. The first run of the module's
    // pin factory happens here if no Lazy handle was read before.
    AppLock_MembersInjector.injectPinInteractor(instance, providePinInteractor$app_releaseProvider.get());
    return instance;
  }

  /**
   * Only the shared user handle; the add-profile fragment gets auth and user separately.
   */
  private AddProfileActivityPresenterWrapper injectAddProfileActivityPresenterWrapper(
      AddProfileActivityPresenterWrapper instance) {
    LoggedActivityPresenterWrapper_MembersInjector.injectUserInteractor(
        instance, DoubleCheck.lazy(provideUserInteractor$app_releaseProvider));
    return instance;
  }

  /**
   * The add-profile fragment gets auth and user handles, the same pair the two-factor fragment
   * receives.
   */
  private AddProfileFragmentPresenterWrapper injectAddProfileFragmentPresenterWrapper(
      AddProfileFragmentPresenterWrapper instance) {
    AddProfileFragmentPresenterWrapper_MembersInjector.injectAuthInteractor(
        instance, DoubleCheck.lazy(provideAuthInteractor$app_releaseProvider));
    AddProfileFragmentPresenterWrapper_MembersInjector.injectUserInteractor(
        instance, DoubleCheck.lazy(provideUserInteractor$app_releaseProvider));
    return instance;
  }

  /**
   * Sets the logged-activity user handle first, then the purchase handle through the
   * purchase-tokens wrapper's own injector.
   */
  private PurchaseTokensActivityPresenterWrapper injectPurchaseTokensActivityPresenterWrapper(
      PurchaseTokensActivityPresenterWrapper instance) {
    LoggedActivityPresenterWrapper_MembersInjector.injectUserInteractor(
        instance, DoubleCheck.lazy(provideUserInteractor$app_releaseProvider));
    PurchaseTokensActivityPresenterWrapper_MembersInjector.injectPurchaseInteractor(
        instance, DoubleCheck.lazy(providePurchaseInteractor$app_releaseProvider));
    return instance;
  }

  /**
   * The auth handle comes before the user handle. Both are lazy and independent, so neither
   * interactor is built by this call.
   */
  private TwoFactorAuthFragmentPresenterWrapper injectTwoFactorAuthFragmentPresenterWrapper(
      TwoFactorAuthFragmentPresenterWrapper instance) {
    TwoFactorAuthFragmentPresenterWrapper_MembersInjector.injectAuthInteractor(
        instance, DoubleCheck.lazy(provideAuthInteractor$app_releaseProvider));
    TwoFactorAuthFragmentPresenterWrapper_MembersInjector.injectUserInteractor(
        instance, DoubleCheck.lazy(provideUserInteractor$app_releaseProvider));
    return instance;
  }

  /**
   * Collects the optional module, then builds a component. Calling build more than once returns
   * separate components, each with its own scoped providers, so their interactors are not shared.
   */
  public static final class Builder {
    /**
     * Stays null until presenterModule(...) is called. On the first build without a module, build
     * assigns a default, and any later build on the same builder reuses it.
     */
    private PresenterModule presenterModule;

    /**
     * Private so that builder() is the only way in. A caller cannot create a builder without the
     * component's static entry point.
     */
    private Builder() {}

    /**
     * If the module is still unset, a new PresenterModule is created and kept in the field. The
     * new component then reads the module through the builder reference passed in.
     */
    public PresenterUtilityComponent build() {
      // This branch runs only when the setter was never called, because the setter rejects null.
      if (presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }
      // Hands over the builder itself rather than the module. initialize reads
      // builder.presenterModule, so the module is fixed when the component is created, and a later
      // setter call on the same builder affects only later builds.
      return new DaggerPresenterUtilityComponent(this);
    }

    /**
     * Returns this so calls can be chained. Calling it again replaces the earlier module for any
     * later build.
     */
    public Builder presenterModule(PresenterModule presenterModule) {
      // Preconditions.checkNotNull throws NullPointerException for a null argument, so a null
      // module is refused here rather than silently replaced by a default in build.
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }
  }
}
