/*
 * Supplies Dagger with a factory method for every screen's presenter and state model, each built
 * through its no-argument constructor. Dagger reads these @Provides methods at compile time and
 * calls one whenever a component that includes this module must satisfy an injection of the
 * matching type. No method carries a scope annotation, so each request produces a new object and
 * nothing is cached or shared between calls. The methods take no parameters and depend on nothing
 * else in the graph, so they can be called in any order and none relies on WebModule.
 */
package com.cysabex.view.dagger.module

import com.cysabex.view.add.AddProfileActivityPresenter
import com.cysabex.view.add.AddProfileActivityStateModel
import com.cysabex.view.add.AddProfileFragmentPresenter
import com.cysabex.view.add.AddProfileFragmentStateModel
import com.cysabex.view.auth.AuthActivityPresenter
import com.cysabex.view.auth.AuthActivityStateModel
import com.cysabex.view.auth.AuthFragmentPresenter
import com.cysabex.view.auth.AuthFragmentStateModel
import com.cysabex.view.auth.two_factor_auth.TwoFactorAuthFragmentPresenter
import com.cysabex.view.auth.two_factor_auth.TwoFactorAuthFragmentStateModel
import com.cysabex.view.balance.BalanceActivityPresenter
import com.cysabex.view.balance.BalanceActivityStateModel
import com.cysabex.view.balance.BalanceFragmentPresenter
import com.cysabex.view.balance.BalanceFragmentStateModel
import com.cysabex.view.banned.BannedContactsActivityPresenter
import com.cysabex.view.banned.BannedContactsActivityStateModel
import com.cysabex.view.banned.BannedContactsFragmentPresenter
import com.cysabex.view.banned.BannedContactsFragmentStateModel
import com.cysabex.view.chat.ChatActivityPresenter
import com.cysabex.view.chat.ChatActivityStateModel
import com.cysabex.view.gift.GiftActivityPresenter
import com.cysabex.view.gift.GiftActivityStateModel
import com.cysabex.view.gift.GiftFragmentPresenter
import com.cysabex.view.gift.GiftFragmentStateModel
import com.cysabex.view.gift.gifts.GiftsFragmentPresenter
import com.cysabex.view.gift.gifts.GiftsFragmentStateModel
import com.cysabex.view.gift.selected.SelectedGiftFragmentPresenter
import com.cysabex.view.gift.selected.SelectedGiftFragmentStateModel
import com.cysabex.view.language.LanguageActivityPresenter
import com.cysabex.view.language.LanguageActivityStateModel
import com.cysabex.view.language.LanguageFragmentPresenter
import com.cysabex.view.language.LanguageFragmentStateModel
import com.cysabex.view.notifications.NotificationsActivityPresenter
import com.cysabex.view.notifications.NotificationsActivityStateModel
import com.cysabex.view.notifications.NotificationsFragmentPresenter
import com.cysabex.view.notifications.NotificationsFragmentStateModel
import com.cysabex.view.passcode.PasscodeActivityPresenter
import com.cysabex.view.passcode.PasscodeActivityStateModel
import com.cysabex.view.passcode.PasscodeFragmentPresenter
import com.cysabex.view.passcode.PasscodeFragmentStateModel
import com.cysabex.view.passcode.add.AddPasscodeFragmentPresenter
import com.cysabex.view.passcode.add.AddPasscodeFragmentStateModel
import com.cysabex.view.passcode.enter.EnterPasscodeFragmentPresenter
import com.cysabex.view.passcode.enter.EnterPasscodeFragmentStateModel
import com.cysabex.view.passcode.settings.PasscodeSettingsFragmentPresenter
import com.cysabex.view.passcode.settings.PasscodeSettingsFragmentStateModel
import com.cysabex.view.privacy.PrivacySettingsActivityPresenter
import com.cysabex.view.privacy.PrivacySettingsActivityStateModel
import com.cysabex.view.privacy.PrivacySettingsFragmentPresenter
import com.cysabex.view.privacy.PrivacySettingsFragmentStateModel
import com.cysabex.view.profile.ProfileActivityPresenter
import com.cysabex.view.profile.ProfileActivityStateModel
import com.cysabex.view.profile.ProfileFragmentPresenter
import com.cysabex.view.profile.ProfileFragmentStateModel
import com.cysabex.view.purchase.PurchaseTokensActivityPresenter
import com.cysabex.view.purchase.PurchaseTokensActivityStateModel
import com.cysabex.view.sections.SectionsActivityPresenter
import com.cysabex.view.sections.SectionsActivityStateModel
import com.cysabex.view.sections.SectionsFragmentPresenter
import com.cysabex.view.sections.SectionsFragmentStateModel
import com.cysabex.view.sections.chats.ChatsFragmentPresenter
import com.cysabex.view.sections.chats.ChatsFragmentStateModel
import com.cysabex.view.sections.friends.FriendsFragmentPresenter
import com.cysabex.view.sections.friends.FriendsFragmentStateModel
import com.cysabex.view.sections.settings.SettingsFragmentPresenter
import com.cysabex.view.sections.settings.SettingsFragmentStateModel
import com.cysabex.view.signup.SignUpActivityPresenter
import com.cysabex.view.signup.SignUpActivityStateModel
import com.cysabex.view.splash.SplashActivityPresenter
import com.cysabex.view.splash.SplashActivityStateModel
import com.cysabex.view.tip.TipActivityPresenter
import com.cysabex.view.tip.TipActivityStateModel
import com.cysabex.view.tip.TipFragmentPresenter
import com.cysabex.view.tip.TipFragmentStateModel
import com.cysabex.view.unlock.UnlockActivityPresenter
import com.cysabex.view.unlock.UnlockActivityStateModel
import com.cysabex.view.welcome.WelcomeActivityPresenter
import com.cysabex.view.welcome.WelcomeActivityStateModel
import com.cysabex.view.welcome.WelcomeFragmentPresenter
import com.cysabex.view.welcome.WelcomeFragmentStateModel

import dagger.Module
import dagger.Provides

/**
 * Holds no fields and has an implicit public no-argument constructor, so a component can create
 * the module instance itself without its builder being handed one.
 */
@Module
class ViewModule {

    /**
     * Unscoped, so Dagger runs this body on every request: if two classes each inject
     * SplashActivityPresenter, they receive two distinct instances. Adding a scope annotation here
     * would also require the including component to carry that same scope.
     */
    @Provides
    internal fun provideSplashActivityPresenter(): SplashActivityPresenter {
        return SplashActivityPresenter()
    }

    /**
     * The presenter providers are internal and the state model providers are public, but internal
     * only narrows Kotlin-side visibility to this compilation module; the binding itself is keyed
     * solely by the return type.
     */
    @Provides
    fun provideSplashActivityStateModel(): SplashActivityStateModel {
        return SplashActivityStateModel()
    }

    /**
     * The graph key is WelcomeActivityPresenter, the return type, and the method name plays no
     * part. Renaming the method does not affect injection, but changing the return type to a
     * supertype would change which requests this method satisfies.
     */
    @Provides
    internal fun provideLoginActivityPresenter(): WelcomeActivityPresenter {
        return WelcomeActivityPresenter()
    }

    /**
     * Nothing here links this state model to the WelcomeActivityPresenter above; each is created
     * independently, so any pairing happens in the class that receives both.
     */
    @Provides
    fun provideLoginActivityStateModel(): WelcomeActivityStateModel {
        return WelcomeActivityStateModel()
    }

    /**
     * Fragment and activity presenters are distinct types, so they form separate bindings; a
     * fragment and its host activity each get their own presenter object rather than sharing one.
     */
    @Provides
    internal fun provideLoginFragmentPresenter(): WelcomeFragmentPresenter {
        return WelcomeFragmentPresenter()
    }

    /**
     * A fresh WelcomeFragmentStateModel is built per request, so state held in it lives only as
     * long as the object that received it keeps a reference.
     */
    @Provides
    fun provideLoginFragmentStateModel(): WelcomeFragmentStateModel {
        return WelcomeFragmentStateModel()
    }

    @Provides
    internal fun provideAuthActivityPresenter(): AuthActivityPresenter {
        return AuthActivityPresenter()
    }

    @Provides
    fun provideAuthActivityStateModel(): AuthActivityStateModel {
        return AuthActivityStateModel()
    }

    /**
     * Construction takes no arguments, so this binding needs nothing from the graph. If the
     * presenter constructor ever gains parameters, they must be added here as method parameters
     * for Dagger to supply them.
     */
    @Provides
    internal fun provideAuthFragmentPresenter(): AuthFragmentPresenter {
        return AuthFragmentPresenter()
    }

    @Provides
    fun provideAuthFragmentStateModel(): AuthFragmentStateModel {
        return AuthFragmentStateModel()
    }

    /**
     * Dagger calls these sign-up providers, like every provider in this class, synchronously on
     * the thread that performs the injection.
     */
    @Provides
    internal fun provideSignUpActivityPresenter(): SignUpActivityPresenter {
        return SignUpActivityPresenter()
    }

    @Provides
    fun provideSignUpActivityStateModel(): SignUpActivityStateModel {
        return SignUpActivityStateModel()
    }

    /**
     * Sections bindings cover the host activity, its fragment and the friends, chats and settings
     * child fragments below; each of these five presenters is a separate type with its own
     * unscoped provider.
     */
    @Provides
    internal fun provideSectionsActivityPresenter(): SectionsActivityPresenter {
        return SectionsActivityPresenter()
    }

    @Provides
    fun provideSectionsActivityStateModel(): SectionsActivityStateModel {
        return SectionsActivityStateModel()
    }

    @Provides
    internal fun provideSectionsFragmentPresenter(): SectionsFragmentPresenter {
        return SectionsFragmentPresenter()
    }

    @Provides
    fun provideSectionsFragmentStateModel(): SectionsFragmentStateModel {
        return SectionsFragmentStateModel()
    }

    /**
     * The friends, chats and settings fragments each receive a separate state model instance, so
     * this module gives them no shared state; anything they share must travel another way.
     */
    @Provides
    internal fun provideFriendsFragmentPresenter(): FriendsFragmentPresenter {
        return FriendsFragmentPresenter()
    }

    @Provides
    fun provideFriendsFragmentStateModel(): FriendsFragmentStateModel {
        return FriendsFragmentStateModel()
    }

    @Provides
    internal fun provideChatsFragmentPresenter(): ChatsFragmentPresenter {
        return ChatsFragmentPresenter()
    }

    @Provides
    fun provideChatsFragmentStateModel(): ChatsFragmentStateModel {
        return ChatsFragmentStateModel()
    }

    @Provides
    internal fun provideSettingsFragmentPresenter(): SettingsFragmentPresenter {
        return SettingsFragmentPresenter()
    }

    @Provides
    fun provideSettingsFragmentStateModel(): SettingsFragmentStateModel {
        return SettingsFragmentStateModel()
    }

    /**
     * Chat's presenter and state model are created only when something requests them; a component
     * that never injects a chat screen never calls these methods.
     */
    @Provides
    internal fun provideChatActivityPresenter(): ChatActivityPresenter {
        return ChatActivityPresenter()
    }

    @Provides
    fun provideChatActivityStateModel(): ChatActivityStateModel {
        return ChatActivityStateModel()
    }

    @Provides
    internal fun provideTipActivityPresenter(): TipActivityPresenter {
        return TipActivityPresenter()
    }

    @Provides
    fun provideTipActivityStateModel(): TipActivityStateModel {
        return TipActivityStateModel()
    }

    @Provides
    internal fun provideTipFragmentPresenter(): TipFragmentPresenter {
        return TipFragmentPresenter()
    }

    @Provides
    fun provideTipFragmentStateModel(): TipFragmentStateModel {
        return TipFragmentStateModel()
    }

    @Provides
    internal fun provideGiftActivityPresenter(): GiftActivityPresenter {
        return GiftActivityPresenter()
    }

    @Provides
    fun provideGiftActivityStateModel(): GiftActivityStateModel {
        return GiftActivityStateModel()
    }

    @Provides
    internal fun provideGiftFragmentPresenter(): GiftFragmentPresenter {
        return GiftFragmentPresenter()
    }

    @Provides
    fun provideGiftFragmentStateModel(): GiftFragmentStateModel {
        return GiftFragmentStateModel()
    }

    /**
     * The gift flow has four presenter and state model pairs: the gift activity, the gift
     * fragment, and the nested gifts list and selected-gift fragments, each pair built
     * independently of the others.
     */
    @Provides
    internal fun provideGiftsFragmentPresenter(): GiftsFragmentPresenter {
        return GiftsFragmentPresenter()
    }

    @Provides
    fun provideGiftsFragmentStateModel(): GiftsFragmentStateModel {
        return GiftsFragmentStateModel()
    }

    @Provides
    internal fun provideSelectedGiftsFragmentPresenter(): SelectedGiftFragmentPresenter {
        return SelectedGiftFragmentPresenter()
    }

    @Provides
    fun provideSelectedGiftFragmentStateModel(): SelectedGiftFragmentStateModel {
        return SelectedGiftFragmentStateModel()
    }

    /**
     * Profile and add-profile further down are separate bindings with separate types; injecting
     * ProfileFragmentPresenter never yields an AddProfileFragmentPresenter or the reverse.
     */
    @Provides
    internal fun provideProfileActivityPresenter(): ProfileActivityPresenter {
        return ProfileActivityPresenter()
    }

    @Provides
    fun provideProfileActivityStateModel(): ProfileActivityStateModel {
        return ProfileActivityStateModel()
    }

    @Provides
    internal fun provideProfileFragmentPresenter(): ProfileFragmentPresenter {
        return ProfileFragmentPresenter()
    }

    @Provides
    fun provideProfileFragmentStateModel(): ProfileFragmentStateModel {
        return ProfileFragmentStateModel()
    }

    /**
     * Each new instance of a class that injects BannedContactsActivityPresenter gets a newly built
     * presenter, since this binding is unscoped; nothing carries over from an earlier instance
     * through this module.
     */
    @Provides
    internal fun provideBannedContactsActivityPresenter(): BannedContactsActivityPresenter {
        return BannedContactsActivityPresenter()
    }

    @Provides
    fun provideBannedContactsActivityStateModel(): BannedContactsActivityStateModel {
        return BannedContactsActivityStateModel()
    }

    @Provides
    internal fun provideBannedContactsFragmentPresenter(): BannedContactsFragmentPresenter {
        return BannedContactsFragmentPresenter()
    }

    @Provides
    fun provideBannedContactsFragmentStateModel(): BannedContactsFragmentStateModel {
        return BannedContactsFragmentStateModel()
    }

    @Provides
    internal fun providePrivacySettingsActivityPresenter(): PrivacySettingsActivityPresenter {
        return PrivacySettingsActivityPresenter()
    }

    @Provides
    fun providePrivacySettingsActivityStateModel(): PrivacySettingsActivityStateModel {
        return PrivacySettingsActivityStateModel()
    }

    @Provides
    internal fun providePrivacySettingsFragmentPresenter(): PrivacySettingsFragmentPresenter {
        return PrivacySettingsFragmentPresenter()
    }

    @Provides
    fun providePrivacySettingsFragmentStateModel(): PrivacySettingsFragmentStateModel {
        return PrivacySettingsFragmentStateModel()
    }

    /**
     * The passcode flow has an activity, a host fragment and three nested fragment types (add,
     * enter, settings), giving five presenter and five state model bindings in this module.
     */
    @Provides
    internal fun providePasscodeActivityPresenter(): PasscodeActivityPresenter {
        return PasscodeActivityPresenter()
    }

    @Provides
    fun providePasscodeActivityStateModel(): PasscodeActivityStateModel {
        return PasscodeActivityStateModel()
    }

    @Provides
    internal fun providePasscodeFragmentPresenter(): PasscodeFragmentPresenter {
        return PasscodeFragmentPresenter()
    }

    @Provides
    fun providePasscodeFragmentStateModel(): PasscodeFragmentStateModel {
        return PasscodeFragmentStateModel()
    }

    @Provides
    internal fun provideAddPasscodeFragmentPresenter(): AddPasscodeFragmentPresenter {
        return AddPasscodeFragmentPresenter()
    }

    @Provides
    fun provideAddPasscodeFragmentStateModel(): AddPasscodeFragmentStateModel {
        return AddPasscodeFragmentStateModel()
    }

    @Provides
    internal fun provideEnterPasscodeFragmentPresenter(): EnterPasscodeFragmentPresenter {
        return EnterPasscodeFragmentPresenter()
    }

    @Provides
    fun provideEnterPasscodeFragmentStateModel(): EnterPasscodeFragmentStateModel {
        return EnterPasscodeFragmentStateModel()
    }

    @Provides
    internal fun providePasscodeSettingsFragmentPresenter(): PasscodeSettingsFragmentPresenter {
        return PasscodeSettingsFragmentPresenter()
    }

    @Provides
    fun providePasscodeSettingsFragmentStateModel(): PasscodeSettingsFragmentStateModel {
        return PasscodeSettingsFragmentStateModel()
    }

    @Provides
    internal fun provideNotificationsActivityPresenter(): NotificationsActivityPresenter {
        return NotificationsActivityPresenter()
    }

    @Provides
    fun provideNotificationsActivityStateModel(): NotificationsActivityStateModel {
        return NotificationsActivityStateModel()
    }

    @Provides
    internal fun provideNotificationsFragmentPresenter(): NotificationsFragmentPresenter {
        return NotificationsFragmentPresenter()
    }

    @Provides
    fun provideNotificationsFragmentStateModel(): NotificationsFragmentStateModel {
        return NotificationsFragmentStateModel()
    }

    /**
     * Dagger matches the exact declared type, so a request for UnlockActivityPresenter is served
     * only by this method, even if it shares a supertype with the passcode presenters.
     */
    @Provides
    internal fun provideUnlockActivityPresenter(): UnlockActivityPresenter {
        return UnlockActivityPresenter()
    }

    @Provides
    fun provideUnlockActivityStateModel(): UnlockActivityStateModel {
        return UnlockActivityStateModel()
    }

    /**
     * Balance, language and add-profile below repeat the activity-plus-fragment layout: four
     * providers per screen, two presenters and two state models.
     */
    @Provides
    internal fun provideBalanceActivityPresenter(): BalanceActivityPresenter {
        return BalanceActivityPresenter()
    }

    @Provides
    fun provideBalanceActivityStateModel(): BalanceActivityStateModel {
        return BalanceActivityStateModel()
    }

    @Provides
    internal fun provideBalanceFragmentPresenter(): BalanceFragmentPresenter {
        return BalanceFragmentPresenter()
    }

    @Provides
    fun provideBalanceFragmentStateModel(): BalanceFragmentStateModel {
        return BalanceFragmentStateModel()
    }

    @Provides
    internal fun provideLanguageActivityPresenter(): LanguageActivityPresenter {
        return LanguageActivityPresenter()
    }

    @Provides
    fun provideLanguageActivityStateModel(): LanguageActivityStateModel {
        return LanguageActivityStateModel()
    }

    @Provides
    internal fun provideLanguageFragmentPresenter(): LanguageFragmentPresenter {
        return LanguageFragmentPresenter()
    }

    @Provides
    fun provideLanguageFragmentStateModel(): LanguageFragmentStateModel {
        return LanguageFragmentStateModel()
    }

    @Provides
    internal fun provideAddProfileActivityPresenter(): AddProfileActivityPresenter {
        return AddProfileActivityPresenter()
    }

    @Provides
    fun provideAddProfileActivityStateModel(): AddProfileActivityStateModel {
        return AddProfileActivityStateModel()
    }

    @Provides
    internal fun provideAddProfileFragmentPresenter(): AddProfileFragmentPresenter {
        return AddProfileFragmentPresenter()
    }

    @Provides
    fun provideAddProfileFragmentStateModel(): AddProfileFragmentStateModel {
        return AddProfileFragmentStateModel()
    }

    @Provides
    internal fun providePurchaseTokensActivityPresenter(): PurchaseTokensActivityPresenter {
        return PurchaseTokensActivityPresenter()
    }

    @Provides
    fun providePurchaseTokensActivityStateModel(): PurchaseTokensActivityStateModel {
        return PurchaseTokensActivityStateModel()
    }

    /**
     * The two-factor pair lists the state model before the presenter; declaration order has no
     * effect, since Dagger resolves each request by type rather than by position.
     */
    @Provides
    fun provideTwoFactorAuthFragmentStateModel(): TwoFactorAuthFragmentStateModel {
        return TwoFactorAuthFragmentStateModel()
    }

    /**
     * Public, unlike the other presenter providers, which are internal; this visibility does not
     * change how Dagger resolves TwoFactorAuthFragmentPresenter.
     */
    @Provides
    fun provideTwoFactorAuthFragmentPresenter(): TwoFactorAuthFragmentPresenter {
        return TwoFactorAuthFragmentPresenter()
    }
}
