/*
 * Logged-activity presenter for the privacy screen; all behaviour comes from the base class and
 * the injected wrapper returned to it.
 */
package com.cysabex.view.privacy

import com.cysabex.CysaBexApplication
import com.cysabex.view.mvp.logged.LoggedActivityPresenter
import com.cysabex.view.mvp.logged.LoggedActivityPresenterWrapper

class PrivacySettingsActivityPresenter : LoggedActivityPresenter<PrivacySettingsActivityStateModel>() {

    //region DATA

    private val presenterWrapper: PrivacySettingsActivityPresenterWrapper = PrivacySettingsActivityPresenterWrapper()

    //endregion

    //region LIFECYCLE

    init {
        // Injection runs in init, so the wrapper is filled before the base class can ask for it.
        CysaBexApplication.presenterUtilityComponent.inject(presenterWrapper)
    }

    //endregion

    //region OVERRIDDEN

    override fun getPresenterWrapper(): LoggedActivityPresenterWrapper {
        return presenterWrapper
    }

    //endregion
}
