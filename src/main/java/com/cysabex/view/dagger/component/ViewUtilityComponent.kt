/*
 * Declares a Dagger component that fills the @Inject members of the view wrappers for activities,
 * fragments and services, along with list and spinner adapters. Bindings come from ViewModule and
 * UiModule or from classes with @Inject constructors, and Dagger checks at compile time that every
 * injected member can be satisfied. A wrapper or adapter is constructed elsewhere and passed to
 * its inject overload, and only after that call are its injected members set. The @Singleton scope
 * gives each component instance one copy of any @Singleton binding, shared by all wrappers and
 * adapters injected through it.
 */
package com.cysabex.view.dagger.component

import com.cysabex.view.add.AddProfileActivityViewWrapper
import com.cysabex.view.add.AddProfileFragmentViewWrapper
import com.cysabex.view.auth.AuthActivityViewWrapper
import com.cysabex.view.auth.AuthFragmentViewWrapper
import com.cysabex.view.auth.two_factor_auth.TwoFactorAuthFragmentViewWrapper
import com.cysabex.view.balance.BalanceActivityViewWrapper
import com.cysabex.view.balance.BalanceFragmentViewWrapper
import com.cysabex.view.balance.adapter.TokensAdapter
import com.cysabex.view.banned.BannedContactsActivityViewWrapper
import com.cysabex.view.banned.BannedContactsFragmentViewWrapper
import com.cysabex.view.banned.adapter.BannedContactsAdapter
import com.cysabex.view.chat.ChatActivityViewWrapper
import com.cysabex.view.chat.adapter.ChatAdapter
import com.cysabex.view.dagger.module.UiModule
import com.cysabex.view.dagger.module.ViewModule
import com.cysabex.view.gift.GiftActivityViewWrapper
import com.cysabex.view.gift.GiftFragmentViewWrapper
import com.cysabex.view.gift.gifts.GiftsFragmentViewWrapper
import com.cysabex.view.gift.gifts.adapter.GiftsAdapter
import com.cysabex.view.gift.selected.SelectedGiftFragmentViewWrapper
import com.cysabex.view.gift.selected.adapter.SelectedGiftAdapter
import com.cysabex.view.language.LanguageActivityViewWrapper
import com.cysabex.view.language.LanguageFragmentViewWrapper
import com.cysabex.view.notifications.NotificationsActivityViewWrapper
import com.cysabex.view.notifications.NotificationsFragmentViewWrapper
import com.cysabex.view.passcode.PasscodeActivityViewWrapper
import com.cysabex.view.passcode.PasscodeFragmentViewWrapper
import com.cysabex.view.passcode.add.AddPasscodeFragmentViewWrapper
import com.cysabex.view.passcode.enter.EnterPasscodeFragmentViewWrapper
import com.cysabex.view.passcode.settings.PasscodeSettingsFragmentViewWrapper
import com.cysabex.view.privacy.PrivacySettingsActivityViewWrapper
import com.cysabex.view.privacy.PrivacySettingsFragmentViewWrapper
import com.cysabex.view.profile.ProfileActivityViewWrapper
import com.cysabex.view.profile.ProfileFragmentViewWrapper
import com.cysabex.view.purchase.PurchaseTokensActivityViewWrapper
import com.cysabex.view.sections.ProfileSpinnerAdapter
import com.cysabex.view.sections.SectionsActivityViewWrapper
import com.cysabex.view.sections.SectionsFragmentViewWrapper
import com.cysabex.view.sections.chats.ChatsAdapter
import com.cysabex.view.sections.chats.ChatsViewWrapper
import com.cysabex.view.sections.friends.FriendsAdapter
import com.cysabex.view.sections.friends.FriendsViewWrapper
import com.cysabex.view.sections.settings.SettingsFragmentViewWrapper
import com.cysabex.view.service.messaging.MessagingServiceViewWrapper
import com.cysabex.view.service.notification.NotificationServiceViewWrapper
import com.cysabex.view.signup.SignUpActivityViewWrapper
import com.cysabex.view.splash.SplashActivityViewWrapper
import com.cysabex.view.tip.TipActivityViewWrapper
import com.cysabex.view.tip.TipFragmentViewWrapper
import com.cysabex.view.tip.adapter.TipAdapter
import com.cysabex.view.unlock.UnlockActivityViewWrapper
import com.cysabex.view.welcome.WelcomeActivityViewWrapper
import com.cysabex.view.welcome.WelcomeFragmentViewWrapper

import dagger.Component

import javax.inject.Singleton

/**
 * No component dependencies are declared, so nothing bound here is visible to ModelComponent or
 * PresenterUtilityComponent, and nothing bound only in their modules is visible here. For example,
 * a type provided only by PresenterModule cannot be injected into these targets.
 */
@Singleton
@Component(modules = [ViewModule::class, UiModule::class])
interface ViewUtilityComponent {

    fun inject(target: AddProfileActivityViewWrapper)
    fun inject(target: AddProfileFragmentViewWrapper)

    fun inject(target: AuthActivityViewWrapper)
    fun inject(target: AuthFragmentViewWrapper)
    fun inject(target: TwoFactorAuthFragmentViewWrapper)

    fun inject(target: BalanceActivityViewWrapper)
    fun inject(target: BalanceFragmentViewWrapper)
    fun inject(target: TokensAdapter)

    fun inject(target: BannedContactsActivityViewWrapper)
    fun inject(target: BannedContactsFragmentViewWrapper)
    fun inject(target: BannedContactsAdapter)

    fun inject(target: ChatActivityViewWrapper)
    fun inject(target: ChatAdapter)

    fun inject(target: GiftActivityViewWrapper)
    fun inject(target: GiftFragmentViewWrapper)
    fun inject(target: GiftsFragmentViewWrapper)
    fun inject(target: GiftsAdapter)
    fun inject(target: SelectedGiftFragmentViewWrapper)
    fun inject(target: SelectedGiftAdapter)

    fun inject(target: LanguageActivityViewWrapper)
    fun inject(target: LanguageFragmentViewWrapper)

    fun inject(target: NotificationsActivityViewWrapper)
    fun inject(target: NotificationsFragmentViewWrapper)

    fun inject(target: PasscodeActivityViewWrapper)
    fun inject(target: PasscodeFragmentViewWrapper)
    fun inject(target: AddPasscodeFragmentViewWrapper)
    fun inject(target: EnterPasscodeFragmentViewWrapper)
    fun inject(target: PasscodeSettingsFragmentViewWrapper)

    fun inject(target: PrivacySettingsActivityViewWrapper)
    fun inject(target: PrivacySettingsFragmentViewWrapper)

    fun inject(target: ProfileActivityViewWrapper)
    fun inject(target: ProfileFragmentViewWrapper)

    fun inject(target: PurchaseTokensActivityViewWrapper)

    fun inject(target: ProfileSpinnerAdapter)

    fun inject(target: SectionsActivityViewWrapper)
    fun inject(target: SectionsFragmentViewWrapper)
    fun inject(target: ChatsAdapter)
    fun inject(target: ChatsViewWrapper)
    fun inject(target: FriendsAdapter)
    fun inject(target: FriendsViewWrapper)
    fun inject(target: SettingsFragmentViewWrapper)

    fun inject(target: MessagingServiceViewWrapper)
    fun inject(target: NotificationServiceViewWrapper)

    fun inject(target: SignUpActivityViewWrapper)

    /**
     * The splash view wrapper is injected here, while the splash view-logic wrapper goes through
     * PresenterUtilityComponent. The two therefore draw on different modules and share no scoped
     * instances.
     */
    fun inject(target: SplashActivityViewWrapper)

    fun inject(target: TipActivityViewWrapper)
    fun inject(target: TipFragmentViewWrapper)
    fun inject(target: TipAdapter)

    fun inject(target: UnlockActivityViewWrapper)

    fun inject(target: WelcomeActivityViewWrapper)
    fun inject(target: WelcomeFragmentViewWrapper)

}
