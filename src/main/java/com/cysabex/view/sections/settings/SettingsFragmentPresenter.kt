/*
 * Loads the settings list and handles taps on it. On creation the presenter fetches the list
 * through the settings interactor on the io scheduler. It stores the list in the state model,
 * raises displaySettingsAction and sends the state. It also subscribes to the user-changed
 * subject, so every user change repeats that load. Taps arrive as item ids: ids 0 to 3 open
 * navigation units and id 4 starts logout. The subscription is disposed in onDestroyPresenter.
 */
package com.cysabex.view.sections.settings

import com.cysabex.CysaBexApplication
import com.cysabex.domain.model.ui.DisplaySettingModel
import com.cysabex.view.mvp.base.BasePresenter
import com.cysabex.view.navigation.BalanceNavigationUnit
import com.cysabex.view.navigation.LanguageNavigationUnit
import com.cysabex.view.navigation.NotificationsNavigationUnit
import com.cysabex.view.navigation.PrivacyNavigationUnit

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SettingsFragmentPresenter : BasePresenter<SettingsFragmentStateModel>() {

    companion object {
        const val TAG = "SettingsPresenter"
    }

    private var userChangedDisposable: Disposable? = null

    val presenterWrapper = SettingsFragmentPresenterWrapper()

    init {
        // Injection happens in init, so the wrapper's interactors are ready before
        // onPresenterCreated uses them.
        CysaBexApplication.presenterUtilityComponent.inject(presenterWrapper)
    }

    override fun onPresenterCreated() {
        super.onPresenterCreated()
        getSettings()
        subscribeUserChangeSubject()
    }

    override fun onDestroyPresenter() {
        unsubscribeUserChangeSubject()
        super.onDestroyPresenter()
    }

    private fun getSettings() {
        // The list is built from the view's resources. This chain adds no observeOn.
        presenterWrapper.settingsInteractorInstance.getSettingsList(view.context.resources)
            .subscribeOn(Schedulers.io())
            .subscribe(this::settingsObtained, this::onError)
    }

    private fun settingsObtained(settings: List<DisplaySettingModel>) {
        // Settings are stored before the action is set, so the fragment's !! on sm.settings holds
        // when it reacts.
        stateModel.settings = settings
        stateModel.displaySettingsAction.set(true)
        sendStateModel()
    }

    private fun subscribeUserChangeSubject() {
        // Disposing first means a repeated call never leaves two live subscriptions.
        unsubscribeUserChangeSubject()
        userChangedDisposable = presenterWrapper.userInteractorInstance.getUserChangedSubject()
            .subscribe { this.userChanged() }
    }

    private fun userChanged() {
        getSettings()
    }

    private fun unsubscribeUserChangeSubject() {
        // Null or already-disposed subscriptions are skipped, so calling this twice is harmless.
        if (userChangedDisposable != null && !userChangedDisposable!!.isDisposed) {
            userChangedDisposable!!.dispose()
        }
    }

    fun settingClicked(id: Int) {
        // For example, id 2 opens PrivacyNavigationUnit and id 4 calls logout. Ids outside 0 to 4
        // do nothing.
        when (id) {
            0 -> { navigation.open(BalanceNavigationUnit())
                return
            }
            1 -> { navigation.open(NotificationsNavigationUnit())
                return
            }
            2 -> { navigation.open(PrivacyNavigationUnit())
                return
            }
            3 -> { navigation.open(LanguageNavigationUnit())
                return
            }
            4 -> { logout() }
        }
    }

    private fun logout() {
        // Both the subscription and the result callbacks run on the io scheduler.
        presenterWrapper.userInteractorInstance.logoutCurrentUser().subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            .subscribe(this::onLogoutSuccess, this::onLogoutError)
    }

    fun onViewStateRestored() {
        // Before the first load finishes, settings is null and nothing is sent. Afterwards the
        // stored list is sent again, so a rebuilt view gets its adapter back.
        if (stateModel.settings == null) {
            return
        }
        stateModel.displaySettingsAction.set(true)
        sendStateModel()
    }

    private fun onLogoutError(throwable: Throwable) {

    }

    private fun onLogoutSuccess() {

    }

}
