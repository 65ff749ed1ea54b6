/*
 * Loads the notification settings when the presenter is created and sends them to the view through
 * the state model, then writes each toggle the view reports back through the settings interactor.
 * Every Rx chain subscribes and observes on the io scheduler, so the success and error callbacks
 * change the state model off the main thread. The interactor is reached through the wrapper, whose
 * fields are injected in init before any method can use it.
 */
package com.cysabex.view.notifications

import com.cysabex.CysaBexApplication
import com.cysabex.domain.model.NotificationsSettings
import com.cysabex.view.mvp.base.BasePresenter
import io.reactivex.schedulers.Schedulers

class NotificationsFragmentPresenter : BasePresenter<NotificationsFragmentStateModel>() {
    private val presenterWrapper = NotificationsFragmentPresenterWrapper()

    override fun onPresenterCreated() {
        super.onPresenterCreated()
        getNotificationsSettings()
    }

    /**
     * A failed load goes to onFatalError, while the setter calls below report failures through
     * onError instead.
     */
    private fun getNotificationsSettings() {
        presenterWrapper.interactor.getNotificationsSettings()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ onNotificationsSettingsSuccess(it) }, { onNotificationsSettingsError(it) })
    }

    /**
     * Both action flags are set so that the view applies the push switch and the loaded settings
     * from the single state sent here.
     */
    private fun onNotificationsSettingsSuccess(notificationsSettings: NotificationsSettings) {
        getStateModel().notificationsSettings = notificationsSettings
        getStateModel().pushEnabled = notificationsSettings.pushEnabled
        getStateModel().pushEnabledAction.set(true)
        getStateModel().gotNotificationsSettingsAction.set(true)
        sendStateModel()
    }

    private fun onNotificationsSettingsError(t: Throwable) {
        onFatalError(t)
    }

    fun backClicked() {
        getNavigation().close()
    }

    fun showInAppBannerChanged(checked: Boolean) {
        presenterWrapper.interactor.setInAppBannerEnabled(checked)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ onChangeNotificationsSettingsSuccess() }, { onChangeNotificationsSettingsError(it) })
    }

    fun showMessagePreviewChanged(checked: Boolean) {
        presenterWrapper.interactor.setNotificationMessagePreviewEnabled(checked)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ onChangeMessagePreviewSettingsSuccess() }, { onChangeNotificationsSettingsError(it) })
    }

    /**
     * Sets changePreviewAction before sending, so the view hears that the preview choice was
     * stored, then runs the shared success handler.
     */
    private fun onChangeMessagePreviewSettingsSuccess() {
        getStateModel().changePreviewAction.set(true)
        sendStateModel()
        onChangeNotificationsSettingsSuccess()
    }

    fun vibrateEnabled(checked: Boolean) {
        presenterWrapper.interactor.setNotificationVibrateEnabled(checked)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ onChangeNotificationsSettingsSuccess() }, { onChangeNotificationsSettingsError(it) })
    }

    fun soundEnabled(checked: Boolean) {
        presenterWrapper.interactor.setNotificationSoundEnabled(checked)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ onChangeNotificationsSettingsSuccess() }, { onChangeNotificationsSettingsError(it) })
    }

    private fun onChangeNotificationsSettingsError(t: Throwable) {
        onError(t)
    }

    private fun onChangeNotificationsSettingsSuccess() {
    }

    /**
     * The flip is sent to the view before the interactor stores it; for example, false becomes
     * true and shows at once. If storing fails, only onError runs and pushEnabled stays flipped.
     */
    fun pushEnabledClicked() {
        getStateModel().pushEnabledAction.set(true)
        getStateModel().pushEnabled = !getStateModel().pushEnabled
        sendStateModel()

        presenterWrapper.interactor.setPushEnabled(getStateModel().pushEnabled)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ onChangeNotificationsSettingsSuccess() }, { onChangeNotificationsSettingsError(it) })
    }

    /**
     * Runs after the property initializers, so presenterWrapper already exists when its fields are
     * injected here.
     */
    init {
        CysaBexApplication.presenterUtilityComponent.inject(presenterWrapper)
    }

    companion object {
        private const val TAG = "NotificationsFragment"
    }
}
