/*
 * Carries the one-shot change-passcode request from the settings presenter to its fragment.
 */
package com.cysabex.view.passcode.settings

import com.cysabex.view.mvp.base.BaseStateModel

import etr.android.reamp.mvp.Action

class PasscodeSettingsFragmentStateModel : BaseStateModel() {
    val changePasscodeAction = Action<Boolean>()
}
