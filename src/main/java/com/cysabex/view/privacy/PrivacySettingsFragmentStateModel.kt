/*
 * Carries the loaded user and the gotUserAction signal; because user is lateinit, reading it
 * before the load succeeds throws.
 */
package com.cysabex.view.privacy

import com.cysabex.domain.model.ui.DisplayProfileModel
import com.cysabex.view.mvp.base.BaseStateModel

import etr.android.reamp.mvp.Action

class PrivacySettingsFragmentStateModel : BaseStateModel() {
    val gotUserAction: Action<Boolean>
    lateinit var user: DisplayProfileModel

    init {
        gotUserAction = Action()
    }
}
