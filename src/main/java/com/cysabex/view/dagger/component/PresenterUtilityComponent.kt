/*
 * Declares a Dagger component that fills the @Inject members of the presenter wrappers for each
 * screen and service, plus a splash view-logic wrapper and AppLock. Its only module is
 * PresenterModule, so every dependency those members need comes from that module or from a class
 * with an @Inject constructor, and a missing one is reported at compile time. Each target is
 * created elsewhere and passed to its matching inject overload, and its injected members are unset
 * until that call. Because the component is @Singleton-scoped, it builds any @Singleton binding
 * once per component instance and shares it among all targets injected through that instance.
 */
package com.cysabex.view.dagger.component

import com.cysabex.view.add.AddProfileActivityPresenterWrapper
import com.cysabex.view.add.AddProfileFragmentPresenterWrapper
import com.cysabex.view.auth.AuthActivityPresenterWrapper
import com.cysabex.view.auth.AuthFragmentPresenterWrapper
import com.cysabex.view.auth.two_factor_auth.TwoFactorAuthFragmentPresenterWrapper
import com.cysabex.view.balance.BalanceActivityPresenterWrapper
import com.cysabex.view.balance.BalanceFragmentPresenterWrapper
import com.cysabex.view.banned.BannedActivityPresenterWrapper
import com.cysabex.view.banned.BannedContactsFragmentPresenterWrapper
import com.cysabex.view.chat.ChatActivityPresenterWrapper
import com.cysabex.view.dagger.module.PresenterModule
import com.cysabex.view.gift.GiftActivityPresenterWrapper
import com.cysabex.view.gift.GiftFragmentPresenterWrapper
import com.cysabex.view.gift.gifts.GiftsFragmentPresenterWrapper
import com.cysabex.view.gift.selected.SelectedGiftFragmentPresenterWrapper
import com.cysabex.view.language.LanguageActivityPresenterWrapper
import com.cysabex.view.language.LanguageFragmentPresenterWrapper
import com.cysabex.view.notifications.NotificationsActivityPresenterWrapper
import com.cysabex.view.notifications.NotificationsFragmentPresenterWrapper
import com.cysabex.view.passcode.PasscodeActivityPresenterWrapper
import com.cysabex.view.passcode.PasscodeFragmentPresenterWrapper
import com.cysabex.view.passcode.enter.EnterPasscodePresenterWrapper
import com.cysabex.view.passcode.settings.PasscodeSettingsPresenterWrapper
import com.cysabex.view.privacy.PrivacySettingsActivityPresenterWrapper
import com.cysabex.view.privacy.PrivacySettingsFragmentPresenterWrapper
import com.cysabex.view.profile.ProfileActivityPresenterWrapper
import com.cysabex.view.profile.ProfileFragmentPresenterWrapper
import com.cysabex.view.purchase.PurchaseTokensActivityPresenterWrapper
import com.cysabex.view.sections.SectionsActivityPresenterWrapper
import com.cysabex.view.sections.SectionsFragmentPresenterWrapper
import com.cysabex.view.sections.chats.ChatsPresenterWrapper
import com.cysabex.view.sections.friends.FriendsPresenterWrapper
import com.cysabex.view.sections.settings.SettingsFragmentPresenterWrapper
import com.cysabex.view.service.messaging.MessagingServicePresenterWrapper
import com.cysabex.view.service.notification.NotificationServicePresenterWrapper
import com.cysabex.view.signup.SignUpActivityPresenterWrapper
import com.cysabex.view.splash.SplashActivityPresenterWrapper
import com.cysabex.view.splash.SplashActivityViewLogicWrapper
import com.cysabex.view.tip.TipActivityPresenterWrapper
import com.cysabex.view.tip.TipFragmentPresenterWrapper
import com.cysabex.view.unlock.UnlockActivityPresenterWrapper
import com.cysabex.view.unlock.managers.AppLock

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [PresenterModule::class])
interface PresenterUtilityComponent {

    fun inject(target: AddProfileActivityPresenterWrapper)
    fun inject(target: AddProfileFragmentPresenterWrapper)

    fun inject(target: AuthActivityPresenterWrapper)
    fun inject(target: AuthFragmentPresenterWrapper)
    fun inject(target: TwoFactorAuthFragmentPresenterWrapper)

    fun inject(target: BalanceActivityPresenterWrapper)
    fun inject(target: BalanceFragmentPresenterWrapper)

    fun inject(target: BannedActivityPresenterWrapper)
    fun inject(target: BannedContactsFragmentPresenterWrapper)

    fun inject(target: ChatActivityPresenterWrapper)

    fun inject(target: GiftActivityPresenterWrapper)
    fun inject(target: GiftFragmentPresenterWrapper)
    fun inject(target: GiftsFragmentPresenterWrapper)
    fun inject(target: SelectedGiftFragmentPresenterWrapper)

    fun inject(target: LanguageActivityPresenterWrapper)
    fun inject(target: LanguageFragmentPresenterWrapper)

    fun inject(target: NotificationsActivityPresenterWrapper)
    fun inject(target: NotificationsFragmentPresenterWrapper)

    fun inject(target: PasscodeActivityPresenterWrapper)
    fun inject(target: PasscodeFragmentPresenterWrapper)
    fun inject(target: EnterPasscodePresenterWrapper)
    fun inject(target: PasscodeSettingsPresenterWrapper)

    fun inject(target: PrivacySettingsActivityPresenterWrapper)
    fun inject(target: PrivacySettingsFragmentPresenterWrapper)

    fun inject(target: ProfileActivityPresenterWrapper)
    fun inject(target: ProfileFragmentPresenterWrapper)

    fun inject(target: PurchaseTokensActivityPresenterWrapper)

    fun inject(target: SectionsActivityPresenterWrapper)
    fun inject(target: SectionsFragmentPresenterWrapper)
    fun inject(target: ChatsPresenterWrapper)
    fun inject(target: FriendsPresenterWrapper)
    fun inject(target: SettingsFragmentPresenterWrapper)

    /**
     * The two wrappers under the service package follow the same contract as the screen wrappers,
     * so whatever owns them must call inject before they read their injected members.
     */
    fun inject(target: MessagingServicePresenterWrapper)
    fun inject(target: NotificationServicePresenterWrapper)

    fun inject(target: SignUpActivityPresenterWrapper)

    fun inject(target: SplashActivityPresenterWrapper)
    /**
     * This is the only view-logic wrapper injected here rather than through ViewUtilityComponent.
     * Its dependencies must therefore be bound in PresenterModule and cannot come from ViewModule
     * or UiModule.
     */
    fun inject(target: SplashActivityViewLogicWrapper)

    fun inject(target: TipActivityPresenterWrapper)
    fun inject(target: TipFragmentPresenterWrapper)

    fun inject(target: UnlockActivityPresenterWrapper)

    fun inject(target: AppLock)

}
