/*
 * Builds one object graph of view-layer helpers and hands its parts to screen wrappers, list
 * adapters and service wrappers that ask for them. A Builder collects a UiModule and a ViewModule,
 * creating a default for any module not set, and then the private constructor runs initialize.
 * initialize turns every module method into a Provider stored in a field. Helpers from UiModule
 * are cached so that one instance per component is shared by all targets. Presenters and state
 * models from ViewModule are not cached at component level. Each public inject overload forwards
 * to a private method that passes plain values or Lazy handles to the target's members injector.
 */
package com.cysabex.view.dagger.component;

import com.cysabex.view.add.AddProfileActivityViewWrapper;
import com.cysabex.view.add.AddProfileActivityViewWrapper_MembersInjector;
import com.cysabex.view.add.AddProfileFragmentViewWrapper;
import com.cysabex.view.add.AddProfileFragmentViewWrapper_MembersInjector;
import com.cysabex.view.auth.AuthActivityViewWrapper;
import com.cysabex.view.auth.AuthActivityViewWrapper_MembersInjector;
import com.cysabex.view.auth.AuthFragmentViewWrapper;
import com.cysabex.view.auth.AuthFragmentViewWrapper_MembersInjector;
import com.cysabex.view.auth.two_factor_auth.TwoFactorAuthFragmentViewWrapper;
import com.cysabex.view.auth.two_factor_auth.TwoFactorAuthFragmentViewWrapper_MembersInjector;
import com.cysabex.view.balance.BalanceActivityViewWrapper;
import com.cysabex.view.balance.BalanceActivityViewWrapper_MembersInjector;
import com.cysabex.view.balance.BalanceFragmentViewWrapper;
import com.cysabex.view.balance.BalanceFragmentViewWrapper_MembersInjector;
import com.cysabex.view.balance.adapter.TokensAdapter;
import com.cysabex.view.balance.adapter.TokensAdapter_MembersInjector;
import com.cysabex.view.banned.BannedContactsActivityViewWrapper;
import com.cysabex.view.banned.BannedContactsActivityViewWrapper_MembersInjector;
import com.cysabex.view.banned.BannedContactsFragmentViewWrapper;
import com.cysabex.view.banned.BannedContactsFragmentViewWrapper_MembersInjector;
import com.cysabex.view.banned.adapter.BannedContactsAdapter;
import com.cysabex.view.banned.adapter.BannedContactsAdapter_MembersInjector;
import com.cysabex.view.chat.ChatActivityViewWrapper;
import com.cysabex.view.chat.ChatActivityViewWrapper_MembersInjector;
import com.cysabex.view.chat.adapter.ChatAdapter;
import com.cysabex.view.chat.adapter.ChatAdapter_MembersInjector;
import com.cysabex.view.dagger.module.UiModule;
import com.cysabex.view.dagger.module.UiModule_ProvideConverterUtilsFactory;
import com.cysabex.view.dagger.module.UiModule_ProvideDialogFactoryFactory;
import com.cysabex.view.dagger.module.UiModule_ProvideImageLinksUtilsFactory;
import com.cysabex.view.dagger.module.UiModule_ProvideImageLoaderFactory;
import com.cysabex.view.dagger.module.UiModule_ProvideNotificationViewDelegateFactory;
import com.cysabex.view.dagger.module.UiModule_ProvideStringFormatterFactory;
import com.cysabex.view.dagger.module.UiModule_ProvideViewUtilsFactory;
import com.cysabex.view.dagger.module.ViewModule;
import com.cysabex.view.dagger.module.ViewModule_ProvideAddPasscodeFragmentPresenter$app_releaseFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideAddPasscodeFragmentStateModelFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideAddProfileActivityPresenter$app_releaseFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideAddProfileActivityStateModelFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideAddProfileFragmentPresenter$app_releaseFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideAddProfileFragmentStateModelFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideAuthActivityPresenter$app_releaseFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideAuthActivityStateModelFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideAuthFragmentPresenter$app_releaseFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideAuthFragmentStateModelFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideBalanceActivityPresenter$app_releaseFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideBalanceActivityStateModelFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideBalanceFragmentPresenter$app_releaseFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideBalanceFragmentStateModelFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideBannedContactsActivityPresenter$app_releaseFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideBannedContactsActivityStateModelFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideBannedContactsFragmentPresenter$app_releaseFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideBannedContactsFragmentStateModelFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideChatActivityPresenter$app_releaseFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideChatActivityStateModelFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideChatsFragmentPresenter$app_releaseFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideChatsFragmentStateModelFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideEnterPasscodeFragmentPresenter$app_releaseFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideEnterPasscodeFragmentStateModelFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideFriendsFragmentPresenter$app_releaseFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideFriendsFragmentStateModelFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideGiftActivityPresenter$app_releaseFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideGiftActivityStateModelFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideGiftFragmentPresenter$app_releaseFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideGiftFragmentStateModelFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideGiftsFragmentPresenter$app_releaseFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideGiftsFragmentStateModelFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideLanguageActivityPresenter$app_releaseFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideLanguageActivityStateModelFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideLanguageFragmentPresenter$app_releaseFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideLanguageFragmentStateModelFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideLoginActivityPresenter$app_releaseFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideLoginActivityStateModelFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideLoginFragmentPresenter$app_releaseFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideLoginFragmentStateModelFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideNotificationsActivityPresenter$app_releaseFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideNotificationsActivityStateModelFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideNotificationsFragmentPresenter$app_releaseFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideNotificationsFragmentStateModelFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvidePasscodeActivityPresenter$app_releaseFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvidePasscodeActivityStateModelFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvidePasscodeFragmentPresenter$app_releaseFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvidePasscodeFragmentStateModelFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvidePasscodeSettingsFragmentPresenter$app_releaseFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvidePasscodeSettingsFragmentStateModelFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvidePrivacySettingsActivityPresenter$app_releaseFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvidePrivacySettingsActivityStateModelFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvidePrivacySettingsFragmentPresenter$app_releaseFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvidePrivacySettingsFragmentStateModelFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideProfileActivityPresenter$app_releaseFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideProfileActivityStateModelFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideProfileFragmentPresenter$app_releaseFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideProfileFragmentStateModelFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvidePurchaseTokensActivityPresenter$app_releaseFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvidePurchaseTokensActivityStateModelFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideSectionsActivityPresenter$app_releaseFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideSectionsActivityStateModelFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideSectionsFragmentPresenter$app_releaseFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideSectionsFragmentStateModelFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideSelectedGiftFragmentStateModelFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideSelectedGiftsFragmentPresenter$app_releaseFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideSettingsFragmentPresenter$app_releaseFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideSettingsFragmentStateModelFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideSignUpActivityPresenter$app_releaseFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideSignUpActivityStateModelFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideSplashActivityPresenter$app_releaseFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideSplashActivityStateModelFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideTipActivityPresenter$app_releaseFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideTipActivityStateModelFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideTipFragmentPresenter$app_releaseFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideTipFragmentStateModelFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideTwoFactorAuthFragmentPresenterFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideTwoFactorAuthFragmentStateModelFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideUnlockActivityPresenter$app_releaseFactory;
import com.cysabex.view.dagger.module.ViewModule_ProvideUnlockActivityStateModelFactory;
import com.cysabex.view.dialog.DialogFactory;
import com.cysabex.view.gift.GiftActivityViewWrapper;
import com.cysabex.view.gift.GiftActivityViewWrapper_MembersInjector;
import com.cysabex.view.gift.GiftFragmentViewWrapper;
import com.cysabex.view.gift.GiftFragmentViewWrapper_MembersInjector;
import com.cysabex.view.gift.gifts.GiftsFragmentViewWrapper;
import com.cysabex.view.gift.gifts.GiftsFragmentViewWrapper_MembersInjector;
import com.cysabex.view.gift.gifts.adapter.GiftsAdapter;
import com.cysabex.view.gift.gifts.adapter.GiftsAdapter_MembersInjector;
import com.cysabex.view.gift.selected.SelectedGiftFragmentViewWrapper;
import com.cysabex.view.gift.selected.SelectedGiftFragmentViewWrapper_MembersInjector;
import com.cysabex.view.gift.selected.adapter.SelectedGiftAdapter;
import com.cysabex.view.gift.selected.adapter.SelectedGiftAdapter_MembersInjector;
import com.cysabex.view.language.LanguageActivityViewWrapper;
import com.cysabex.view.language.LanguageActivityViewWrapper_MembersInjector;
import com.cysabex.view.language.LanguageFragmentViewWrapper;
import com.cysabex.view.language.LanguageFragmentViewWrapper_MembersInjector;
import com.cysabex.view.notifications.NotificationsActivityViewWrapper;
import com.cysabex.view.notifications.NotificationsActivityViewWrapper_MembersInjector;
import com.cysabex.view.notifications.NotificationsFragmentViewWrapper;
import com.cysabex.view.notifications.NotificationsFragmentViewWrapper_MembersInjector;
import com.cysabex.view.passcode.PasscodeActivityViewWrapper;
import com.cysabex.view.passcode.PasscodeActivityViewWrapper_MembersInjector;
import com.cysabex.view.passcode.PasscodeFragmentViewWrapper;
import com.cysabex.view.passcode.PasscodeFragmentViewWrapper_MembersInjector;
import com.cysabex.view.passcode.add.AddPasscodeFragmentViewWrapper;
import com.cysabex.view.passcode.add.AddPasscodeFragmentViewWrapper_MembersInjector;
import com.cysabex.view.passcode.enter.EnterPasscodeFragmentViewWrapper;
import com.cysabex.view.passcode.enter.EnterPasscodeFragmentViewWrapper_MembersInjector;
import com.cysabex.view.passcode.settings.PasscodeSettingsFragmentViewWrapper;
import com.cysabex.view.passcode.settings.PasscodeSettingsFragmentViewWrapper_MembersInjector;
import com.cysabex.view.privacy.PrivacySettingsActivityViewWrapper;
import com.cysabex.view.privacy.PrivacySettingsActivityViewWrapper_MembersInjector;
import com.cysabex.view.privacy.PrivacySettingsFragmentViewWrapper;
import com.cysabex.view.privacy.PrivacySettingsFragmentViewWrapper_MembersInjector;
import com.cysabex.view.profile.ProfileActivityViewWrapper;
import com.cysabex.view.profile.ProfileActivityViewWrapper_MembersInjector;
import com.cysabex.view.profile.ProfileFragmentViewWrapper;
import com.cysabex.view.profile.ProfileFragmentViewWrapper_MembersInjector;
import com.cysabex.view.purchase.PurchaseTokensActivityViewWrapper;
import com.cysabex.view.purchase.PurchaseTokensActivityViewWrapper_MembersInjector;
import com.cysabex.view.sections.ProfileSpinnerAdapter;
import com.cysabex.view.sections.ProfileSpinnerAdapter_MembersInjector;
import com.cysabex.view.sections.SectionsActivityViewWrapper;
import com.cysabex.view.sections.SectionsActivityViewWrapper_MembersInjector;
import com.cysabex.view.sections.SectionsFragmentViewWrapper;
import com.cysabex.view.sections.SectionsFragmentViewWrapper_MembersInjector;
import com.cysabex.view.sections.chats.ChatsAdapter;
import com.cysabex.view.sections.chats.ChatsAdapter_MembersInjector;
import com.cysabex.view.sections.chats.ChatsViewWrapper;
import com.cysabex.view.sections.chats.ChatsViewWrapper_MembersInjector;
import com.cysabex.view.sections.friends.FriendsAdapter;
import com.cysabex.view.sections.friends.FriendsAdapter_MembersInjector;
import com.cysabex.view.sections.friends.FriendsViewWrapper;
import com.cysabex.view.sections.friends.FriendsViewWrapper_MembersInjector;
import com.cysabex.view.sections.settings.SettingsFragmentViewWrapper;
import com.cysabex.view.sections.settings.SettingsFragmentViewWrapper_MembersInjector;
import com.cysabex.view.service.messaging.MessagingServiceViewWrapper;
import com.cysabex.view.service.messaging.MessagingServiceViewWrapper_MembersInjector;
import com.cysabex.view.service.notification.NotificationServiceViewWrapper;
import com.cysabex.view.service.notification.NotificationServiceViewWrapper_MembersInjector;
import com.cysabex.view.signup.SignUpActivityViewWrapper;
import com.cysabex.view.signup.SignUpActivityViewWrapper_MembersInjector;
import com.cysabex.view.splash.SplashActivityViewWrapper;
import com.cysabex.view.splash.SplashActivityViewWrapper_MembersInjector;
import com.cysabex.view.tip.TipActivityViewWrapper;
import com.cysabex.view.tip.TipActivityViewWrapper_MembersInjector;
import com.cysabex.view.tip.TipFragmentViewWrapper;
import com.cysabex.view.tip.TipFragmentViewWrapper_MembersInjector;
import com.cysabex.view.tip.adapter.TipAdapter;
import com.cysabex.view.tip.adapter.TipAdapter_MembersInjector;
import com.cysabex.view.unlock.UnlockActivityViewWrapper;
import com.cysabex.view.unlock.UnlockActivityViewWrapper_MembersInjector;
import com.cysabex.view.utils.ConverterUtils;
import com.cysabex.view.utils.ImageLoader;
import com.cysabex.view.utils.ImagesUrlsUtils;
import com.cysabex.view.utils.NotificationViewDelegate;
import com.cysabex.view.utils.StringFormatter;
import com.cysabex.view.utils.ViewUtils;
import com.cysabex.view.welcome.WelcomeActivityViewWrapper;
import com.cysabex.view.welcome.WelcomeActivityViewWrapper_MembersInjector;
import com.cysabex.view.welcome.WelcomeFragmentViewWrapper;
import com.cysabex.view.welcome.WelcomeFragmentViewWrapper_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ViewUtilityComponent by holding one provider field per binding. The provider fields
 * are written only inside initialize and are read by the private inject methods. Because the
 * fields are assigned once during construction and never reassigned afterwards, all inject calls
 * on one component see the same providers. As a result, they also see the same cached helper
 * instances.
 */
public final class DaggerViewUtilityComponent implements ViewUtilityComponent {
  /**
   * Cached provider for the image loader. The first get() runs the UiModule method and stores the
   * result, and later calls on this component return that same object. Adapters, view wrappers and
   * both service wrappers therefore share one loader per component.
   */
  private Provider<ImageLoader> provideImageLoaderProvider;

  /**
   * Cached provider of the ImagesUrlsUtils helper, built by the UiModule method with the
   * image-links name. Like the other UiModule fields, it yields one shared instance per component.
   * It is used by several adapters, the profile fragment and both service wrappers.
   */
  private Provider<ImagesUrlsUtils> provideImageLinksUtilsProvider;

  /**
   * Cached StringFormatter provider. It is the most widely used helper here. Adapters receive it
   * through their Sf member, and most fragment wrappers receive it as a Lazy. All of them resolve
   * to the single instance created on the first get().
   */
  private Provider<StringFormatter> provideStringFormatterProvider;

  /**
   * Cached ConverterUtils provider shared by the chat, chats, friends and banned-contacts adapters
   * and by both service wrappers. It is created only when one of those targets first asks for it.
   */
  private Provider<ConverterUtils> provideConverterUtilsProvider;

  /**
   * Cached ViewUtils provider. ChatsAdapter receives it eagerly, while the auth, sections, chat,
   * tip, selected-gift and profile wrappers and both service wrappers receive it lazily. All of
   * them end up with the same object.
   */
  private Provider<ViewUtils> provideViewUtilsProvider;

  /**
   * Presenter factory for the chats list. It is stored as its concrete factory type instead of a
   * Provider and is not wrapped in DoubleCheck, so nothing is cached here. Each Lazy built from it
   * resolves its own presenter the first time that Lazy is read.
   */
  private ViewModule_ProvideChatsFragmentPresenter$app_releaseFactory provideChatsFragmentPresenter$app_releaseProvider;

  /**
   * Uncached state model factory paired with the chats presenter above. Two ChatsViewWrapper
   * objects injected from this component get two separate Lazy handles. Once both handles are
   * read, the wrappers hold two different state model instances.
   */
  private ViewModule_ProvideChatsFragmentStateModelFactory provideChatsFragmentStateModelProvider;

  /**
   * Cached DialogFactory provider. Most fragment wrappers, the chat activity and the
   * purchase-tokens activity share its single instance through Lazy handles.
   */
  private Provider<DialogFactory> provideDialogFactoryProvider;

  /**
   * Cached NotificationViewDelegate provider. It is used by the chats view wrapper and by both the
   * messaging and notification service wrappers, which therefore share one delegate per component.
   */
  private Provider<NotificationViewDelegate> provideNotificationViewDelegateProvider;

  private ViewModule_ProvideFriendsFragmentPresenter$app_releaseFactory provideFriendsFragmentPresenter$app_releaseProvider;

  private ViewModule_ProvideFriendsFragmentStateModelFactory provideFriendsFragmentStateModelProvider;

  private ViewModule_ProvideSettingsFragmentPresenter$app_releaseFactory provideSettingsFragmentPresenter$app_releaseProvider;

  private ViewModule_ProvideSettingsFragmentStateModelFactory provideSettingsFragmentStateModelProvider;

  private ViewModule_ProvideAuthFragmentPresenter$app_releaseFactory provideAuthFragmentPresenter$app_releaseProvider;

  private ViewModule_ProvideAuthFragmentStateModelFactory provideAuthFragmentStateModelProvider;

  private ViewModule_ProvideSectionsActivityPresenter$app_releaseFactory provideSectionsActivityPresenter$app_releaseProvider;

  private ViewModule_ProvideSectionsActivityStateModelFactory provideSectionsActivityStateModelProvider;

  private ViewModule_ProvideAuthActivityPresenter$app_releaseFactory provideAuthActivityPresenter$app_releaseProvider;

  private ViewModule_ProvideAuthActivityStateModelFactory provideAuthActivityStateModelProvider;

  private ViewModule_ProvideSplashActivityPresenter$app_releaseFactory provideSplashActivityPresenter$app_releaseProvider;

  private ViewModule_ProvideSplashActivityStateModelFactory provideSplashActivityStateModelProvider;

  private ViewModule_ProvideSectionsFragmentPresenter$app_releaseFactory provideSectionsFragmentPresenter$app_releaseProvider;

  private ViewModule_ProvideSectionsFragmentStateModelFactory provideSectionsFragmentStateModelProvider;

  private ViewModule_ProvideSignUpActivityPresenter$app_releaseFactory provideSignUpActivityPresenter$app_releaseProvider;

  private ViewModule_ProvideSignUpActivityStateModelFactory provideSignUpActivityStateModelProvider;

  /**
   * The two login-named pairs below have no Login wrapper among the inject targets. They feed the
   * welcome fragment and welcome activity wrappers instead.
   */
  private ViewModule_ProvideLoginFragmentPresenter$app_releaseFactory provideLoginFragmentPresenter$app_releaseProvider;

  private ViewModule_ProvideLoginFragmentStateModelFactory provideLoginFragmentStateModelProvider;

  private ViewModule_ProvideLoginActivityPresenter$app_releaseFactory provideLoginActivityPresenter$app_releaseProvider;

  private ViewModule_ProvideLoginActivityStateModelFactory provideLoginActivityStateModelProvider;

  private ViewModule_ProvideChatActivityPresenter$app_releaseFactory provideChatActivityPresenter$app_releaseProvider;

  private ViewModule_ProvideChatActivityStateModelFactory provideChatActivityStateModelProvider;

  private ViewModule_ProvideTipActivityPresenter$app_releaseFactory provideTipActivityPresenter$app_releaseProvider;

  private ViewModule_ProvideTipActivityStateModelFactory provideTipActivityStateModelProvider;

  private ViewModule_ProvideTipFragmentPresenter$app_releaseFactory provideTipFragmentPresenter$app_releaseProvider;

  private ViewModule_ProvideTipFragmentStateModelFactory provideTipFragmentStateModelProvider;

  private ViewModule_ProvideGiftActivityPresenter$app_releaseFactory provideGiftActivityPresenter$app_releaseProvider;

  private ViewModule_ProvideGiftActivityStateModelFactory provideGiftActivityStateModelProvider;

  private ViewModule_ProvideGiftFragmentPresenter$app_releaseFactory provideGiftFragmentPresenter$app_releaseProvider;

  private ViewModule_ProvideGiftFragmentStateModelFactory provideGiftFragmentStateModelProvider;

  /**
   * The selected-gifts presenter and the selected-gift state model differ in plural but are used
   * together, only in injectSelectedGiftFragmentViewWrapper.
   */
  private ViewModule_ProvideSelectedGiftsFragmentPresenter$app_releaseFactory provideSelectedGiftsFragmentPresenter$app_releaseProvider;

  private ViewModule_ProvideSelectedGiftFragmentStateModelFactory provideSelectedGiftFragmentStateModelProvider;

  private ViewModule_ProvideGiftsFragmentPresenter$app_releaseFactory provideGiftsFragmentPresenter$app_releaseProvider;

  private ViewModule_ProvideGiftsFragmentStateModelFactory provideGiftsFragmentStateModelProvider;

  private ViewModule_ProvideProfileActivityPresenter$app_releaseFactory provideProfileActivityPresenter$app_releaseProvider;

  private ViewModule_ProvideProfileActivityStateModelFactory provideProfileActivityStateModelProvider;

  /**
   * The profile fragment pair feeds the wrapper that receives the most members of any target here.
   */
  private ViewModule_ProvideProfileFragmentPresenter$app_releaseFactory provideProfileFragmentPresenter$app_releaseProvider;

  private ViewModule_ProvideProfileFragmentStateModelFactory provideProfileFragmentStateModelProvider;

  private ViewModule_ProvideBannedContactsActivityPresenter$app_releaseFactory provideBannedContactsActivityPresenter$app_releaseProvider;

  private ViewModule_ProvideBannedContactsActivityStateModelFactory provideBannedContactsActivityStateModelProvider;

  private ViewModule_ProvideBannedContactsFragmentPresenter$app_releaseFactory provideBannedContactsFragmentPresenter$app_releaseProvider;

  private ViewModule_ProvideBannedContactsFragmentStateModelFactory provideBannedContactsFragmentStateModelProvider;

  private ViewModule_ProvidePrivacySettingsActivityPresenter$app_releaseFactory providePrivacySettingsActivityPresenter$app_releaseProvider;

  private ViewModule_ProvidePrivacySettingsActivityStateModelFactory providePrivacySettingsActivityStateModelProvider;

  private ViewModule_ProvidePrivacySettingsFragmentPresenter$app_releaseFactory providePrivacySettingsFragmentPresenter$app_releaseProvider;

  private ViewModule_ProvidePrivacySettingsFragmentStateModelFactory providePrivacySettingsFragmentStateModelProvider;

  private ViewModule_ProvidePasscodeActivityPresenter$app_releaseFactory providePasscodeActivityPresenter$app_releaseProvider;

  private ViewModule_ProvidePasscodeActivityStateModelFactory providePasscodeActivityStateModelProvider;

  private ViewModule_ProvidePasscodeFragmentPresenter$app_releaseFactory providePasscodeFragmentPresenter$app_releaseProvider;

  private ViewModule_ProvidePasscodeFragmentStateModelFactory providePasscodeFragmentStateModelProvider;

  private ViewModule_ProvideAddPasscodeFragmentPresenter$app_releaseFactory provideAddPasscodeFragmentPresenter$app_releaseProvider;

  private ViewModule_ProvideAddPasscodeFragmentStateModelFactory provideAddPasscodeFragmentStateModelProvider;

  private ViewModule_ProvideEnterPasscodeFragmentPresenter$app_releaseFactory provideEnterPasscodeFragmentPresenter$app_releaseProvider;

  private ViewModule_ProvideEnterPasscodeFragmentStateModelFactory provideEnterPasscodeFragmentStateModelProvider;

  private ViewModule_ProvideNotificationsActivityPresenter$app_releaseFactory provideNotificationsActivityPresenter$app_releaseProvider;

  private ViewModule_ProvideNotificationsActivityStateModelFactory provideNotificationsActivityStateModelProvider;

  private ViewModule_ProvideNotificationsFragmentPresenter$app_releaseFactory provideNotificationsFragmentPresenter$app_releaseProvider;

  private ViewModule_ProvideNotificationsFragmentStateModelFactory provideNotificationsFragmentStateModelProvider;

  private ViewModule_ProvidePasscodeSettingsFragmentPresenter$app_releaseFactory providePasscodeSettingsFragmentPresenter$app_releaseProvider;

  private ViewModule_ProvidePasscodeSettingsFragmentStateModelFactory providePasscodeSettingsFragmentStateModelProvider;

  private ViewModule_ProvideUnlockActivityPresenter$app_releaseFactory provideUnlockActivityPresenter$app_releaseProvider;

  private ViewModule_ProvideUnlockActivityStateModelFactory provideUnlockActivityStateModelProvider;

  private ViewModule_ProvideBalanceActivityPresenter$app_releaseFactory provideBalanceActivityPresenter$app_releaseProvider;

  private ViewModule_ProvideBalanceActivityStateModelFactory provideBalanceActivityStateModelProvider;

  private ViewModule_ProvideBalanceFragmentPresenter$app_releaseFactory provideBalanceFragmentPresenter$app_releaseProvider;

  private ViewModule_ProvideBalanceFragmentStateModelFactory provideBalanceFragmentStateModelProvider;

  private ViewModule_ProvideLanguageActivityPresenter$app_releaseFactory provideLanguageActivityPresenter$app_releaseProvider;

  private ViewModule_ProvideLanguageActivityStateModelFactory provideLanguageActivityStateModelProvider;

  private ViewModule_ProvideLanguageFragmentPresenter$app_releaseFactory provideLanguageFragmentPresenter$app_releaseProvider;

  private ViewModule_ProvideLanguageFragmentStateModelFactory provideLanguageFragmentStateModelProvider;

  private ViewModule_ProvideAddProfileActivityPresenter$app_releaseFactory provideAddProfileActivityPresenter$app_releaseProvider;

  private ViewModule_ProvideAddProfileActivityStateModelFactory provideAddProfileActivityStateModelProvider;

  private ViewModule_ProvideAddProfileFragmentPresenter$app_releaseFactory provideAddProfileFragmentPresenter$app_releaseProvider;

  private ViewModule_ProvideAddProfileFragmentStateModelFactory provideAddProfileFragmentStateModelProvider;

  private ViewModule_ProvidePurchaseTokensActivityPresenter$app_releaseFactory providePurchaseTokensActivityPresenter$app_releaseProvider;

  private ViewModule_ProvidePurchaseTokensActivityStateModelFactory providePurchaseTokensActivityStateModelProvider;

  /**
   * The two-factor pair is declared with the state model first. Its presenter factory name lacks
   * the suffix carried by the other ViewModule factories. Both are still plain, uncached factories
   * like the rest.
   */
  private ViewModule_ProvideTwoFactorAuthFragmentStateModelFactory provideTwoFactorAuthFragmentStateModelProvider;

  private ViewModule_ProvideTwoFactorAuthFragmentPresenterFactory provideTwoFactorAuthFragmentPresenterProvider;

  /**
   * Only Builder.build reaches this constructor, and build guarantees that both modules are
   * non-null. The provider factories capture the modules during initialize and call into them
   * later, so a null module would only fail on first use.
   */
  private DaggerViewUtilityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for supplying custom modules. Chain the setters and finish with build(). Setters
   * left uncalled fall back to default module instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for builder().build() with both modules defaulted. Each call yields a new component
   * with its own caches, so two components built this way hold two separate image loaders,
   * formatters and so on.
   */
  public static ViewUtilityComponent create() {
    return new Builder().build();
  }

  /**
   * Fills every provider field exactly once, and creates no helper, presenter or state model.
   * Factories and DoubleCheck wrappers defer to the module methods until get() is called. The
   * assignment order carries no meaning, because no factory here takes another provider as input;
   * each reads only a module taken from the builder. This method must finish before any inject
   * call, which running it from the constructor ensures.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck.provider memoizes with a synchronized check. The first get() calls the factory,
    // which calls the UiModule method, and the result is kept for the life of this component. For
    // example, injecting a ChatsAdapter and then a FriendsAdapter builds the loader during the
    // first injection and hands the same object to the second.
    this.provideImageLoaderProvider = DoubleCheck.provider(UiModule_ProvideImageLoaderFactory.create(builder.uiModule));
    this.provideImageLinksUtilsProvider = DoubleCheck.provider(UiModule_ProvideImageLinksUtilsFactory.create(builder.uiModule));
    this.provideStringFormatterProvider = DoubleCheck.provider(UiModule_ProvideStringFormatterFactory.create(builder.uiModule));
    this.provideConverterUtilsProvider = DoubleCheck.provider(UiModule_ProvideConverterUtilsFactory.create(builder.uiModule));
    this.provideViewUtilsProvider = DoubleCheck.provider(UiModule_ProvideViewUtilsFactory.create(builder.uiModule));
    // From here on, the ViewModule factories are stored bare, without DoubleCheck. A presenter or
    // state model is therefore shared only within one Lazy handle, never across targets or across
    // separate inject calls.
    this.provideChatsFragmentPresenter$app_releaseProvider = ViewModule_ProvideChatsFragmentPresenter$app_releaseFactory.create(builder.viewModule);
    this.provideChatsFragmentStateModelProvider = ViewModule_ProvideChatsFragmentStateModelFactory.create(builder.viewModule);
    // The dialog factory and notification delegate come from UiModule and are wrapped in
    // DoubleCheck like the first five. Their position between ViewModule entries has no effect.
    this.provideDialogFactoryProvider = DoubleCheck.provider(UiModule_ProvideDialogFactoryFactory.create(builder.uiModule));
    this.provideNotificationViewDelegateProvider = DoubleCheck.provider(UiModule_ProvideNotificationViewDelegateFactory.create(builder.uiModule));
    this.provideFriendsFragmentPresenter$app_releaseProvider = ViewModule_ProvideFriendsFragmentPresenter$app_releaseFactory.create(builder.viewModule);
    this.provideFriendsFragmentStateModelProvider = ViewModule_ProvideFriendsFragmentStateModelFactory.create(builder.viewModule);
    this.provideSettingsFragmentPresenter$app_releaseProvider = ViewModule_ProvideSettingsFragmentPresenter$app_releaseFactory.create(builder.viewModule);
    this.provideSettingsFragmentStateModelProvider = ViewModule_ProvideSettingsFragmentStateModelFactory.create(builder.viewModule);
    this.provideAuthFragmentPresenter$app_releaseProvider = ViewModule_ProvideAuthFragmentPresenter$app_releaseFactory.create(builder.viewModule);
    this.provideAuthFragmentStateModelProvider = ViewModule_ProvideAuthFragmentStateModelFactory.create(builder.viewModule);
    this.provideSectionsActivityPresenter$app_releaseProvider = ViewModule_ProvideSectionsActivityPresenter$app_releaseFactory.create(builder.viewModule);
    this.provideSectionsActivityStateModelProvider = ViewModule_ProvideSectionsActivityStateModelFactory.create(builder.viewModule);
    this.provideAuthActivityPresenter$app_releaseProvider = ViewModule_ProvideAuthActivityPresenter$app_releaseFactory.create(builder.viewModule);
    this.provideAuthActivityStateModelProvider = ViewModule_ProvideAuthActivityStateModelFactory.create(builder.viewModule);
    this.provideSplashActivityPresenter$app_releaseProvider = ViewModule_ProvideSplashActivityPresenter$app_releaseFactory.create(builder.viewModule);
    this.provideSplashActivityStateModelProvider = ViewModule_ProvideSplashActivityStateModelFactory.create(builder.viewModule);
    this.provideSectionsFragmentPresenter$app_releaseProvider = ViewModule_ProvideSectionsFragmentPresenter$app_releaseFactory.create(builder.viewModule);
    this.provideSectionsFragmentStateModelProvider = ViewModule_ProvideSectionsFragmentStateModelFactory.create(builder.viewModule);
    this.provideSignUpActivityPresenter$app_releaseProvider = ViewModule_ProvideSignUpActivityPresenter$app_releaseFactory.create(builder.viewModule);
    this.provideSignUpActivityStateModelProvider = ViewModule_ProvideSignUpActivityStateModelFactory.create(builder.viewModule);
    this.provideLoginFragmentPresenter$app_releaseProvider = ViewModule_ProvideLoginFragmentPresenter$app_releaseFactory.create(builder.viewModule);
    this.provideLoginFragmentStateModelProvider = ViewModule_ProvideLoginFragmentStateModelFactory.create(builder.viewModule);
    this.provideLoginActivityPresenter$app_releaseProvider = ViewModule_ProvideLoginActivityPresenter$app_releaseFactory.create(builder.viewModule);
    this.provideLoginActivityStateModelProvider = ViewModule_ProvideLoginActivityStateModelFactory.create(builder.viewModule);
    this.provideChatActivityPresenter$app_releaseProvider = ViewModule_ProvideChatActivityPresenter$app_releaseFactory.create(builder.viewModule);
    this.provideChatActivityStateModelProvider = ViewModule_ProvideChatActivityStateModelFactory.create(builder.viewModule);
    this.provideTipActivityPresenter$app_releaseProvider = ViewModule_ProvideTipActivityPresenter$app_releaseFactory.create(builder.viewModule);
    this.provideTipActivityStateModelProvider = ViewModule_ProvideTipActivityStateModelFactory.create(builder.viewModule);
    this.provideTipFragmentPresenter$app_releaseProvider = ViewModule_ProvideTipFragmentPresenter$app_releaseFactory.create(builder.viewModule);
    this.provideTipFragmentStateModelProvider = ViewModule_ProvideTipFragmentStateModelFactory.create(builder.viewModule);
    this.provideGiftActivityPresenter$app_releaseProvider = ViewModule_ProvideGiftActivityPresenter$app_releaseFactory.create(builder.viewModule);
    this.provideGiftActivityStateModelProvider = ViewModule_ProvideGiftActivityStateModelFactory.create(builder.viewModule);
    this.provideGiftFragmentPresenter$app_releaseProvider = ViewModule_ProvideGiftFragmentPresenter$app_releaseFactory.create(builder.viewModule);
    this.provideGiftFragmentStateModelProvider = ViewModule_ProvideGiftFragmentStateModelFactory.create(builder.viewModule);
    // Presenter and state model for the selected-gift screen. Their factory names differ in
    // plural, but both are consumed by the same wrapper.
    this.provideSelectedGiftsFragmentPresenter$app_releaseProvider = ViewModule_ProvideSelectedGiftsFragmentPresenter$app_releaseFactory.create(builder.viewModule);
    this.provideSelectedGiftFragmentStateModelProvider = ViewModule_ProvideSelectedGiftFragmentStateModelFactory.create(builder.viewModule);
    this.provideGiftsFragmentPresenter$app_releaseProvider = ViewModule_ProvideGiftsFragmentPresenter$app_releaseFactory.create(builder.viewModule);
    this.provideGiftsFragmentStateModelProvider = ViewModule_ProvideGiftsFragmentStateModelFactory.create(builder.viewModule);
    this.provideProfileActivityPresenter$app_releaseProvider = ViewModule_ProvideProfileActivityPresenter$app_releaseFactory.create(builder.viewModule);
    this.provideProfileActivityStateModelProvider = ViewModule_ProvideProfileActivityStateModelFactory.create(builder.viewModule);
    this.provideProfileFragmentPresenter$app_releaseProvider = ViewModule_ProvideProfileFragmentPresenter$app_releaseFactory.create(builder.viewModule);
    this.provideProfileFragmentStateModelProvider = ViewModule_ProvideProfileFragmentStateModelFactory.create(builder.viewModule);
    this.provideBannedContactsActivityPresenter$app_releaseProvider = ViewModule_ProvideBannedContactsActivityPresenter$app_releaseFactory.create(builder.viewModule);
    this.provideBannedContactsActivityStateModelProvider = ViewModule_ProvideBannedContactsActivityStateModelFactory.create(builder.viewModule);
    this.provideBannedContactsFragmentPresenter$app_releaseProvider = ViewModule_ProvideBannedContactsFragmentPresenter$app_releaseFactory.create(builder.viewModule);
    this.provideBannedContactsFragmentStateModelProvider = ViewModule_ProvideBannedContactsFragmentStateModelFactory.create(builder.viewModule);
    this.providePrivacySettingsActivityPresenter$app_releaseProvider = ViewModule_ProvidePrivacySettingsActivityPresenter$app_releaseFactory.create(builder.viewModule);
    this.providePrivacySettingsActivityStateModelProvider = ViewModule_ProvidePrivacySettingsActivityStateModelFactory.create(builder.viewModule);
    this.providePrivacySettingsFragmentPresenter$app_releaseProvider = ViewModule_ProvidePrivacySettingsFragmentPresenter$app_releaseFactory.create(builder.viewModule);
    this.providePrivacySettingsFragmentStateModelProvider = ViewModule_ProvidePrivacySettingsFragmentStateModelFactory.create(builder.viewModule);
    this.providePasscodeActivityPresenter$app_releaseProvider = ViewModule_ProvidePasscodeActivityPresenter$app_releaseFactory.create(builder.viewModule);
    this.providePasscodeActivityStateModelProvider = ViewModule_ProvidePasscodeActivityStateModelFactory.create(builder.viewModule);
    this.providePasscodeFragmentPresenter$app_releaseProvider = ViewModule_ProvidePasscodeFragmentPresenter$app_releaseFactory.create(builder.viewModule);
    this.providePasscodeFragmentStateModelProvider = ViewModule_ProvidePasscodeFragmentStateModelFactory.create(builder.viewModule);
    this.provideAddPasscodeFragmentPresenter$app_releaseProvider = ViewModule_ProvideAddPasscodeFragmentPresenter$app_releaseFactory.create(builder.viewModule);
    this.provideAddPasscodeFragmentStateModelProvider = ViewModule_ProvideAddPasscodeFragmentStateModelFactory.create(builder.viewModule);
    this.provideEnterPasscodeFragmentPresenter$app_releaseProvider = ViewModule_ProvideEnterPasscodeFragmentPresenter$app_releaseFactory.create(builder.viewModule);
    this.provideEnterPasscodeFragmentStateModelProvider = ViewModule_ProvideEnterPasscodeFragmentStateModelFactory.create(builder.viewModule);
    this.provideNotificationsActivityPresenter$app_releaseProvider = ViewModule_ProvideNotificationsActivityPresenter$app_releaseFactory.create(builder.viewModule);
    this.provideNotificationsActivityStateModelProvider = ViewModule_ProvideNotificationsActivityStateModelFactory.create(builder.viewModule);
    this.provideNotificationsFragmentPresenter$app_releaseProvider = ViewModule_ProvideNotificationsFragmentPresenter$app_releaseFactory.create(builder.viewModule);
    this.provideNotificationsFragmentStateModelProvider = ViewModule_ProvideNotificationsFragmentStateModelFactory.create(builder.viewModule);
    this.providePasscodeSettingsFragmentPresenter$app_releaseProvider = ViewModule_ProvidePasscodeSettingsFragmentPresenter$app_releaseFactory.create(builder.viewModule);
    this.providePasscodeSettingsFragmentStateModelProvider = ViewModule_ProvidePasscodeSettingsFragmentStateModelFactory.create(builder.viewModule);
    this.provideUnlockActivityPresenter$app_releaseProvider = ViewModule_ProvideUnlockActivityPresenter$app_releaseFactory.create(builder.viewModule);
    this.provideUnlockActivityStateModelProvider = ViewModule_ProvideUnlockActivityStateModelFactory.create(builder.viewModule);
    this.provideBalanceActivityPresenter$app_releaseProvider = ViewModule_ProvideBalanceActivityPresenter$app_releaseFactory.create(builder.viewModule);
    this.provideBalanceActivityStateModelProvider = ViewModule_ProvideBalanceActivityStateModelFactory.create(builder.viewModule);
    this.provideBalanceFragmentPresenter$app_releaseProvider = ViewModule_ProvideBalanceFragmentPresenter$app_releaseFactory.create(builder.viewModule);
    this.provideBalanceFragmentStateModelProvider = ViewModule_ProvideBalanceFragmentStateModelFactory.create(builder.viewModule);
    this.provideLanguageActivityPresenter$app_releaseProvider = ViewModule_ProvideLanguageActivityPresenter$app_releaseFactory.create(builder.viewModule);
    this.provideLanguageActivityStateModelProvider = ViewModule_ProvideLanguageActivityStateModelFactory.create(builder.viewModule);
    this.provideLanguageFragmentPresenter$app_releaseProvider = ViewModule_ProvideLanguageFragmentPresenter$app_releaseFactory.create(builder.viewModule);
    this.provideLanguageFragmentStateModelProvider = ViewModule_ProvideLanguageFragmentStateModelFactory.create(builder.viewModule);
    this.provideAddProfileActivityPresenter$app_releaseProvider = ViewModule_ProvideAddProfileActivityPresenter$app_releaseFactory.create(builder.viewModule);
    this.provideAddProfileActivityStateModelProvider = ViewModule_ProvideAddProfileActivityStateModelFactory.create(builder.viewModule);
    this.provideAddProfileFragmentPresenter$app_releaseProvider = ViewModule_ProvideAddProfileFragmentPresenter$app_releaseFactory.create(builder.viewModule);
    this.provideAddProfileFragmentStateModelProvider = ViewModule_ProvideAddProfileFragmentStateModelFactory.create(builder.viewModule);
    this.providePurchaseTokensActivityPresenter$app_releaseProvider = ViewModule_ProvidePurchaseTokensActivityPresenter$app_releaseFactory.create(builder.viewModule);
    this.providePurchaseTokensActivityStateModelProvider = ViewModule_ProvidePurchaseTokensActivityStateModelFactory.create(builder.viewModule);
    // The two-factor state model is assigned before its presenter, the reverse of the other pairs.
    // Neither factory depends on the other, so the order changes nothing.
    this.provideTwoFactorAuthFragmentStateModelProvider = ViewModule_ProvideTwoFactorAuthFragmentStateModelFactory.create(builder.viewModule);
    this.provideTwoFactorAuthFragmentPresenterProvider = ViewModule_ProvideTwoFactorAuthFragmentPresenterFactory.create(builder.viewModule);
  }

  /**
   * The compiler picks the inject overload from the argument's static type. The overload only
   * forwards to the private method that does the work and discards the instance it returns.
   * Calling inject twice on one object runs its members injector twice with fresh handles or
   * values.
   */
  @Override
  public void inject(ProfileSpinnerAdapter profileSpinnerAdapter) {
    injectProfileSpinnerAdapter(profileSpinnerAdapter);
  }

  /**
   * Adapters are injected with resolved objects, so this call creates any shared helper that is
   * not yet built.
   */
  @Override
  public void inject(ChatsAdapter chatsAdapter) {
    injectChatsAdapter(chatsAdapter);
  }

  @Override
  public void inject(FriendsAdapter friendsAdapter) {
    injectFriendsAdapter(friendsAdapter);
  }

  /**
   * View wrappers are injected with Lazy handles, so this call builds nothing until the wrapper
   * reads a handle.
   */
  @Override
  public void inject(ChatsViewWrapper viewWrapper) {
    injectChatsViewWrapper(viewWrapper);
  }

  @Override
  public void inject(FriendsViewWrapper viewWrapper) {
    injectFriendsViewWrapper(viewWrapper);
  }

  @Override
  public void inject(SettingsFragmentViewWrapper viewWrapper) {
    injectSettingsFragmentViewWrapper(viewWrapper);
  }

  @Override
  public void inject(AuthFragmentViewWrapper viewWrapper) {
    injectAuthFragmentViewWrapper(viewWrapper);
  }

  @Override
  public void inject(SectionsActivityViewWrapper viewWrapper) {
    injectSectionsActivityViewWrapper(viewWrapper);
  }

  @Override
  public void inject(AuthActivityViewWrapper viewWrapper) {
    injectAuthActivityViewWrapper(viewWrapper);
  }

  @Override
  public void inject(SplashActivityViewWrapper viewWrapper) {
    injectSplashActivityViewWrapper(viewWrapper);
  }

  @Override
  public void inject(SectionsFragmentViewWrapper viewWrapper) {
    injectSectionsFragmentViewWrapper(viewWrapper);
  }

  @Override
  public void inject(SignUpActivityViewWrapper viewWrapper) {
    injectSignUpActivityViewWrapper(viewWrapper);
  }

  /**
   * Routed to the method that fills the welcome fragment from the login-named providers.
   */
  @Override
  public void inject(WelcomeFragmentViewWrapper viewWrapper) {
    injectWelcomeFragmentViewWrapper(viewWrapper);
  }

  @Override
  public void inject(WelcomeActivityViewWrapper viewWrapper) {
    injectWelcomeActivityViewWrapper(viewWrapper);
  }

  /**
   * The messaging service wrapper takes helpers only, with no presenter or state model.
   */
  @Override
  public void inject(MessagingServiceViewWrapper messagingServiceViewWrapper) {
    injectMessagingServiceViewWrapper(messagingServiceViewWrapper);
  }

  @Override
  public void inject(ChatActivityViewWrapper viewWrapper) {
    injectChatActivityViewWrapper(viewWrapper);
  }

  /**
   * ChatAdapter, unlike ChatActivityViewWrapper above, receives resolved helper objects rather
   * than Lazy handles.
   */
  @Override
  public void inject(ChatAdapter chatAdapter) {
    injectChatAdapter(chatAdapter);
  }

  @Override
  public void inject(TipActivityViewWrapper viewWrapper) {
    injectTipActivityViewWrapper(viewWrapper);
  }

  @Override
  public void inject(TipFragmentViewWrapper viewWrapper) {
    injectTipFragmentViewWrapper(viewWrapper);
  }

  @Override
  public void inject(TipAdapter tipAdapter) {
    injectTipAdapter(tipAdapter);
  }

  @Override
  public void inject(GiftActivityViewWrapper giftActivityViewWrapper) {
    injectGiftActivityViewWrapper(giftActivityViewWrapper);
  }

  @Override
  public void inject(GiftFragmentViewWrapper viewWrapper) {
    injectGiftFragmentViewWrapper(viewWrapper);
  }

  @Override
  public void inject(SelectedGiftFragmentViewWrapper selectedGiftFragmentViewWrapper) {
    injectSelectedGiftFragmentViewWrapper(selectedGiftFragmentViewWrapper);
  }

  @Override
  public void inject(GiftsFragmentViewWrapper viewWrapper) {
    injectGiftsFragmentViewWrapper(viewWrapper);
  }

  @Override
  public void inject(GiftsAdapter giftsAdapter) {
    injectGiftsAdapter(giftsAdapter);
  }

  @Override
  public void inject(SelectedGiftAdapter selectedGiftAdapter) {
    injectSelectedGiftAdapter(selectedGiftAdapter);
  }

  @Override
  public void inject(ProfileActivityViewWrapper profileActivityViewWrapper) {
    injectProfileActivityViewWrapper(profileActivityViewWrapper);
  }

  @Override
  public void inject(ProfileFragmentViewWrapper profileFragmentViewWrapper) {
    injectProfileFragmentViewWrapper(profileFragmentViewWrapper);
  }

  @Override
  public void inject(BannedContactsActivityViewWrapper viewWrapper) {
    injectBannedContactsActivityViewWrapper(viewWrapper);
  }

  @Override
  public void inject(BannedContactsFragmentViewWrapper viewWrapper) {
    injectBannedContactsFragmentViewWrapper(viewWrapper);
  }

  @Override
  public void inject(BannedContactsAdapter bannedContactsAdapter) {
    injectBannedContactsAdapter(bannedContactsAdapter);
  }

  @Override
  public void inject(PrivacySettingsActivityViewWrapper viewWrapper) {
    injectPrivacySettingsActivityViewWrapper(viewWrapper);
  }

  @Override
  public void inject(PrivacySettingsFragmentViewWrapper viewWrapper) {
    injectPrivacySettingsFragmentViewWrapper(viewWrapper);
  }

  @Override
  public void inject(PasscodeActivityViewWrapper viewWrapper) {
    injectPasscodeActivityViewWrapper(viewWrapper);
  }

  @Override
  public void inject(PasscodeFragmentViewWrapper viewWrapper) {
    injectPasscodeFragmentViewWrapper(viewWrapper);
  }

  @Override
  public void inject(AddPasscodeFragmentViewWrapper addPasscodeFragmentViewWrapper) {
    injectAddPasscodeFragmentViewWrapper(addPasscodeFragmentViewWrapper);
  }

  @Override
  public void inject(EnterPasscodeFragmentViewWrapper enterPasscodeFragmentViewWrapper) {
    injectEnterPasscodeFragmentViewWrapper(enterPasscodeFragmentViewWrapper);
  }

  @Override
  public void inject(NotificationsActivityViewWrapper viewWrapper) {
    injectNotificationsActivityViewWrapper(viewWrapper);
  }

  @Override
  public void inject(NotificationsFragmentViewWrapper viewWrapper) {
    injectNotificationsFragmentViewWrapper(viewWrapper);
  }

  @Override
  public void inject(PasscodeSettingsFragmentViewWrapper passcodeSettingsFragmentViewWrapper) {
    injectPasscodeSettingsFragmentViewWrapper(passcodeSettingsFragmentViewWrapper);
  }

  @Override
  public void inject(UnlockActivityViewWrapper unlockActivityViewWrapper) {
    injectUnlockActivityViewWrapper(unlockActivityViewWrapper);
  }

  /**
   * The notification service wrapper takes the same helpers as the messaging service wrapper
   * except the string formatter.
   */
  @Override
  public void inject(NotificationServiceViewWrapper notificationServiceViewWrapper) {
    injectNotificationServiceViewWrapper(notificationServiceViewWrapper);
  }

  @Override
  public void inject(BalanceActivityViewWrapper balanceActivityViewWrapper) {
    injectBalanceActivityViewWrapper(balanceActivityViewWrapper);
  }

  @Override
  public void inject(BalanceFragmentViewWrapper balanceFragmentViewWrapper) {
    injectBalanceFragmentViewWrapper(balanceFragmentViewWrapper);
  }

  @Override
  public void inject(TokensAdapter tokensAdapter) {
    injectTokensAdapter(tokensAdapter);
  }

  @Override
  public void inject(LanguageActivityViewWrapper languageActivityViewWrapper) {
    injectLanguageActivityViewWrapper(languageActivityViewWrapper);
  }

  @Override
  public void inject(LanguageFragmentViewWrapper viewWrapper) {
    injectLanguageFragmentViewWrapper(viewWrapper);
  }

  @Override
  public void inject(AddProfileActivityViewWrapper addProfileActivityViewWrapper) {
    injectAddProfileActivityViewWrapper(addProfileActivityViewWrapper);
  }

  @Override
  public void inject(AddProfileFragmentViewWrapper viewWrapper) {
    injectAddProfileFragmentViewWrapper(viewWrapper);
  }

  @Override
  public void inject(PurchaseTokensActivityViewWrapper viewWrapper) {
    injectPurchaseTokensActivityViewWrapper(viewWrapper);
  }

  /**
   * The two-factor wrapper is filled with its state model before its presenter. Both are lazy, so
   * the order builds nothing.
   */
  @Override
  public void inject(TwoFactorAuthFragmentViewWrapper viewWrapper) {
    injectTwoFactorAuthFragmentViewWrapper(viewWrapper);
  }

  /**
   * Resolves the image loader and URL helper immediately through get(). The first adapter injected
   * therefore triggers their creation, and later targets reuse those same instances. The adapter
   * is returned only so the call can be chained; the public overload ignores it.
   */
  private ProfileSpinnerAdapter injectProfileSpinnerAdapter(
      ProfileSpinnerAdapter profileSpinnerAdapter) {
    ProfileSpinnerAdapter_MembersInjector.injectImageLoader(profileSpinnerAdapter, provideImageLoaderProvider.get());
    ProfileSpinnerAdapter_MembersInjector.injectImagesUrlsUtils(profileSpinnerAdapter, provideImageLinksUtilsProvider.get());
    return profileSpinnerAdapter;
  }

  /**
   * ChatsAdapter receives five resolved helpers, the most of any adapter here, with the string
   * formatter going to its Sf member. These are the same cached objects that the chats view
   * wrapper later obtains through its Lazy handles.
   */
  private ChatsAdapter injectChatsAdapter(ChatsAdapter chatsAdapter) {
    ChatsAdapter_MembersInjector.injectSf(chatsAdapter, provideStringFormatterProvider.get());
    ChatsAdapter_MembersInjector.injectImageLoader(chatsAdapter, provideImageLoaderProvider.get());
    ChatsAdapter_MembersInjector.injectConverterUtils(chatsAdapter, provideConverterUtilsProvider.get());
    ChatsAdapter_MembersInjector.injectImagesUrlsUtils(chatsAdapter, provideImageLinksUtilsProvider.get());
    ChatsAdapter_MembersInjector.injectViewUtils(chatsAdapter, provideViewUtilsProvider.get());
    return chatsAdapter;
  }

  /**
   * Same shape as injectChatsAdapter but without ViewUtils. FriendsAdapter gets the formatter,
   * image loader, converter and URL helper, each resolved from the shared cache at injection time.
   */
  private FriendsAdapter injectFriendsAdapter(FriendsAdapter instance) {
    FriendsAdapter_MembersInjector.injectSf(instance, provideStringFormatterProvider.get());
    FriendsAdapter_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
    FriendsAdapter_MembersInjector.injectConverterUtils(instance, provideConverterUtilsProvider.get());
    FriendsAdapter_MembersInjector.injectImagesUrlsUtils(instance, provideImageLinksUtilsProvider.get());
    return instance;
  }

  /**
   * Every member is a Lazy, so nothing is built here. On first read, the handles for cached
   * helpers return the component-wide instances. The presenter and state model handles instead
   * call their uncached factories once and keep the results inside the handle. Two wrappers
   * injected separately therefore get separate presenters but share the dialog factory,
   * notification delegate and image loader.
   */
  private ChatsViewWrapper injectChatsViewWrapper(ChatsViewWrapper instance) {
    ChatsViewWrapper_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideChatsFragmentPresenter$app_releaseProvider));
    ChatsViewWrapper_MembersInjector.injectStateModel(instance, DoubleCheck.lazy(provideChatsFragmentStateModelProvider));
    ChatsViewWrapper_MembersInjector.injectDialogFactory(instance, DoubleCheck.lazy(provideDialogFactoryProvider));
    ChatsViewWrapper_MembersInjector.injectNotificationViewDelegate(instance, DoubleCheck.lazy(provideNotificationViewDelegateProvider));
    ChatsViewWrapper_MembersInjector.injectImageLoader(instance, DoubleCheck.lazy(provideImageLoaderProvider));
    return instance;
  }

  /**
   * Friends wrapper receives its own lazily created presenter and state model plus a handle to the
   * shared dialog factory. It receives no formatter or view helpers.
   */
  private FriendsViewWrapper injectFriendsViewWrapper(FriendsViewWrapper instance) {
    FriendsViewWrapper_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideFriendsFragmentPresenter$app_releaseProvider));
    FriendsViewWrapper_MembersInjector.injectStateModel(instance, DoubleCheck.lazy(provideFriendsFragmentStateModelProvider));
    FriendsViewWrapper_MembersInjector.injectDialogFactory(instance, DoubleCheck.lazy(provideDialogFactoryProvider));
    return instance;
  }

  /**
   * Settings fragment wrapper gets a per-handle presenter and state model plus lazy access to the
   * shared dialog factory and string formatter.
   */
  private SettingsFragmentViewWrapper injectSettingsFragmentViewWrapper(
      SettingsFragmentViewWrapper instance) {
    SettingsFragmentViewWrapper_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideSettingsFragmentPresenter$app_releaseProvider));
    SettingsFragmentViewWrapper_MembersInjector.injectStateModel(instance, DoubleCheck.lazy(provideSettingsFragmentStateModelProvider));
    SettingsFragmentViewWrapper_MembersInjector.injectDialogFactory(instance, DoubleCheck.lazy(provideDialogFactoryProvider));
    SettingsFragmentViewWrapper_MembersInjector.injectStringFormatter(instance, DoubleCheck.lazy(provideStringFormatterProvider));
    return instance;
  }

  /**
   * Auth fragment wrapper gets five lazy members. The presenter and state model are created per
   * handle, while the dialog factory, view utilities and string formatter resolve to the
   * component-wide instances.
   */
  private AuthFragmentViewWrapper injectAuthFragmentViewWrapper(AuthFragmentViewWrapper instance) {
    AuthFragmentViewWrapper_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideAuthFragmentPresenter$app_releaseProvider));
    AuthFragmentViewWrapper_MembersInjector.injectStateModel(instance, DoubleCheck.lazy(provideAuthFragmentStateModelProvider));
    AuthFragmentViewWrapper_MembersInjector.injectDialogFactory(instance, DoubleCheck.lazy(provideDialogFactoryProvider));
    AuthFragmentViewWrapper_MembersInjector.injectViewUtils(instance, DoubleCheck.lazy(provideViewUtilsProvider));
    AuthFragmentViewWrapper_MembersInjector.injectStringFormatter(instance, DoubleCheck.lazy(provideStringFormatterProvider));
    return instance;
  }

  /**
   * Like the other activity wrappers here, the sections activity receives only a lazily resolved
   * presenter and state model from its own uncached factories.
   */
  private SectionsActivityViewWrapper injectSectionsActivityViewWrapper(
      SectionsActivityViewWrapper instance) {
    SectionsActivityViewWrapper_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideSectionsActivityPresenter$app_releaseProvider));
    SectionsActivityViewWrapper_MembersInjector.injectStateModel(instance, DoubleCheck.lazy(provideSectionsActivityStateModelProvider));
    return instance;
  }

  /**
   * Auth activity wrapper: presenter and state model only, both lazy and created per handle on
   * first read.
   */
  private AuthActivityViewWrapper injectAuthActivityViewWrapper(AuthActivityViewWrapper instance) {
    AuthActivityViewWrapper_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideAuthActivityPresenter$app_releaseProvider));
    AuthActivityViewWrapper_MembersInjector.injectStateModel(instance, DoubleCheck.lazy(provideAuthActivityStateModelProvider));
    return instance;
  }

  /**
   * Splash activity wrapper gets its presenter and state model plus the shared string formatter,
   * all as Lazy handles.
   */
  private SplashActivityViewWrapper injectSplashActivityViewWrapper(
      SplashActivityViewWrapper instance) {
    SplashActivityViewWrapper_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideSplashActivityPresenter$app_releaseProvider));
    SplashActivityViewWrapper_MembersInjector.injectStateModel(instance, DoubleCheck.lazy(provideSplashActivityStateModelProvider));
    SplashActivityViewWrapper_MembersInjector.injectStringFormatter(instance, DoubleCheck.lazy(provideStringFormatterProvider));
    return instance;
  }

  /**
   * Sections fragment wrapper gets its own presenter and state model plus lazy access to the
   * shared dialog factory, string formatter and view utilities.
   */
  private SectionsFragmentViewWrapper injectSectionsFragmentViewWrapper(
      SectionsFragmentViewWrapper instance) {
    SectionsFragmentViewWrapper_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideSectionsFragmentPresenter$app_releaseProvider));
    SectionsFragmentViewWrapper_MembersInjector.injectStateModel(instance, DoubleCheck.lazy(provideSectionsFragmentStateModelProvider));
    SectionsFragmentViewWrapper_MembersInjector.injectDialogFactory(instance, DoubleCheck.lazy(provideDialogFactoryProvider));
    SectionsFragmentViewWrapper_MembersInjector.injectStringFormatter(instance, DoubleCheck.lazy(provideStringFormatterProvider));
    SectionsFragmentViewWrapper_MembersInjector.injectViewUtils(instance, DoubleCheck.lazy(provideViewUtilsProvider));
    return instance;
  }

  /**
   * Sign-up activity wrapper gets a lazily resolved presenter and state model from its uncached
   * factories.
   */
  private SignUpActivityViewWrapper injectSignUpActivityViewWrapper(
      SignUpActivityViewWrapper instance) {
    SignUpActivityViewWrapper_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideSignUpActivityPresenter$app_releaseProvider));
    SignUpActivityViewWrapper_MembersInjector.injectStateModel(instance, DoubleCheck.lazy(provideSignUpActivityStateModelProvider));
    return instance;
  }

  /**
   * The welcome fragment's presenter and state model come from the login fragment factories.
   * Changing what those ViewModule methods return changes this screen. The dialog factory and
   * formatter handles point at the shared instances.
   */
  private WelcomeFragmentViewWrapper injectWelcomeFragmentViewWrapper(
      WelcomeFragmentViewWrapper instance) {
    WelcomeFragmentViewWrapper_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideLoginFragmentPresenter$app_releaseProvider));
    WelcomeFragmentViewWrapper_MembersInjector.injectStateModel(instance, DoubleCheck.lazy(provideLoginFragmentStateModelProvider));
    WelcomeFragmentViewWrapper_MembersInjector.injectDialogFactory(instance, DoubleCheck.lazy(provideDialogFactoryProvider));
    WelcomeFragmentViewWrapper_MembersInjector.injectStringFormatter(instance, DoubleCheck.lazy(provideStringFormatterProvider));
    return instance;
  }

  /**
   * The welcome activity is likewise filled from the login activity factories, through two Lazy
   * handles that each create their object on first read.
   */
  private WelcomeActivityViewWrapper injectWelcomeActivityViewWrapper(
      WelcomeActivityViewWrapper instance) {
    WelcomeActivityViewWrapper_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideLoginActivityPresenter$app_releaseProvider));
    WelcomeActivityViewWrapper_MembersInjector.injectStateModel(instance, DoubleCheck.lazy(provideLoginActivityStateModelProvider));
    return instance;
  }

  /**
   * Gives the messaging service wrapper six lazy helpers and no presenter. All six are cached
   * UiModule bindings, so the service shares them with every screen served by this component.
   */
  private MessagingServiceViewWrapper injectMessagingServiceViewWrapper(
      MessagingServiceViewWrapper instance) {
    MessagingServiceViewWrapper_MembersInjector.injectNotificationViewDelegate(instance, DoubleCheck.lazy(provideNotificationViewDelegateProvider));
    MessagingServiceViewWrapper_MembersInjector.injectImageLoader(instance, DoubleCheck.lazy(provideImageLoaderProvider));
    MessagingServiceViewWrapper_MembersInjector.injectViewUtils(instance, DoubleCheck.lazy(provideViewUtilsProvider));
    MessagingServiceViewWrapper_MembersInjector.injectConverterUtils(instance, DoubleCheck.lazy(provideConverterUtilsProvider));
    MessagingServiceViewWrapper_MembersInjector.injectImagesUrlsUtils(instance, DoubleCheck.lazy(provideImageLinksUtilsProvider));
    MessagingServiceViewWrapper_MembersInjector.injectStringFormatter(instance, DoubleCheck.lazy(provideStringFormatterProvider));
    return instance;
  }

  /**
   * Chat activity wrapper gets a per-handle presenter and state model plus the shared dialog
   * factory, string formatter and view utilities, all lazy.
   */
  private ChatActivityViewWrapper injectChatActivityViewWrapper(ChatActivityViewWrapper instance) {
    ChatActivityViewWrapper_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideChatActivityPresenter$app_releaseProvider));
    ChatActivityViewWrapper_MembersInjector.injectStateModel(instance, DoubleCheck.lazy(provideChatActivityStateModelProvider));
    ChatActivityViewWrapper_MembersInjector.injectDialogFactory(instance, DoubleCheck.lazy(provideDialogFactoryProvider));
    ChatActivityViewWrapper_MembersInjector.injectStringFormatter(instance, DoubleCheck.lazy(provideStringFormatterProvider));
    ChatActivityViewWrapper_MembersInjector.injectViewUtils(instance, DoubleCheck.lazy(provideViewUtilsProvider));
    return instance;
  }

  /**
   * ChatAdapter receives four resolved helpers. It receives no ViewUtils, unlike ChatsAdapter, and
   * its formatter goes to its Sf member.
   */
  private ChatAdapter injectChatAdapter(ChatAdapter chatAdapter) {
    ChatAdapter_MembersInjector.injectSf(chatAdapter, provideStringFormatterProvider.get());
    ChatAdapter_MembersInjector.injectImageLoader(chatAdapter, provideImageLoaderProvider.get());
    ChatAdapter_MembersInjector.injectConverterUtils(chatAdapter, provideConverterUtilsProvider.get());
    ChatAdapter_MembersInjector.injectImagesUrlsUtils(chatAdapter, provideImageLinksUtilsProvider.get());
    return chatAdapter;
  }

  /**
   * Tip activity wrapper gets its presenter and state model as Lazy handles from uncached
   * factories.
   */
  private TipActivityViewWrapper injectTipActivityViewWrapper(TipActivityViewWrapper instance) {
    TipActivityViewWrapper_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideTipActivityPresenter$app_releaseProvider));
    TipActivityViewWrapper_MembersInjector.injectStateModel(instance, DoubleCheck.lazy(provideTipActivityStateModelProvider));
    return instance;
  }

  /**
   * Tip fragment wrapper gets its own presenter and state model plus lazy access to the shared
   * dialog factory, formatter and view utilities.
   */
  private TipFragmentViewWrapper injectTipFragmentViewWrapper(TipFragmentViewWrapper instance) {
    TipFragmentViewWrapper_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideTipFragmentPresenter$app_releaseProvider));
    TipFragmentViewWrapper_MembersInjector.injectStateModel(instance, DoubleCheck.lazy(provideTipFragmentStateModelProvider));
    TipFragmentViewWrapper_MembersInjector.injectDialogFactory(instance, DoubleCheck.lazy(provideDialogFactoryProvider));
    TipFragmentViewWrapper_MembersInjector.injectStringFormatter(instance, DoubleCheck.lazy(provideStringFormatterProvider));
    TipFragmentViewWrapper_MembersInjector.injectViewUtils(instance, DoubleCheck.lazy(provideViewUtilsProvider));
    return instance;
  }

  /**
   * TipAdapter needs only the string formatter, resolved immediately, so injecting it creates the
   * formatter if no earlier target did.
   */
  private TipAdapter injectTipAdapter(TipAdapter tipAdapter) {
    TipAdapter_MembersInjector.injectSf(tipAdapter, provideStringFormatterProvider.get());
    return tipAdapter;
  }

  /**
   * Gift activity wrapper gets a lazily created presenter and state model.
   */
  private GiftActivityViewWrapper injectGiftActivityViewWrapper(GiftActivityViewWrapper instance) {
    GiftActivityViewWrapper_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideGiftActivityPresenter$app_releaseProvider));
    GiftActivityViewWrapper_MembersInjector.injectStateModel(instance, DoubleCheck.lazy(provideGiftActivityStateModelProvider));
    return instance;
  }

  /**
   * Gift fragment wrapper gets a per-handle presenter and state model plus the shared dialog
   * factory and string formatter, all lazy.
   */
  private GiftFragmentViewWrapper injectGiftFragmentViewWrapper(GiftFragmentViewWrapper instance) {
    GiftFragmentViewWrapper_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideGiftFragmentPresenter$app_releaseProvider));
    GiftFragmentViewWrapper_MembersInjector.injectStateModel(instance, DoubleCheck.lazy(provideGiftFragmentStateModelProvider));
    GiftFragmentViewWrapper_MembersInjector.injectDialogFactory(instance, DoubleCheck.lazy(provideDialogFactoryProvider));
    GiftFragmentViewWrapper_MembersInjector.injectStringFormatter(instance, DoubleCheck.lazy(provideStringFormatterProvider));
    return instance;
  }

  /**
   * The selected-gift wrapper takes its presenter from the plural-named factory and its state
   * model from the singular one. It also gets lazy handles to the shared dialog factory, formatter
   * and view utilities.
   */
  private SelectedGiftFragmentViewWrapper injectSelectedGiftFragmentViewWrapper(
      SelectedGiftFragmentViewWrapper instance) {
    SelectedGiftFragmentViewWrapper_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideSelectedGiftsFragmentPresenter$app_releaseProvider));
    SelectedGiftFragmentViewWrapper_MembersInjector.injectStateModel(instance, DoubleCheck.lazy(provideSelectedGiftFragmentStateModelProvider));
    SelectedGiftFragmentViewWrapper_MembersInjector.injectDialogFactory(instance, DoubleCheck.lazy(provideDialogFactoryProvider));
    SelectedGiftFragmentViewWrapper_MembersInjector.injectStringFormatter(instance, DoubleCheck.lazy(provideStringFormatterProvider));
    SelectedGiftFragmentViewWrapper_MembersInjector.injectViewUtils(instance, DoubleCheck.lazy(provideViewUtilsProvider));
    return instance;
  }

  /**
   * Gifts list wrapper gets its own presenter and state model plus lazy access to the shared
   * dialog factory and formatter.
   */
  private GiftsFragmentViewWrapper injectGiftsFragmentViewWrapper(GiftsFragmentViewWrapper instance) {
    GiftsFragmentViewWrapper_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideGiftsFragmentPresenter$app_releaseProvider));
    GiftsFragmentViewWrapper_MembersInjector.injectStateModel(instance, DoubleCheck.lazy(provideGiftsFragmentStateModelProvider));
    GiftsFragmentViewWrapper_MembersInjector.injectDialogFactory(instance, DoubleCheck.lazy(provideDialogFactoryProvider));
    GiftsFragmentViewWrapper_MembersInjector.injectStringFormatter(instance, DoubleCheck.lazy(provideStringFormatterProvider));
    return instance;
  }

  /**
   * GiftsAdapter gets the image loader and URL helper resolved at once, the same pair that
   * ProfileSpinnerAdapter and SelectedGiftAdapter receive.
   */
  private GiftsAdapter injectGiftsAdapter(GiftsAdapter giftsAdapter) {
    GiftsAdapter_MembersInjector.injectImageLoader(giftsAdapter, provideImageLoaderProvider.get());
    GiftsAdapter_MembersInjector.injectImagesUrlsUtils(giftsAdapter, provideImageLinksUtilsProvider.get());
    return giftsAdapter;
  }

  /**
   * SelectedGiftAdapter receives the shared image loader and URL helper eagerly.
   */
  private SelectedGiftAdapter injectSelectedGiftAdapter(SelectedGiftAdapter selectedGiftAdapter) {
    SelectedGiftAdapter_MembersInjector.injectImageLoader(selectedGiftAdapter, provideImageLoaderProvider.get());
    SelectedGiftAdapter_MembersInjector.injectImagesUrlsUtils(selectedGiftAdapter, provideImageLinksUtilsProvider.get());
    return selectedGiftAdapter;
  }

  /**
   * Profile activity wrapper gets a presenter and state model only, both lazy.
   */
  private ProfileActivityViewWrapper injectProfileActivityViewWrapper(
      ProfileActivityViewWrapper instance) {
    ProfileActivityViewWrapper_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideProfileActivityPresenter$app_releaseProvider));
    ProfileActivityViewWrapper_MembersInjector.injectStateModel(instance, DoubleCheck.lazy(provideProfileActivityStateModelProvider));
    return instance;
  }

  /**
   * Profile fragment wrapper receives seven lazy members, the most of any target. The presenter
   * and state model are created per handle, and the five helper handles resolve to the
   * component-wide dialog factory, formatter, image loader, view utilities and URL helper.
   */
  private ProfileFragmentViewWrapper injectProfileFragmentViewWrapper(
      ProfileFragmentViewWrapper instance) {
    ProfileFragmentViewWrapper_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideProfileFragmentPresenter$app_releaseProvider));
    ProfileFragmentViewWrapper_MembersInjector.injectStateModel(instance, DoubleCheck.lazy(provideProfileFragmentStateModelProvider));
    ProfileFragmentViewWrapper_MembersInjector.injectDialogFactory(instance, DoubleCheck.lazy(provideDialogFactoryProvider));
    ProfileFragmentViewWrapper_MembersInjector.injectStringFormatter(instance, DoubleCheck.lazy(provideStringFormatterProvider));
    ProfileFragmentViewWrapper_MembersInjector.injectImageLoader(instance, DoubleCheck.lazy(provideImageLoaderProvider));
    ProfileFragmentViewWrapper_MembersInjector.injectViewUtils(instance, DoubleCheck.lazy(provideViewUtilsProvider));
    ProfileFragmentViewWrapper_MembersInjector.injectImagesUrlsUtils(instance, DoubleCheck.lazy(provideImageLinksUtilsProvider));
    return instance;
  }

  /**
   * Banned-contacts activity wrapper gets a lazily created presenter and state model.
   */
  private BannedContactsActivityViewWrapper injectBannedContactsActivityViewWrapper(
      BannedContactsActivityViewWrapper instance) {
    BannedContactsActivityViewWrapper_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideBannedContactsActivityPresenter$app_releaseProvider));
    BannedContactsActivityViewWrapper_MembersInjector.injectStateModel(instance, DoubleCheck.lazy(provideBannedContactsActivityStateModelProvider));
    return instance;
  }

  /**
   * Banned-contacts fragment wrapper gets its own presenter and state model plus lazy access to
   * the shared dialog factory and formatter.
   */
  private BannedContactsFragmentViewWrapper injectBannedContactsFragmentViewWrapper(
      BannedContactsFragmentViewWrapper instance) {
    BannedContactsFragmentViewWrapper_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideBannedContactsFragmentPresenter$app_releaseProvider));
    BannedContactsFragmentViewWrapper_MembersInjector.injectStateModel(instance, DoubleCheck.lazy(provideBannedContactsFragmentStateModelProvider));
    BannedContactsFragmentViewWrapper_MembersInjector.injectDialogFactory(instance, DoubleCheck.lazy(provideDialogFactoryProvider));
    BannedContactsFragmentViewWrapper_MembersInjector.injectStringFormatter(instance, DoubleCheck.lazy(provideStringFormatterProvider));
    return instance;
  }

  /**
   * BannedContactsAdapter receives only the converter helper, resolved at injection time.
   */
  private BannedContactsAdapter injectBannedContactsAdapter(
      BannedContactsAdapter bannedContactsAdapter) {
    BannedContactsAdapter_MembersInjector.injectConverterUtils(bannedContactsAdapter, provideConverterUtilsProvider.get());
    return bannedContactsAdapter;
  }

  /**
   * Privacy settings activity wrapper gets a presenter and state model as Lazy handles.
   */
  private PrivacySettingsActivityViewWrapper injectPrivacySettingsActivityViewWrapper(
      PrivacySettingsActivityViewWrapper instance) {
    PrivacySettingsActivityViewWrapper_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(providePrivacySettingsActivityPresenter$app_releaseProvider));
    PrivacySettingsActivityViewWrapper_MembersInjector.injectStateModel(instance, DoubleCheck.lazy(providePrivacySettingsActivityStateModelProvider));
    return instance;
  }

  /**
   * Privacy settings fragment wrapper gets a per-handle presenter and state model plus the shared
   * dialog factory and formatter.
   */
  private PrivacySettingsFragmentViewWrapper injectPrivacySettingsFragmentViewWrapper(
      PrivacySettingsFragmentViewWrapper instance) {
    PrivacySettingsFragmentViewWrapper_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(providePrivacySettingsFragmentPresenter$app_releaseProvider));
    PrivacySettingsFragmentViewWrapper_MembersInjector.injectStateModel(instance, DoubleCheck.lazy(providePrivacySettingsFragmentStateModelProvider));
    PrivacySettingsFragmentViewWrapper_MembersInjector.injectDialogFactory(instance, DoubleCheck.lazy(provideDialogFactoryProvider));
    PrivacySettingsFragmentViewWrapper_MembersInjector.injectStringFormatter(instance, DoubleCheck.lazy(provideStringFormatterProvider));
    return instance;
  }

  /**
   * Passcode activity wrapper gets a presenter and state model only, both lazy.
   */
  private PasscodeActivityViewWrapper injectPasscodeActivityViewWrapper(
      PasscodeActivityViewWrapper instance) {
    PasscodeActivityViewWrapper_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(providePasscodeActivityPresenter$app_releaseProvider));
    PasscodeActivityViewWrapper_MembersInjector.injectStateModel(instance, DoubleCheck.lazy(providePasscodeActivityStateModelProvider));
    return instance;
  }

  /**
   * Passcode fragment wrapper gets its own presenter and state model plus lazy handles to the
   * shared dialog factory and formatter.
   */
  private PasscodeFragmentViewWrapper injectPasscodeFragmentViewWrapper(
      PasscodeFragmentViewWrapper instance) {
    PasscodeFragmentViewWrapper_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(providePasscodeFragmentPresenter$app_releaseProvider));
    PasscodeFragmentViewWrapper_MembersInjector.injectStateModel(instance, DoubleCheck.lazy(providePasscodeFragmentStateModelProvider));
    PasscodeFragmentViewWrapper_MembersInjector.injectDialogFactory(instance, DoubleCheck.lazy(provideDialogFactoryProvider));
    PasscodeFragmentViewWrapper_MembersInjector.injectStringFormatter(instance, DoubleCheck.lazy(provideStringFormatterProvider));
    return instance;
  }

  /**
   * Add-passcode wrapper gets a presenter, a state model and the dialog factory, but no string
   * formatter.
   */
  private AddPasscodeFragmentViewWrapper injectAddPasscodeFragmentViewWrapper(
      AddPasscodeFragmentViewWrapper instance) {
    AddPasscodeFragmentViewWrapper_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideAddPasscodeFragmentPresenter$app_releaseProvider));
    AddPasscodeFragmentViewWrapper_MembersInjector.injectStateModel(instance, DoubleCheck.lazy(provideAddPasscodeFragmentStateModelProvider));
    AddPasscodeFragmentViewWrapper_MembersInjector.injectDialogFactory(instance, DoubleCheck.lazy(provideDialogFactoryProvider));
    return instance;
  }

  /**
   * Enter-passcode wrapper gets a per-handle presenter and state model plus the shared dialog
   * factory and formatter.
   */
  private EnterPasscodeFragmentViewWrapper injectEnterPasscodeFragmentViewWrapper(
      EnterPasscodeFragmentViewWrapper instance) {
    EnterPasscodeFragmentViewWrapper_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideEnterPasscodeFragmentPresenter$app_releaseProvider));
    EnterPasscodeFragmentViewWrapper_MembersInjector.injectStateModel(instance, DoubleCheck.lazy(provideEnterPasscodeFragmentStateModelProvider));
    EnterPasscodeFragmentViewWrapper_MembersInjector.injectDialogFactory(instance, DoubleCheck.lazy(provideDialogFactoryProvider));
    EnterPasscodeFragmentViewWrapper_MembersInjector.injectStringFormatter(instance, DoubleCheck.lazy(provideStringFormatterProvider));
    return instance;
  }

  /**
   * Notifications activity wrapper gets a lazily created presenter and state model.
   */
  private NotificationsActivityViewWrapper injectNotificationsActivityViewWrapper(
      NotificationsActivityViewWrapper instance) {
    NotificationsActivityViewWrapper_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideNotificationsActivityPresenter$app_releaseProvider));
    NotificationsActivityViewWrapper_MembersInjector.injectStateModel(instance, DoubleCheck.lazy(provideNotificationsActivityStateModelProvider));
    return instance;
  }

  /**
   * Notifications fragment wrapper gets its own presenter and state model plus lazy access to the
   * shared dialog factory and formatter.
   */
  private NotificationsFragmentViewWrapper injectNotificationsFragmentViewWrapper(
      NotificationsFragmentViewWrapper instance) {
    NotificationsFragmentViewWrapper_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideNotificationsFragmentPresenter$app_releaseProvider));
    NotificationsFragmentViewWrapper_MembersInjector.injectStateModel(instance, DoubleCheck.lazy(provideNotificationsFragmentStateModelProvider));
    NotificationsFragmentViewWrapper_MembersInjector.injectDialogFactory(instance, DoubleCheck.lazy(provideDialogFactoryProvider));
    NotificationsFragmentViewWrapper_MembersInjector.injectStringFormatter(instance, DoubleCheck.lazy(provideStringFormatterProvider));
    return instance;
  }

  /**
   * Passcode settings wrapper gets a presenter, a state model and the dialog factory, with no
   * formatter.
   */
  private PasscodeSettingsFragmentViewWrapper injectPasscodeSettingsFragmentViewWrapper(
      PasscodeSettingsFragmentViewWrapper instance) {
    PasscodeSettingsFragmentViewWrapper_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(providePasscodeSettingsFragmentPresenter$app_releaseProvider));
    PasscodeSettingsFragmentViewWrapper_MembersInjector.injectStateModel(instance, DoubleCheck.lazy(providePasscodeSettingsFragmentStateModelProvider));
    PasscodeSettingsFragmentViewWrapper_MembersInjector.injectDialogFactory(instance, DoubleCheck.lazy(provideDialogFactoryProvider));
    return instance;
  }

  /**
   * The unlock activity is the only activity wrapper here besides splash that also receives the
   * shared string formatter.
   */
  private UnlockActivityViewWrapper injectUnlockActivityViewWrapper(
      UnlockActivityViewWrapper instance) {
    UnlockActivityViewWrapper_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideUnlockActivityPresenter$app_releaseProvider));
    UnlockActivityViewWrapper_MembersInjector.injectStateModel(instance, DoubleCheck.lazy(provideUnlockActivityStateModelProvider));
    UnlockActivityViewWrapper_MembersInjector.injectStringFormatter(instance, DoubleCheck.lazy(provideStringFormatterProvider));
    return instance;
  }

  /**
   * Notification service wrapper gets five lazy helpers, the messaging set minus the string
   * formatter. It shares all of them with the rest of this component.
   */
  private NotificationServiceViewWrapper injectNotificationServiceViewWrapper(
      NotificationServiceViewWrapper instance) {
    NotificationServiceViewWrapper_MembersInjector.injectNotificationViewDelegate(instance, DoubleCheck.lazy(provideNotificationViewDelegateProvider));
    NotificationServiceViewWrapper_MembersInjector.injectImageLoader(instance, DoubleCheck.lazy(provideImageLoaderProvider));
    NotificationServiceViewWrapper_MembersInjector.injectViewUtils(instance, DoubleCheck.lazy(provideViewUtilsProvider));
    NotificationServiceViewWrapper_MembersInjector.injectConverterUtils(instance, DoubleCheck.lazy(provideConverterUtilsProvider));
    NotificationServiceViewWrapper_MembersInjector.injectImagesUrlsUtils(instance, DoubleCheck.lazy(provideImageLinksUtilsProvider));
    return instance;
  }

  /**
   * Balance activity wrapper gets its presenter and state model as Lazy handles from uncached
   * factories.
   */
  private BalanceActivityViewWrapper injectBalanceActivityViewWrapper(
      BalanceActivityViewWrapper instance) {
    BalanceActivityViewWrapper_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideBalanceActivityPresenter$app_releaseProvider));
    BalanceActivityViewWrapper_MembersInjector.injectStateModel(instance, DoubleCheck.lazy(provideBalanceActivityStateModelProvider));
    return instance;
  }

  /**
   * Balance fragment wrapper gets a per-handle presenter and state model plus the shared dialog
   * factory and formatter.
   */
  private BalanceFragmentViewWrapper injectBalanceFragmentViewWrapper(
      BalanceFragmentViewWrapper instance) {
    BalanceFragmentViewWrapper_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideBalanceFragmentPresenter$app_releaseProvider));
    BalanceFragmentViewWrapper_MembersInjector.injectStateModel(instance, DoubleCheck.lazy(provideBalanceFragmentStateModelProvider));
    BalanceFragmentViewWrapper_MembersInjector.injectDialogFactory(instance, DoubleCheck.lazy(provideDialogFactoryProvider));
    BalanceFragmentViewWrapper_MembersInjector.injectStringFormatter(instance, DoubleCheck.lazy(provideStringFormatterProvider));
    return instance;
  }

  /**
   * TokensAdapter gets only the string formatter, resolved immediately into its Sf member.
   */
  private TokensAdapter injectTokensAdapter(TokensAdapter tokensAdapter) {
    TokensAdapter_MembersInjector.injectSf(tokensAdapter, provideStringFormatterProvider.get());
    return tokensAdapter;
  }

  /**
   * Language activity wrapper gets a lazily created presenter and state model.
   */
  private LanguageActivityViewWrapper injectLanguageActivityViewWrapper(
      LanguageActivityViewWrapper instance) {
    LanguageActivityViewWrapper_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideLanguageActivityPresenter$app_releaseProvider));
    LanguageActivityViewWrapper_MembersInjector.injectStateModel(instance, DoubleCheck.lazy(provideLanguageActivityStateModelProvider));
    return instance;
  }

  /**
   * Language fragment wrapper gets its own presenter and state model plus lazy handles to the
   * shared dialog factory and formatter.
   */
  private LanguageFragmentViewWrapper injectLanguageFragmentViewWrapper(
      LanguageFragmentViewWrapper instance) {
    LanguageFragmentViewWrapper_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideLanguageFragmentPresenter$app_releaseProvider));
    LanguageFragmentViewWrapper_MembersInjector.injectStateModel(instance, DoubleCheck.lazy(provideLanguageFragmentStateModelProvider));
    LanguageFragmentViewWrapper_MembersInjector.injectDialogFactory(instance, DoubleCheck.lazy(provideDialogFactoryProvider));
    LanguageFragmentViewWrapper_MembersInjector.injectStringFormatter(instance, DoubleCheck.lazy(provideStringFormatterProvider));
    return instance;
  }

  /**
   * Add-profile activity wrapper gets a presenter and state model only, both lazy.
   */
  private AddProfileActivityViewWrapper injectAddProfileActivityViewWrapper(
      AddProfileActivityViewWrapper instance) {
    AddProfileActivityViewWrapper_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideAddProfileActivityPresenter$app_releaseProvider));
    AddProfileActivityViewWrapper_MembersInjector.injectStateModel(instance, DoubleCheck.lazy(provideAddProfileActivityStateModelProvider));
    return instance;
  }

  /**
   * Add-profile fragment wrapper gets a per-handle presenter and state model plus the shared
   * dialog factory and formatter.
   */
  private AddProfileFragmentViewWrapper injectAddProfileFragmentViewWrapper(
      AddProfileFragmentViewWrapper instance) {
    AddProfileFragmentViewWrapper_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideAddProfileFragmentPresenter$app_releaseProvider));
    AddProfileFragmentViewWrapper_MembersInjector.injectStateModel(instance, DoubleCheck.lazy(provideAddProfileFragmentStateModelProvider));
    AddProfileFragmentViewWrapper_MembersInjector.injectDialogFactory(instance, DoubleCheck.lazy(provideDialogFactoryProvider));
    AddProfileFragmentViewWrapper_MembersInjector.injectStringFormatter(instance, DoubleCheck.lazy(provideStringFormatterProvider));
    return instance;
  }

  /**
   * Purchase-tokens activity wrapper is the only activity wrapper here that receives the dialog
   * factory. It still gets no formatter.
   */
  private PurchaseTokensActivityViewWrapper injectPurchaseTokensActivityViewWrapper(
      PurchaseTokensActivityViewWrapper instance) {
    PurchaseTokensActivityViewWrapper_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(providePurchaseTokensActivityPresenter$app_releaseProvider));
    PurchaseTokensActivityViewWrapper_MembersInjector.injectStateModel(instance, DoubleCheck.lazy(providePurchaseTokensActivityStateModelProvider));
    PurchaseTokensActivityViewWrapper_MembersInjector.injectDialogFactory(instance, DoubleCheck.lazy(provideDialogFactoryProvider));
    return instance;
  }

  /**
   * Two-factor wrapper: the state model handle is injected before the presenter handle. Since both
   * are lazy, neither object exists until read, so this order creates no dependency between them.
   */
  private TwoFactorAuthFragmentViewWrapper injectTwoFactorAuthFragmentViewWrapper(
      TwoFactorAuthFragmentViewWrapper instance) {
    TwoFactorAuthFragmentViewWrapper_MembersInjector.injectStateModel(instance, DoubleCheck.lazy(provideTwoFactorAuthFragmentStateModelProvider));
    TwoFactorAuthFragmentViewWrapper_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(provideTwoFactorAuthFragmentPresenterProvider));
    TwoFactorAuthFragmentViewWrapper_MembersInjector.injectDialogFactory(instance, DoubleCheck.lazy(provideDialogFactoryProvider));
    TwoFactorAuthFragmentViewWrapper_MembersInjector.injectStringFormatter(instance, DoubleCheck.lazy(provideStringFormatterProvider));
    return instance;
  }

  /**
   * Holds the two modules until build() runs. Builders come only from
   * DaggerViewUtilityComponent.builder(). A builder can be built more than once: after the first
   * build both fields are non-null, so later components reuse the same module objects but get
   * their own caches.
   */
  public static final class Builder {
    /**
     * Stays null until set or defaulted in build.
     */
    private UiModule uiModule;

    /**
     * Stays null until set or defaulted in build.
     */
    private ViewModule viewModule;

    /**
     * Private, so outside callers must start from the static builder() method.
     */
    private Builder() {
    }

    /**
     * Fills any missing module with a new default instance and then constructs the component,
     * which reads both modules during initialize.
     */
    public ViewUtilityComponent build() {
      // A UiModule passed through the setter is never null, so this branch runs only when the
      // setter was not called.
      if (uiModule == null) {
        this.uiModule = new UiModule();
      }
      if (viewModule == null) {
        this.viewModule = new ViewModule();
      }
      // The component reads this builder's modules only while initializing, so changing the
      // builder afterwards does not affect a component already built.
      return new DaggerViewUtilityComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for a null module, so a null can
     * never reach build. Returning this allows chaining. A second call replaces the first module.
     */
    public Builder viewModule(ViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    /**
     * Same contract as viewModule: null is rejected at once, the last value set wins, and the
     * builder is returned for chaining.
     */
    public Builder uiModule(UiModule uiModule) {
      this.uiModule = Preconditions.checkNotNull(uiModule);
      return this;
    }
  }
}
