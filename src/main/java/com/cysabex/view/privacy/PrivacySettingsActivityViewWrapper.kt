/*
 * Holds lazily injected providers for the activity's presenter and state model, and resolves them
 * on demand.
 */
package com.cysabex.view.privacy

import dagger.Lazy
import javax.inject.Inject

class PrivacySettingsActivityViewWrapper {

    //region DATA

    @Inject
    lateinit var presenter: Lazy<PrivacySettingsActivityPresenter>

    @Inject
    lateinit var stateModel: Lazy<PrivacySettingsActivityStateModel>

    //endregion

    //region CONTENT

    fun stateModelInstance(): PrivacySettingsActivityStateModel {
        // A dagger Lazy creates the instance on the first get and returns that same instance
        // afterwards.
        return stateModel.get()
    }

    fun presenterInstance(): PrivacySettingsActivityPresenter {
        return presenter.get()
    }

    //endregion
}
