/*
 * Drives the language screen: on creation it loads the available languages and the selected id
 * together and publishes them through the state model. When the user picks a language, the
 * selection is updated at once, then the settings interactor is asked to change the language. On
 * success the new locale is published; on failure the earlier selection is restored and the error
 * is reported.
 */
package com.cysabex.view.language

import com.cysabex.CysaBexApplication
import com.cysabex.domain.model.LanguageModel
import com.cysabex.view.mvp.base.BasePresenter
import com.cysabex.view.navigation.SectionsNavigationUnit
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class LanguageFragmentPresenter : BasePresenter<LanguageFragmentStateModel>() {

    /**
     * Filled by the init block below, which runs after this initializer, so the wrapper exists
     * before injection.
     */
    private val presenterWrapper = LanguageFragmentPresenterWrapper()

    fun languageSelected(languageId: String) {
        // Picking the already selected language does nothing, so no change request is sent.
        if (stateModel.selectedLanguageId == languageId) return

        // Kept so the error handler can restore it, because the state changes before the request
        // completes.
        val previousLanguageId = stateModel.selectedLanguageId
        stateModel.selectedLanguageId = languageId

        // Both subscribing and observing use the io scheduler, so the callbacks run off the main
        // thread.
        presenterWrapper.settingsInteractorInstance
            .changeLanguage(languageId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(this::onChangeLanguageSuccess) { t ->
                stateModel.selectedLanguageId = previousLanguageId
                onChangeLanguageError(t)
            }
    }

    /**
     * Opens the sections screen on its Settings page with the new-task flag set.
     */
    fun languageSuccessfullyChanged() {
        SectionsNavigationUnit().apply {
            setNewTask(true)
            setPageToOpen(SectionsNavigationUnit.SectionPage.Settings)
        }.also {
            navigation.open(it)
        }
    }

    fun backClicked() {
        navigation.close()
    }

    init {
        // Must run before any interactor access, since settingsInteractorInstance reads a lateinit
        // field.
        CysaBexApplication.presenterUtilityComponent.inject(presenterWrapper)
    }

    override fun onPresenterCreated() {
        super.onPresenterCreated()

        getAvailableLanguages()
    }

    /**
     * zipWith pairs the language list with the selected id, so one LanguageDataWrapper is built
     * only once both sources have produced a value.
     */
    private fun getAvailableLanguages() {
        this.presenterWrapper.settingsInteractorInstance
            .getAvailableLanguages(view.context.resources)
            .zipWith(this.presenterWrapper.settingsInteractorInstance.getSelectedLanguageId(),
                BiFunction<List<LanguageModel>, String, LanguageDataWrapper> { languages, selectedLanguage ->
                    LanguageDataWrapper(
                        languages = languages,
                        selectedLanguage = selectedLanguage
                    )
                })
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(this::onGetCurrentUserInfoSuccess, this::onGetCurrentUserInfoError)
    }

    private fun onChangeLanguageSuccess(newLocale: String) {
        // The new locale reaches the view through an action before the state is sent.
        stateModel.changeLocaleAction.set(newLocale)
        sendStateModel()
    }

    private fun onChangeLanguageError(t: Throwable) {
        onError(t)
    }

    private fun onGetCurrentUserInfoSuccess(data: LanguageDataWrapper) {
        stateModel.languages = data.languages
        // The stored id replaces any earlier selection before the view is told to show the list.
        stateModel.selectedLanguageId = data.selectedLanguage
        stateModel.showLanguagesAction.set(true)
        sendStateModel()
    }

    private fun onGetCurrentUserInfoError(t: Throwable) {
        // A failed load is treated as fatal, while a failed language change goes through onError.
        onFatalError(t)
    }

    data class LanguageDataWrapper(
        val languages: List<LanguageModel>,
        val selectedLanguage: String
    )
}
