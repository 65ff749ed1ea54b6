package com.cysabex.view.passcode

import com.cysabex.view.mvp.base.BaseStateModel
import etr.android.reamp.mvp.Action

/**
 * Carries two actions the presenter sets: which passcode fragment to add next, and whether to pop
 * the back stack.
 */
class PasscodeFragmentStateModel : BaseStateModel() {

    enum class FragmentToShow{
        AddPasscode,
        EnterPasscode,
        EnterCurrentPasscode,
        PasscodeSettings,
        ChangeCurrentPasscode
    }

    val addFragmentAction = Action<FragmentToShow?>()
    val popStackBackAction = Action<Boolean>()
    
}
