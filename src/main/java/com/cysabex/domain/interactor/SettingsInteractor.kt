/*
 * Exposes the app's settings operations as RxJava streams built on the injected repository,
 * settings service and language service. At construction, the application's model component fills
 * the dependencies, so it must exist before the class is instantiated. For language, the stored id
 * is read and a default is written only when none is stored. An explicit change simply overwrites
 * the stored id. The settings list zips the selected user with the language id before the settings
 * service builds display rows. Each notification setter reads the stored settings object, changes
 * one flag and saves that same object back.
 */
package com.cysabex.domain.interactor

import android.content.res.Resources
import androidx.core.os.LocaleListCompat
import com.cysabex.CysaBexApplication
import com.cysabex.data.repository.Repository
import com.cysabex.data.service.LanguageService
import com.cysabex.data.service.SettingsService
import com.cysabex.data.throwable.LanguageAlreadySetThrowable
import com.cysabex.domain.model.LanguageModel
import com.cysabex.domain.model.UserModel
import com.cysabex.domain.model.ui.DisplaySettingModel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class SettingsInteractor {

    @Inject
    lateinit var repository: Repository

    @Inject
    lateinit var settingsService: SettingsService

    @Inject
    lateinit var languageService: LanguageService

    /**
     * Without this injection every lateinit field would throw UninitializedPropertyAccessException
     * on first use.
     */
    init {
        CysaBexApplication.modelComponent.inject(this)
    }

    fun getAvailableLanguages(res: Resources): Single<List<LanguageModel>> = repository.getAvailableLanguages(res)

    fun getSelectedLanguageId(): Single<String> = repository.selectedLanguageId

    // Picks a language from the device locales, failing if one is already stored.
    fun setLanguage(locales: LocaleListCompat, res: Resources): Completable = repository
            .selectedLanguageId
            .flatMapCompletable {
                Completable
                        .fromAction {
                            // An empty id means no language is stored yet. Any other id ends the
                            // Completable with this error, so andThen never runs the lookup or the
                            // write.
                            if (it.isNotEmpty()) {
                                throw LanguageAlreadySetThrowable()
                            }
                        }
                        .andThen(repository
                                .getAvailableLanguages(res)
                                .flatMapCompletable {
                                    // The language service chooses an id from the available
                                    // languages and the device locales, and that id becomes the
                                    // stored selection.
                                    repository.setLanguageId(languageService.getLanguageId(it, locales))
                                })
            }


    /**
     * Emits the given id once the write completes, so the caller gets back the value it set. A
     * failed write reaches the subscriber as an error instead.
     */
    fun changeLanguage(languageId: String) = repository.setLanguageId(languageId).toSingleDefault(languageId)

    fun getSettingsList(res: Resources): Single<List<DisplaySettingModel>> {

        return repository
                .getUser(repository.selectedUserId)
                .zipWith(repository.selectedLanguageId, BiFunction {
                    user: UserModel, languageId: String ->
                    UserSettingsDataWrapper(user, languageId)
                })
                .flatMap { data -> Single.fromCallable { settingsService.getSettingsList(res, data.user, data.languageId) } }
    }

    /**
     * Holds the two zipped values together until flatMap passes them to the settings service.
     */
    data class UserSettingsDataWrapper(
            val user: UserModel,
            val languageId: String
    )

    fun getNotificationsSettings() = repository.notificationsSettings

    fun setNotificationMessagePreviewEnabled(enabled: Boolean): Completable = getNotificationsSettings()
            .flatMapCompletable {
                // The flag is set and saved only on subscription, by mutating the emitted settings
                // instance in place.
                Completable.fromAction {
                    it.apply { showMessagesPreview = enabled }
                    repository.saveNotificationsSettings(it)

                }
            }


    fun setNotificationSoundEnabled(enabled: Boolean) = getNotificationsSettings()
            .flatMapCompletable {
                // Same read, mutate, save sequence as the preview setter, for the sound flag.
                Completable.fromAction {
                    it.apply { soundEnabled = enabled }
                    repository.saveNotificationsSettings(it)
                }
            }


    fun setNotificationVibrateEnabled(enabled: Boolean) = getNotificationsSettings()
            .flatMapCompletable {
                // Same sequence, for the vibrate flag.
                Completable.fromAction {
                    it.apply { vibrateEnabled = enabled }
                    repository.saveNotificationsSettings(it)
                }
            }

    fun setInAppBannerEnabled(enabled: Boolean) = getNotificationsSettings()
            .flatMapCompletable {
                // Same sequence, for the in-app banner flag.
                Completable.fromAction {
                    it.apply { showInappBanner = enabled }
                    repository.saveNotificationsSettings(it)
                }
            }

    fun setPushEnabled(pushEnabled: Boolean) = getNotificationsSettings()
            .flatMapCompletable {
                Completable.fromAction {
                    // Inside apply, this is the settings object, so its flag is set rather than
                    // this interactor's method of the same name being called.
                    it.apply { this.pushEnabled = pushEnabled }
                    repository.saveNotificationsSettings(it)
                }
            }

}
